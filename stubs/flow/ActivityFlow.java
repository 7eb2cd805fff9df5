// Stand-in for a merged library's activity-step state (merged library internal).
package flow;

import android.app.Activity;

public class ActivityFlow {
    public int state;
    public Activity activity;

    public ActivityFlow(Activity activity) {
        this.activity = activity;
    }
}
