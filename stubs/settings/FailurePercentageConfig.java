// Stand-in for gRPC's OutlierDetection FailurePercentageEjection (merged library internal).
package settings;

public class FailurePercentageConfig {
    public Integer requestVolume, minimumHosts, threshold, enforcementPercentage;
}
