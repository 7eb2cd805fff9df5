package models;

/**
 * A category row of another app variant (ClickDispatcher kind 7); not the template item that
 * ViewAllActivity lists.
 */
public class CategoryItem {
}
