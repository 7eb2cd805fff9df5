// Stand-in for gRPC's Ticker (merged library internal).
package rpc;

public class Ticker {
    public long read() {
        return System.nanoTime();
    }
}
