// Stand-in for gRPC's InternalChannelz.Security (merged library internal).
package rpc;

public class SecurityInfo {
    public SecurityInfo(TlsInfo tls) {
    }
}
