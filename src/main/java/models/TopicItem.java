package models;

/**
 * A topic row of another app variant (ClickDispatcher kind 5).
 */
public class TopicItem {
    public String name;
    public int id;
}
