// Stand-in for gRPC's SecurityLevel (merged library internal).
package rpc;

public enum SecurityLevel {
    NONE, INTEGRITY, PRIVACY_AND_INTEGRITY
}
