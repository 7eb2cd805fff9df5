// Stand-in for okio entry points and measurement's event-name tables (merged library internal).
package streams;

import java.io.IOException;
import java.net.Socket;

import buffers.BufferedInput;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class Streams {
    public static final String[] FROM_NAMES = {"_cmp", "_e", "_s", "_f", "_iap"};
    public static final String[] TO_NAMES = {"campaign_details", "user_engagement", "session_start", "first_open", "in_app_purchase"};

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
