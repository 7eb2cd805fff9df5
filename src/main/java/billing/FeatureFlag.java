/*
 * Holds a fixed enabled value beside a mutable default that starts true.
 */
package billing;

public final class FeatureFlag {
    public boolean defaultEnabled = true;
    public final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
