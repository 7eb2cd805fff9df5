// Stand-in for gRPC's Status (merged library internal).
package rpc;

public final class RpcStatus {
    public static final RpcStatus UNAVAILABLE = new RpcStatus("UNAVAILABLE", null);
    public final String code;
    public final String description;

    public RpcStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Always builds a new status; gRPC returns the same instance when the description is
     * unchanged.
     */
    public RpcStatus withDescription(String description) {
        return new RpcStatus(code, description);
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
