/*
 * A tab's title and whether it is currently selected.
 */
package items;

public class TabItem {
    public boolean selected;
    public String title;
}
