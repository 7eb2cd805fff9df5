// Stand-in for gRPC's headers-delivery task (merged library internal).
package rpcinternal;

import rpc.CallPayload;
import rpc.MetadataMap;

public class HeadersTask {
    public Listener listener;

    public interface Listener {
        void onHeaders(CallPayload payload, MetadataMap headers);
    }
}
