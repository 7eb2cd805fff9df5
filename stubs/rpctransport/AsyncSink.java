// Stand-in for gRPC-OkHttp's AsyncSink (merged library internal): holds the socket's sink once connected.
package rpctransport;

import java.net.Socket;

import okio.Sink;

public class AsyncSink {
    public Sink sink;

    public synchronized void becomeConnected(Sink sink, Socket socket) {
        if (this.sink != null) {
            throw new IllegalStateException("AsyncSink's becomeConnected should only be called once.");
        }
        this.sink = sink;
    }
}
