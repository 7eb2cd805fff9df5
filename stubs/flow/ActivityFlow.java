package flow;

import android.app.Activity;

/**
 * Stands in for a merged library's activity flow holder: the state and activity that
 * ClickDispatcher kind 4 sets and finishes.
 */
public class ActivityFlow {
    public int state;
    public Activity activity;
}
