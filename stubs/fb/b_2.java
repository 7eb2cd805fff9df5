// Stands in for Firestore's obfuscated Preconditions.checkArgument.
package fb;

public class b_2 {
    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
