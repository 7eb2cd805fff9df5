// Stand-in for a Mobile Ads SDK start-up task (merged library internal): starts the SDK on the thread that runs it.
package mobileads;

import android.content.Context;

public class InitOnExecutorTask implements Runnable {
    final AdsSettingManager manager;
    final Context context;

    public InitOnExecutorTask(AdsSettingManager manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
