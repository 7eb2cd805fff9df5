// Stand-in for gRPC-OkHttp's frame-reading loop (merged library internal): drains frames until the stream ends.
package measurement;

import java.io.IOException;

import http2.FrameReader;
import rpctransport.ClientTransport;

public class FrameHandler implements Runnable {
    public final ClientTransport transport;
    public final FrameReader reader;

    public FrameHandler(ClientTransport transport, FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
    }

    @Override
    public void run() {
        try {
            while (reader.nextFrame()) {
            }
        } catch (IOException e) {
            transport.onException(e);
        }
    }
}
