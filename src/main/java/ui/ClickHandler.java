package ui;

import app.billing.plans.SubPlanListener;

/**
 * Row listener of SubPlansAdapter. ClickDispatcher case 3 reads the host screen from it.
 */
public final class ClickHandler implements SubPlanListener {
    public final Object host;

    public ClickHandler(Object host, int kind) {
        this.host = host;
    }
}
