// Stand-in for Guava's UnmodifiableListIterator (merged library internal).
package immutable;

import java.util.NoSuchElementException;

/**
 * Forward-only here; Guava's list iterators also move backward.
 */
public class FixedListIterator {
    final FixedList list;
    int index;

    FixedListIterator(FixedList list, int index) {
        this.list = list;
        this.index = index;
    }

    public boolean hasNext() {
        return index < list.size;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.elements[index++];
    }
}
