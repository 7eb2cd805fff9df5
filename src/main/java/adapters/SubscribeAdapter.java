package adapters;

/**
 * Subscribe rows of another app variant; ClickDispatcher kind 8 hands taps to its clickHandler.
 */
public class SubscribeAdapter {
    public Object clickHandler;
}
