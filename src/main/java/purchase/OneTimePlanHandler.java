package purchase;

import app.billing.plans.OneTimePlanListener;

/**
 * One-time plan tap receiver (ClickDispatcher kind 2). No screen of this app builds the one-time
 * plan list, so it is never called.
 */
public class OneTimePlanHandler implements OneTimePlanListener {
    public void onPlanClicked(int position) {
    }
}
