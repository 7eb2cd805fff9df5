// Stand-in for gRPC-OkHttp's OkHttpTlsUpgrader (merged library internal).
package rpctransport;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public final class TlsUpgrader {
    public static SSLSocket upgrade(SSLSocketFactory factory, HostnameVerifier verifier, Socket socket, String host, int port,
            ConnectionSpec spec) throws IOException {
        SSLSocket ssl = (SSLSocket) factory.createSocket(socket, host, port, true);
        // Only the spec's TLS versions are applied, not its cipher suites.
        if (spec != null && spec.tlsVersions() != null) {
            List<String> supported = Arrays.asList(ssl.getSupportedProtocols());
            List<String> wanted = new ArrayList<>();
            for (TlsVersion version : spec.tlsVersions()) {
                if (supported.contains(version.javaName())) {
                    wanted.add(version.javaName());
                }
            }
            if (!wanted.isEmpty()) {
                ssl.setEnabledProtocols(wanted.toArray(new String[0]));
            }
        }
        // No ALPN is negotiated here, whereas gRPC's upgrader fails unless the handshake agrees on
        // h2.
        ssl.startHandshake();
        if (verifier != null && !verifier.verify(host, ssl.getSession())) {
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
        }
        return ssl;
    }
}
