/*
 * Holds one final reference to a CrashCore owner.
 */
package app.dispatch;

public final class ControllerHolder {
    public final CrashCore owner;

    public ControllerHolder(CrashCore owner) {
        this.owner = owner;
    }
}
