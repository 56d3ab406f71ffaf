/*
 * The ordinal order is the stored encoding, so reordering the constants changes what stored values
 * mean.
 */
package priority;

/**
 * Delivery priority of a transport context; stored in the database as its ordinal.
 */
public enum PriorityMapping {
    DEFAULT, LOW, HIGH;

    public static PriorityMapping valueOf(int value) {
        PriorityMapping[] all = values();
        // Example: 2 gives HIGH, while 3 or -1 throws.
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown priority " + value);
        }
        return all[value];
    }
}
