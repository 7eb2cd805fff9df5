// Stand-in for gRPC-OkHttp's HTTP/2 frame reader (merged library internal): reads frame headers and skips payloads.
package http2;

import java.io.IOException;

import buffers.BufferedInput;

public class FrameReader {
    public final BufferedInput input;
    public int frames;

    public FrameReader(BufferedInput input) {
        this.input = input;
    }

    public boolean nextFrame() throws IOException {
        if (input.source.exhausted()) {
            return false;
        }
        int length = (input.source.readByte() & 0xff) << 16 | (input.source.readShort() & 0xffff);
        input.source.skip(6 + length);
        frames++;
        return true;
    }
}
