/*
 * Abstract MeasurementApi implementation that adds no members; subclasses supply every method.
 */
package app.analytics;

import app.measurement.MeasurementApi;

public abstract class AppMeasurementBase implements MeasurementApi {
}
