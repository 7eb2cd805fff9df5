// Stand-in for a merged transport library's value-to-bytes codec.
package transport;

import java.io.Serializable;

public interface BytesCodec {
    byte[] toBytes(Serializable value);

    Object fromBytes(byte[] bytes);
}
