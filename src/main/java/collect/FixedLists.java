/*
 * Factory for FixedList: of detaches the list from the caller's array, and copyOf can skip copying
 * because a fixed list never changes.
 */
package collect;

/**
 * Makes {@link FixedList}s.
 */
public final class FixedLists {

    /** A fixed list of the given items, in their order; later changes to the array do not reach it. */
    public static FixedList of(Object... items) {
        // clone is shallow: the array is new, but the items themselves are shared.
        return new FixedList(items.clone());
    }

    /** An unchangeable copy of list; a fixed list already is one, so it is handed back as it is. */
    public static FixedList copyOf(FixedList list) {
        return list;
    }
}
