// Stand-in for gRPC's OutlierDetection SuccessRateEjection (merged library internal).
package config;

public class SuccessRateConfig {
    public Integer requestVolume, minimumHosts, stdevFactor, enforcementPercentage;
}
