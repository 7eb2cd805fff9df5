// Stand-in for gRPC's OutlierDetectionLoadBalancer (merged library internal).
package outlier;

import java.util.ArrayList;

import rpc.Ticker;

public class OutlierDetector {
    public long detectionTimeNanos;
    public Object ticker = new Ticker();
    public final TrackerMap trackerMap = new TrackerMap();

    public static ArrayList withMinimumVolume(TrackerMap map, Integer volume) {
        ArrayList result = new ArrayList();
        for (EndpointTracker tracker : map.trackers.values()) {
            if (tracker.callVolume() >= volume) {
                result.add(tracker);
            }
        }
        return result;
    }
}
