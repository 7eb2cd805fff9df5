/*
 * Merges two strings by alternating their characters, always starting with the first string.
 */
package app.config;

/**
 * Performs string interleaving
 */
public final class StringInterleaver {

    public static String interleave(String a, String b) {
        // a must be as long as b or exactly one character longer, so a="abc" and b="xy" give
        // "axbyc", while a="ab" and b="xyz" throw.
        final int length = a.length() - b.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        final StringBuilder result = new StringBuilder(
            a.length() + b.length()
        );
        for (int i = 0; i < a.length(); i++) {
            result.append(a.charAt(i));
            if (b.length() > i) {
                result.append(b.charAt(i));
            }
        }
        return result.toString();
    }
}
