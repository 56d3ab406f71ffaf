/*
 * Wraps an array it never writes to, exposing only emptiness and iteration; the package-private
 * constructor leaves creation to FixedLists.
 */
package collect;

/**
 * A list fixed when it is made: its items cannot change.
 */
public final class FixedList {

    final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public final boolean isEmpty() {
        return items.length == 0;
    }

    /** Walks the items from index on. */
    public final FixedListIterator listIterator(int index) {
        // An index at or past the end gives an iterator with no items rather than an error.
        return new FixedListIterator(items, index);
    }
}
