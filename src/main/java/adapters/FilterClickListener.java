package adapters;

/**
 * Receiver of filter row taps (ClickDispatcher kind 6).
 */
public interface FilterClickListener {
    void onFilterClicked(int position, Object selection);
}
