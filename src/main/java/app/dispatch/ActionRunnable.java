/*
 * Defers settings initialization: when run, it passes the stored report to the owner's
 * runInitialization for any kind, since the switch has only a default branch.
 */
package app.dispatch;

import settings.SettingsSource;
import settings.SettingsStore;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final CrashCore owner;
    public final SettingsSource report;

    public ActionRunnable(CrashCore owner, SettingsStore report, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.report = report;
    }

    @Override
    public void run() {
        switch (this.kind) {

            default:
                this.owner.runInitialization(this.report);
                return;

        }
    }
}
