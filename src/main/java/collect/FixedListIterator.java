/*
 * Forward-only cursor over an item array shared with its list; remove is not overridden, so
 * Iterator's default throws UnsupportedOperationException.
 */
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only walk over a {@link FixedList}.
 */
public final class FixedListIterator implements Iterator {

    private final Object[] items;

    private int index;

    FixedListIterator(Object[] items, int index) {
        this.items = items;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < items.length;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the current item, then advances; e.g. at index 0 of two items it returns
        // items[0] and leaves index at 1.
        return items[index++];
    }
}
