package models;

/**
 * A filter row of another app variant (ClickDispatcher kind 6).
 */
public class FilterItem {
}
