// Stand-in for gRPC-OkHttp's buffered frame source (merged library internal): wraps an okio BufferedSource.
package buffers;

import okio.BufferedSource;

public class BufferedInput {
    public final BufferedSource source;

    public BufferedInput(BufferedSource source) {
        this.source = source;
    }
}
