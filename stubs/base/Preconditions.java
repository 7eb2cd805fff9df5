// Stand-in for a merged library's argument checks.
package base;

public final class Preconditions {
    public static void checkArgument(boolean ok, String format, Object... args) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(format.replace("%d", "%s"), args));
        }
    }
}
