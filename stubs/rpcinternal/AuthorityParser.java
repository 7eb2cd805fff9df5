// Stand-in for gRPC's GrpcUtil.authorityToUri (merged library internal).
package rpcinternal;

import java.net.URI;
import java.net.URISyntaxException;

public final class AuthorityParser {
    public static URI toUri(String authority) {
        try {
            return new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
