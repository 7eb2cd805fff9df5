// Stand-in for protobuf's ByteString (merged library internal).
package bytes;

public abstract class ByteSequence {
    public static final ByteSequence EMPTY = new Leaf(new byte[0]);

    public abstract boolean isBalanced();

    public abstract int size();

    public static class Leaf extends ByteSequence {
        public final byte[] bytes;

        public Leaf(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public boolean isBalanced() {
            return true;
        }

        @Override
        public int size() {
            return bytes.length;
        }
    }
}
