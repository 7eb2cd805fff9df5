// Stand-in for Guava's ImmutableList.Builder (merged library internal).
package immutable;

import java.util.Arrays;

public class FixedListBuilder {
    public Object[] elements = new Object[4];
    public int size;
    public boolean built;

    /**
     * Null is accepted here; Guava's Builder.add throws NullPointerException.
     */
    public FixedListBuilder add(Object element) {
        if (built || size == elements.length) {
            elements = Arrays.copyOf(elements, Math.max(4, elements.length * 2));
            built = false;
        }
        elements[size++] = element;
        return this;
    }
}
