/*
 * Holds the label and class name of one tracked screen.
 */
package app.measurement;

/**
 * A tracked screen: its shown label and its class name.
 */
public final class ScreenInfo {
    public final String label;
    public final String name;

    public ScreenInfo(String label, String name) {
        this.label = label;
        this.name = name;
    }
}
