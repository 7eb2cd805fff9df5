// Stand-in for a merged Play services library's built task API call.
package api;

import billing.TaskBuilder;
import com.google.android.gms.common.Feature;

public class BuiltTaskApiCall {
    public BuiltTaskApiCall(TaskBuilder builder, Feature[] features, boolean autoResolve, int methodKey) {
    }
}
