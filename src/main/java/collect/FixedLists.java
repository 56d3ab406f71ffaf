package collect;

/**
 * Makes {@link FixedList}s.
 */
public final class FixedLists {

    /** A fixed list of the given items, in their order; later changes to the array do not reach it. */
    public static FixedList of(Object... items) {
        return new FixedList(items.clone());
    }
}
