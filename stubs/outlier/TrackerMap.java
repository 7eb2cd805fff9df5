// Stand-in for gRPC's OutlierDetectionLoadBalancer.EndpointTrackerMap (merged library internal).
package outlier;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackerMap {
    public final Map<Object, EndpointTracker> trackers = new LinkedHashMap<>();

    /** The ejected endpoints as a whole percentage of all tracked ones, the unit of maxEjectionPercent. */
    public int ejectedCount() {
        if (trackers.isEmpty()) {
            return 0;
        }
        int ejected = 0;
        for (EndpointTracker tracker : trackers.values()) {
            if (tracker.isEjected()) {
                ejected++;
            }
        }
        return ejected * 100 / trackers.size();
    }
}
