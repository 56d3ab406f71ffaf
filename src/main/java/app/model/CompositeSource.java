/*
 * Declares no methods of its own; it only joins Source and Observer, and Source already extends
 * Observer.
 */
package app.model;

public interface CompositeSource extends Source, Observer {
}
