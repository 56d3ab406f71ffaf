/*
 * Declares the measurement calls the app can make: starting and stopping tracked sessions, making
 * ids, reading cached values, submitting, merging and logging bundles, reading the current
 * screen's label and name, querying user and conditional properties, and reading a named limit.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls offered to the app: session timings, ids, bundles, events, the current
 * screen and user properties.
 */
public interface MeasurementApi {
    void startTracking(String name);

    void submitBundle(String origin, String name, Bundle bundle);

    void stopTracking(String name);

    long generateId();

    String getCachedValue();

    void updateBundle(Bundle bundle);

    void logEvent(String origin, String name, Bundle bundle);

    String getCurrentLabel();

    List getConditionalUserProperties(String origin, String prefix);

    String readCachedValue();

    String getCurrentName();

    /**
     * Returns a Map, while the conditional query returns a List.
     */
    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    int getLimit(String name);
}
