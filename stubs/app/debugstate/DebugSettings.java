// Stand-in for the Mobile Ads SDK's cached debug-logging flags (merged library internal).
package app.debugstate;

public final class DebugSettings {
    public static final Object lock = new Object();
    public static boolean debugEnabled;
    public static boolean logEnabled;
}
