package text;

/**
 * Offer texts ("Save 40%") and enum positions.
 */
public class OfferTextFormatter {
    public static String concat(StringBuilder sb, int n, String s) {
        return sb.append(n).append(s).toString();
    }

    public static int ordinal(Object e) {
        return ((Enum<?>) e).ordinal();
    }
}
