/*
 * Stores measurement data in memory: logged events, sent bundles, one merged default bundle with
 * the time it was last changed, and user properties. Several threads use it: the queries run on
 * TaskRunner's worker thread, and other threads add records. The lists are copy-on-write so a
 * reader can iterate while another thread adds. The two property getters share one filter.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the logged events, sent bundles, the merged default bundle and the user properties.
 */
public final class EventManager {
    /**
     * MeasurementService passes itself here.
     */
    public final Object host;
    public final AtomicReference<String> cachedValue = new AtomicReference<>();
    /**
     * Copy-on-write: each add copies the array, but iteration never throws on a concurrent change.
     */
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final List<Event> sentBundles = new CopyOnWriteArrayList<>();
    public final Bundle bundle = new Bundle();
    public long bundleTime;
    public final List<UserProperty> userProperties = new CopyOnWriteArrayList<>();
    public final List<UserProperty> conditionalProperties = new CopyOnWriteArrayList<>();

    public EventManager(Object host) {
        this.host = host;
    }

    public void sendBundle(String origin, String name, Bundle bundle) {
        // Copies the top-level entries, so later puts into the caller's bundle do not change the
        // record. The time is taken when the bundle is sent.
        sentBundles.add(new Event(origin, name, new Bundle(bundle), System.currentTimeMillis()));
    }

    /**
     * Merges the given entries into the kept bundle and stamps it with the given time.
     */
    public synchronized void applyBundle(Bundle update, long timeMillis) {
        // Keys already present are overwritten; keys absent from the update are kept.
        bundle.putAll(update);
        bundleTime = timeMillis;
    }

    public void recordEvent(String origin, String name, Bundle params, boolean fromApi, boolean notify, long timeMillis) {
        // A null params becomes an empty bundle, so every stored event has a non-null bundle.
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timeMillis));
    }

    /**
     * User properties of the origin (null: any) whose names start with the prefix (null: any);
     * names starting with "_" are internal and included only on request.
     */
    public List<UserProperty> getUserProperties(String origin, String prefix, boolean includeInternal) {
        return select(userProperties, origin, prefix, includeInternal);
    }

    /**
     * Always includes internal names.
     */
    public List<UserProperty> getConditionalProperties(String origin, String prefix) {
        return select(conditionalProperties, origin, prefix, true);
    }

    /**
     * Keeps a property only if all three tests pass. For example, with a null origin, a null
     * prefix and includeInternal false, "level" is kept and "_fot" is dropped.
     */
    private static List<UserProperty> select(List<UserProperty> properties, String origin, String prefix, boolean includeInternal) {
        List<UserProperty> result = new ArrayList<>();
        for (UserProperty property : properties) {
            if ((origin == null || origin.equals(property.origin)) && (prefix == null || property.name.startsWith(prefix))
                    && (includeInternal || !property.name.startsWith("_"))) {
                result.add(property);
            }
        }
        // Returns a new list, so callers may change it without touching the stored properties.
        return result;
    }

    /**
     * One logged event or sent bundle.
     */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timeMillis;

        public Event(String origin, String name, Bundle params, long timeMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timeMillis = timeMillis;
        }
    }
}
