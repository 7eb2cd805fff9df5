// Stand-in for an immutable one-element list of a merged collections library.
package collect;

import java.util.AbstractList;

public class SingletonList extends AbstractList {
    private final Object element;

    public SingletonList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
