/*
 * Untyped single-method function from one object to a result object.
 */
package ui;

/**
 * A callback that is handed a value and answers with a result.
 */
public interface Callback {
    Object apply(Object obj);
}
