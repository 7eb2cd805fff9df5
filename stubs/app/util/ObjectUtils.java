// Stand-in for play-services-basement's Objects helper (merged library internal).
package app.util;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
