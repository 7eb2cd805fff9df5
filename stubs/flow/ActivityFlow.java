// Stand-in for a merged library's activity flow holder (merged library internal): a state and the activity it ends.
package flow;

import android.app.Activity;

public class ActivityFlow {
    public int state;
    public Activity activity;
}
