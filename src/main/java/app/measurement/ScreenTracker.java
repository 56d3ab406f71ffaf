/*
 * Holds the current screen.
 */
package app.measurement;

/**
 * Keeps the screen the user is on; null when none is tracked.
 */
public final class ScreenTracker {
    /**
     * volatile lets a reader on another thread see the latest screen without locking.
     */
    public volatile ScreenInfo current;
}
