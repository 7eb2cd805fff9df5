// Stand-in for gRPC's outlier-detection call counter (merged library internal).
package counters;

import java.util.concurrent.atomic.AtomicLong;

public class CallCounter {
    public final AtomicLong successCount = new AtomicLong();
    public final AtomicLong failureCount = new AtomicLong();

    public void reset() {
        successCount.set(0);
        failureCount.set(0);
    }
}
