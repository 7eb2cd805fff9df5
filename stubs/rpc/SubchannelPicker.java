// Stand-in for gRPC's LoadBalancer.SubchannelPicker (merged library internal).
package rpc;

public class SubchannelPicker {
}
