package adapters;

import java.util.List;

/**
 * Filter rows of another app variant; ClickDispatcher kind 6 passes the tapped position and the
 * current selection to the listener.
 */
public class FilterAdapter {
    public FilterClickListener listener;
    public List items;
    public Object selection;
}
