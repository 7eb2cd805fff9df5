// Stands in for Firestore's obfuscated Preconditions.checkNotNull.
package fb;

public class t_2 {
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
