// Stand-in for the app's AdMob ad preloader (no ads are loaded here).
package adinit;

public class AdmobInitializer {
    private static final AdmobInitializer instance = new AdmobInitializer();

    public static AdmobInitializer getInstance() {
        return instance;
    }

    public static void loadAds() {
    }
}
