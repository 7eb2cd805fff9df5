// Stand-in for gRPC's OutlierDetectionLoadBalancer.EndpointTracker (merged library internal).
package outlier;

import counters.CallCounter;

public class EndpointTracker {
    public CallCounter activeCounter = new CallCounter();
    public CallCounter inactiveCounter = new CallCounter();
    public int ejectionMultiplier;
    public long ejectionTimeNanos;
    public boolean ejected;
    public OutlierConfig config;

    public long callVolume() {
        return inactiveCounter.successCount.get() + inactiveCounter.failureCount.get();
    }

    public double successRate() {
        long volume = callVolume();
        return volume == 0 ? 0 : (double) inactiveCounter.successCount.get() / volume;
    }

    /**
     * Only the ejection is recorded here, while gRPC's tracker also ejects each of its
     * subchannels.
     */
    public void eject(long timeNanos) {
        ejectionTimeNanos = timeNanos;
        ejectionMultiplier++;
        ejected = true;
    }

    public boolean isEjected() {
        return ejected;
    }

    public void uneject() {
        ejected = false;
    }
}
