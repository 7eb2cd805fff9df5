// Stand-in for gRPC's ManagedChannelImpl (merged library internal).
package rpcinternal;

import java.util.concurrent.Executor;

import rpc.ChannelLogger;
import rpc.SubchannelPicker;
import state.ConnectivityStateManager;

public class ManagedChannel {
    public final ConnectivityStateManager stateManager = new ConnectivityStateManager();
    public Executor executor;
    public LbHelper lbHelper;
    public SubchannelPicker picker;
    public final DelayedTransport delayedTransport = new DelayedTransport();
    public final ChannelLogger channelLogger = new ChannelLogger();

    public static class DelayedTransport {
        public int reprocessCount;

        /**
         * Only counts calls, whereas gRPC's delayed transport uses the picker to re-pick its
         * pending streams.
         */
        public synchronized void reprocess(SubchannelPicker picker) {
            reprocessCount++;
        }
    }
}
