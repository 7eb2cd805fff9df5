/*
 * Writes a timestamped key to the crash log file in two hops: kind 0 resubmits a kind-1 copy to
 * the owner's disk worker, and any other kind performs the write on whichever thread runs it.
 */
package app.dispatch;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final String key;
    public final CrashCore owner;

    public final long timestamp;

    public DelayedRunnable(CrashCore owner, long timestamp, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.key = key;
    }

    @Override
    public void run() {
        switch (this.kind) {

            case 0:
                // Re-creates itself with kind 1 so that the actual write happens on the disk
                // worker rather than on the submitting thread.
                this.owner.workers.diskWorker.submit(new DelayedRunnable(this.owner, this.timestamp, this.key, 1));
                return;
            default:
                CrashController controller = this.owner.controller;
                long timestamp = this.timestamp;
                String key = this.key;
                CrashExceptionHandler handler = controller.exceptionHandler;
                // A null handler counts as not handling an exception, so the write still goes
                // ahead.
                boolean handlingException = (handler != null && handler.handlingException.get());

                // Skip writing while an uncaught exception is being handled
                if (!handlingException)
                    controller.logStore.logFile.writeToLog(timestamp, key);
                return;

        }
    }


}
