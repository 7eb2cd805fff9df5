/*
 * Receives a header card tap as the card's adapter position.
 */
package adapters;

public interface HeaderClickListener {
    void openItem(int position);
}
