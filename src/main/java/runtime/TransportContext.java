/*
 * Immutable description of a destination; builder returns a new TransportContextBuilder on each
 * call.
 */
package runtime;

import builder.TransportContextBuilder;

import priority.PriorityMapping;

/**
 * Where events go: the backend's name, the delivery priority and optional extra bytes.
 */
public final class TransportContext {
    public final String backendName;
    public final PriorityMapping priority;
    /**
     * The array is stored as given, not copied, so later changes to it by the caller show through.
     */
    public final byte[] extras;

    public TransportContext(String backendName, PriorityMapping priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
