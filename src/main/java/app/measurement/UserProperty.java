/*
 * A user property: the origin that set it, its name, and its value.
 */
package app.measurement;

/**
 * A user property set by an origin; a null value means the property was cleared.
 */
public final class UserProperty {
    public final String origin;
    public final String name;
    /**
     * Read only through getValue(); null marks the property as cleared.
     */
    private final Object value;

    public UserProperty(String origin, String name, Object value) {
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
