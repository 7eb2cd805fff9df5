// Stand-in for a merged library's checks and gRPC's security-level key (not the app's ads initializers).
package common;

import rpc.Attributes;
import rpc.SecurityLevel;

public final class AdsInitializer {
    public static final Attributes.Key<SecurityLevel> SECURITY_LEVEL = Attributes.Key.create("io.grpc.internal.GrpcAttributes.securityLevel");

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
