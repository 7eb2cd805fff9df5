// Stand-in for gRPC's InternalChannelz.Tls (merged library internal): the session's cipher suite and protocol.
package rpc;

import javax.net.ssl.SSLSession;

public class TlsInfo {
    public final String cipherSuite;
    public final String protocol;

    public TlsInfo(SSLSession session) {
        cipherSuite = session.getCipherSuite();
        protocol = session.getProtocol();
    }
}
