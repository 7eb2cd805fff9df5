// Stand-in for protobuf's RopeByteString (merged library internal).
package bytes;

public class RopeBytes extends ByteSequence {
    public static final int[] minLengthByDepth;

    static {
        int[] lengths = new int[47];
        lengths[0] = 1;
        lengths[1] = 1;
        for (int i = 2; i < 46; i++) {
            lengths[i] = lengths[i - 1] + lengths[i - 2];
        }
        lengths[46] = Integer.MAX_VALUE;
        minLengthByDepth = lengths;
    }

    public final ByteSequence left, right;
    public final int totalLength;
    final int depth;

    public RopeBytes(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        totalLength = left.size() + right.size();
        depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    static int depthOf(ByteSequence bytes) {
        return bytes instanceof RopeBytes ? ((RopeBytes) bytes).depth : 0;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(depth);
    }

    @Override
    public int size() {
        return totalLength;
    }
}
