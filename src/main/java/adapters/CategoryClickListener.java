package adapters;

/**
 * Receiver of category row taps (ClickDispatcher kind 7).
 */
public interface CategoryClickListener {
    void onCategoryClicked(int position);
}
