// Stand-in for gRPC-OkHttp's HTTP/2 ErrorCode (merged library internal).
package http2;

public enum ErrorCode {
    INTERNAL_ERROR
}
