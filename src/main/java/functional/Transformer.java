/*
 * Untyped single-method function; callers cast both the argument and the result.
 */
package functional;

/**
 * Turns one value into another, e.g. a cursor into the rows it holds.
 */
public interface Transformer {
    Object apply(Object obj);
}
