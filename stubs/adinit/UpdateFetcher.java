// Stand-in for the app's in-app update check: there is never an update, so it goes on at once.
package adinit;

import android.app.Activity;

public class UpdateFetcher {
    private static final UpdateFetcher instance = new UpdateFetcher();

    public static UpdateFetcher getInstance() {
        return instance;
    }

    public void fetchUpdates(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
