// Stand-in for gRPC's OutlierDetectionLoadBalancerConfig (merged library internal).
package outlier;

import config.SuccessRateConfig;
import settings.FailurePercentageConfig;

public class OutlierConfig {
    public SuccessRateConfig successRate;
    public FailurePercentageConfig failurePercentage;
    /**
     * These start null; gRPC's config builder supplies defaults.
     */
    public Integer maxEjectionPercent;
    public Long baseEjectionTime, maxEjectionTime;
}
