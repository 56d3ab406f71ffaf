/*
 * Fluent builder for TransportContext: the setters return the builder so calls chain, extras is
 * set on the field directly, and build passes all three values through as they stand, so an unset
 * name or extras stays null.
 */
package builder;

import priority.PriorityMapping;

import runtime.TransportContext;

/**
 * Collects the parts of a TransportContext; the priority is DEFAULT unless set.
 */
public final class TransportContextBuilder {
    public String backendName;
    public PriorityMapping priority = PriorityMapping.DEFAULT;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContextBuilder setPriority(PriorityMapping priority) {
        this.priority = priority;
        return this;
    }

    public TransportContext build() {
        return new TransportContext(backendName, priority, extras);
    }
}
