// Stand-in for gRPC's ConnectivityState (merged library internal).
package rpc;

public enum ConnectivityState {
    IDLE, SHUTDOWN
}
