// Stand-in for gRPC's ManagedChannelImpl.LbHelperImpl (merged library internal).
package rpcinternal;

public class LbHelper {
    public ManagedChannel channel;
}
