// Stand-in for a merged library's argument check (not the ad initializers of other packages).
package ads;

public final class AdsInitializer {
    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
