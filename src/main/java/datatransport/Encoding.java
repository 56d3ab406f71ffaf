package datatransport;

/**
 * Names the format in which event payloads are stored.
 */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
