package adapters;

/**
 * Dashboard rows of another app variant; ClickDispatcher kind 9 hands taps to its clickHandler.
 */
public class DashboardAdapter {
    public Object clickHandler;
}
