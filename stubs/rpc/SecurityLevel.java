// Stand-in for gRPC's SecurityLevel (merged library internal).
package rpc;

public enum SecurityLevel {
    NONE, PRIVACY_AND_INTEGRITY
}
