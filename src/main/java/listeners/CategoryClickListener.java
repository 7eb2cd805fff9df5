/*
 * Callback for a view-all tap, given a position and type code.
 */
package listeners;

public interface CategoryClickListener {
    void onViewAllClick(int position, int type);
}
