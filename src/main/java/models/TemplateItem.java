package models;

/**
 * One document kind of a template or view-all grid; ids are 1-based positions.
 */
public class TemplateItem {
    public int id;
    public String title;
    public String name;
    public int iconRes;
}
