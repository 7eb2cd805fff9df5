// Stand-in for gRPC's ConnectivityState (merged library internal).
package rpc;

public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
