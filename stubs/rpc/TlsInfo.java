// Stand-in for gRPC's InternalChannelz.Tls (merged library internal).
package rpc;

import javax.net.ssl.SSLSession;

public class TlsInfo {
    public TlsInfo(SSLSession session) {
    }
}
