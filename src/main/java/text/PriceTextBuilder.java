package text;

/**
 * Plan titles and price lines of the paywall.
 */
public class PriceTextBuilder {
    public static String appendSuffix(String a, String b) {
        return a + b;
    }

    public static StringBuilder newPrefixBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static StringBuilder startWith(String s) {
        return new StringBuilder(s == null ? "" : s);
    }
}
