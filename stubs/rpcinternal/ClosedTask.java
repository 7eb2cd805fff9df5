// Stand-in for gRPC's call-closed task (merged library internal).
package rpcinternal;

import rpc.MetadataMap;
import rpc.RpcStatus;

public class ClosedTask {
    public Listener listener;

    public interface Listener {
        void onClose(RpcStatus status, MetadataMap trailers);
    }
}
