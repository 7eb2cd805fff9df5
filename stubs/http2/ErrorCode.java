// Stand-in for gRPC-OkHttp's HTTP/2 ErrorCode (merged library internal).
package http2;

public enum ErrorCode {
    NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, FLOW_CONTROL_ERROR, REFUSED_STREAM, CANCEL
}
