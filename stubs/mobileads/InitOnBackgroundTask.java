// Stand-in for a Mobile Ads SDK start-up task (merged library internal): starts the SDK on the thread that runs it.
package mobileads;

import android.content.Context;

public class InitOnBackgroundTask implements Runnable {
    final AdsSettingManager manager;
    final Context context;
    final Object listener;

    public InitOnBackgroundTask(AdsSettingManager manager, Context context, Object listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
