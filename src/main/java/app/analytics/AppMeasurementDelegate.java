/*
 * Wraps another MeasurementApi so it can be used where an AppMeasurementBase is expected. Every
 * method passes its arguments unchanged to target and returns target's result, adding no checks,
 * caching or thread rules of its own. Threading limits, empty results and timeouts are whatever
 * target does.
 */
package app.analytics;

import app.measurement.MeasurementApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class AppMeasurementDelegate extends AppMeasurementBase {

    /**
     * Public and final, so callers can reach the wrapped instance directly, and it cannot be
     * swapped after construction.
     */
    public final MeasurementApi target;

    public AppMeasurementDelegate(MeasurementApi delegate) {
        // Stored as given without a null check, so a null delegate fails only when a method is
        // first called, with a NullPointerException.
        target = delegate;
    }

    @Override
    public void startTracking(String name) {
        target.startTracking(name);
    }

    @Override
    public void submitBundle(String origin, String name, Bundle bundle) {
        target.submitBundle(origin, name, bundle);
    }

    @Override
    public void stopTracking(String name) {
        target.stopTracking(name);
    }

    @Override
    public long generateId() {
        return target.generateId();
    }

    @Override
    public String getCachedValue() {
        return target.getCachedValue();
    }

    @Override
    public void updateBundle(Bundle bundle) {
        target.updateBundle(bundle);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        target.logEvent(origin, name, bundle);
    }

    @Override
    public String getCurrentLabel() {
        return target.getCurrentLabel();
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        return target.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public String readCachedValue() {
        return target.readCachedValue();
    }

    @Override
    public String getCurrentName() {
        return target.getCurrentName();
    }

    @Override
    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return target.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public int getLimit(String name) {
        return target.getLimit(name);
    }
}
