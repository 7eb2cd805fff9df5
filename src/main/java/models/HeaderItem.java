package models;

/**
 * One card of the home header grid, filled from the home_header_item_* arrays.
 */
public class HeaderItem {
    public String title;
    public int iconResId;
    public String bgColor;
    public String textColor;
}
