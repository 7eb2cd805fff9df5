// Stand-in for gRPC's InternalChannelz.Security (merged library internal).
package rpc;

public class SecurityInfo {
    public final TlsInfo tls;

    public SecurityInfo(TlsInfo tls) {
        this.tls = tls;
    }
}
