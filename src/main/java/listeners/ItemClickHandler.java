package listeners;

import adapters.TopicClickListener;

/**
 * Row tap receiver of another app variant (ClickDispatcher kinds 5, 8, 9); host is the screen that
 * owns the rows. Nothing in this app creates it.
 */
public class ItemClickHandler implements TopicClickListener {
    public Object host;

    public void onItemClicked(int position) {
    }
}
