package adapters;

import java.util.List;

/**
 * Category rows of another app variant; ClickDispatcher kind 7 passes the tapped position on.
 */
public class CategoryAdapter {
    public CategoryClickListener listener;
    public List items;
}
