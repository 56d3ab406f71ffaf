/*
 * Keeps each named session's begin and end times in two concurrent maps keyed by name.
 */
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records when each named session began and ended (elapsed-realtime milliseconds).
 */
public final class SessionTracker {
    public final Map<String, Long> beginTimes = new ConcurrentHashMap<>();
    public final Map<String, Long> endTimes = new ConcurrentHashMap<>();

    public void begin(String name, long elapsedMillis) {
        beginTimes.put(name, elapsedMillis);
        // Removes any old end time, so a restarted session does not look already ended.
        endTimes.remove(name);
    }

    public void end(String name, long elapsedMillis) {
        // Does not check that the session began; the begin time is left as it was.
        endTimes.put(name, elapsedMillis);
    }
}
