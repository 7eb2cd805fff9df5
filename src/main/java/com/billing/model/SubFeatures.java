/*
 * Plain holder of an id, a title and a checked flag.
 */
package com.billing.model;

public class SubFeatures {
    public int id;
    public String title;
    public boolean isChecked;
}
