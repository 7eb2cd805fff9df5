// Stand-in for gRPC's transport attribute keys and a name-table lookup (merged library internal).
package shared;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

import rpc.Attributes;

public final class SharedKeys {
    public static final Attributes.Key<SocketAddress> REMOTE_ADDRESS = Attributes.Key.create("remote-addr"),
            LOCAL_ADDRESS = Attributes.Key.create("local-addr");
    public static final Attributes.Key<SSLSession> SSL_SESSION = Attributes.Key.create("ssl-session");

    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
