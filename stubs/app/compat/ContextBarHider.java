// Stand-in for one of appcompat's action-mode animation runnables (merged library internal).
package app.compat;

public class ContextBarHider {
    public CompatDelegate delegate;
}
