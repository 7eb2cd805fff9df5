// Stand-in for gRPC-OkHttp's placeholder source before connecting (merged library internal): always at end of stream.
package rpctransport;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class ClosedSource implements Source {
    @Override
    public long read(Buffer sink, long byteCount) {
        return -1;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
