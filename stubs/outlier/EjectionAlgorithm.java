// Stand-in for gRPC's OutlierEjectionAlgorithm (merged library internal).
package outlier;

public interface EjectionAlgorithm {
}
