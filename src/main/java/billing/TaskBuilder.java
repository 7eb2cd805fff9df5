/*
 * Mutable settings that build() turns into a BuiltTaskApiCall. executor must be set before build;
 * autoResolve defaults to true and mask to 0.
 */
package billing;

import ads.AdsInitializer;
import api.BuiltTaskApiCall;
import com.google.android.gms.common.Feature;

public final class TaskBuilder {
    public Object executor;
    public Object items;
    public boolean autoResolve = true;
    public int mask = 0;

    public TaskBuilder(int unused) {
    }

    public final BuiltTaskApiCall build() {
        // The condition that executor is set is passed to AdsInitializer.checkArgument together
        // with the message.
        AdsInitializer.checkArgument("execute parameter required", executor != null);
        // items must be null or a Feature[]; any other type makes this cast throw
        // ClassCastException.
        return new BuiltTaskApiCall(this, (Feature[]) items, autoResolve, mask);
    }
}
