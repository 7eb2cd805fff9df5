package model;

/** One line of the onboarding feature list. */
public class FeatureItem {
    public String text;
}
