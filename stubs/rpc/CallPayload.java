// Stand-in for a gRPC call's message payload (merged library internal).
package rpc;

public class CallPayload {
}
