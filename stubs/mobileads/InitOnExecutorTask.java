// Stand-in for a Mobile Ads SDK start-up task run on an executor (merged library internal): the same work as InitOnBackgroundTask.
package mobileads;

import android.content.Context;

public class InitOnExecutorTask extends InitOnBackgroundTask {
    public InitOnExecutorTask(AdsSettingManager manager, Context context, Object listener) {
        super(manager, context, listener);
    }
}
