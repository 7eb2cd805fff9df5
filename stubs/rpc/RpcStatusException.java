// Stand-in for gRPC's StatusException (merged library internal).
package rpc;

public class RpcStatusException extends Exception {
    public final RpcStatus status;

    public RpcStatusException(RpcStatus status) {
        super(status.toString());
        this.status = status;
    }
}
