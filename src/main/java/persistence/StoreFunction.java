/*
 * Untyped single-method step whose argument may be either a database or a failure.
 */
package persistence;

/**
 * A step of the event store run on its database (or on the failure that stopped it).
 */
public interface StoreFunction {
    Object apply(Object obj);
}
