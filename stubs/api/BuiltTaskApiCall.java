// Stand-in for a merged Play services library's built task API call: keeps what its builder gave it.
package api;

import billing.TaskBuilder;
import com.google.android.gms.common.Feature;

public class BuiltTaskApiCall {
    public final TaskBuilder builder;
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public BuiltTaskApiCall(TaskBuilder builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
