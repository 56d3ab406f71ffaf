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

    void submitBundle(String s, String s1, Bundle bundle);

    void stopTracking(String name);

    long generateId();

    String getCachedValue();

    void updateBundle(Bundle bundle);

    void logEvent(String s, String s1, Bundle bundle);

    String getCurrentLabel();

    List getConditionalUserProperties(String s, String s1);

    String readCachedValue();

    String getCurrentName();

    Map getUserProperties(String s, String s1, boolean z);

    int getLimit(String s);
}
