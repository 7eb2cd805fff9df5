// Stand-in for Guava's ImmutableList (merged library internal).
package immutable;

public class FixedList {
    final Object[] elements;
    final int size;

    FixedList(int size, Object[] elements) {
        this.size = size;
        this.elements = elements;
    }

    public static FixedList asList(int size, Object[] elements) {
        return new FixedList(size, elements);
    }

    /**
     * The index is not range-checked here, unlike Guava, which throws IndexOutOfBoundsException.
     */
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(this, index);
    }
}
