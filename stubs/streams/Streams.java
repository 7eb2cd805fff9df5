// Stand-in for okio entry points and measurement's event-name tables (merged library internal).
package streams;

import java.io.IOException;
import java.net.Socket;

import buffers.BufferedInput;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class Streams {
    // Event-name tables: no name is renamed here, so every event keeps its own name.
    public static final String[] FROM_NAMES = {};
    public static final String[] TO_NAMES = {};

    public static BufferedInput buffer(Source source) {
        return new BufferedInput(Okio.buffer(source));
    }

    public static Source source(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    public static Sink sink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }
}
