// Stand-in for gRPC's success-rate (kind 1) and failure-percentage (kind 0) ejection algorithms (merged library internal).
package outlier;

import rpc.ChannelLogger;

public class OutlierAlgorithm implements EjectionAlgorithm {
    public final OutlierConfig config;
    public final ChannelLogger logger;
    public final int kind;

    public OutlierAlgorithm(OutlierConfig config, ChannelLogger logger, int kind) {
        this.config = config;
        this.logger = logger;
        this.kind = kind;
    }
}
