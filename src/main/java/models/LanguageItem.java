package models;

/**
 * One entry of a language list; the forms fill name, the criminal-charges form fills value.
 */
public class LanguageItem {
    public String name;
    public String value;

    @Override
    public String toString() {
        return name != null ? name : value;
    }
}
