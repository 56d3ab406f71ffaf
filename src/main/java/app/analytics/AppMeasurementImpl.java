/*
 * Implements the measurement API on top of a MeasurementService by routing each call to one of its
 * components: session tracking, the event manager, utilities, screen tracking or the task runner.
 * The event manager is taken once in the constructor and reused, so event, bundle and cached-value
 * calls go straight to it. Other calls fetch their component from the service each time and pass
 * it through an ensure check first. Both property queries block the calling thread while the task
 * runner fills an AtomicReference, and they return empty results on the wrong thread or on
 * timeout.
 */
package app.analytics;

import app.common.Checks;
import app.measurement.EventManager;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import app.measurement.MeasurementUtils;
import app.measurement.ScreenInfo;
import app.measurement.ScreenTracker;
import app.measurement.SessionTracker;
import app.measurement.TaskRunner;
import app.measurement.UserProperty;
import app.tasks.ConditionalPropertiesQuery;
import app.threads.Threads;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.collection.ArrayMap;
import androidx.fragment.app.UserPropertiesQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AppMeasurementImpl extends AppMeasurementBase {

  public final MeasurementService measurement;

  public final EventManager delegate;

  public AppMeasurementImpl(MeasurementService service) {
    Checks.requireValue(service);
    this.measurement = service;
    // The events component is checked once here, so later calls through delegate skip the check
    // that submitBundle repeats on measurement.events.
    EventManager delegate = measurement.events;
    MeasurementService.ensureComponent(delegate);
    this.delegate = delegate;
  }

  @Override
  public void startTracking(String name) {
    SessionTracker tracker = measurement.getSessionTracker();
    // Start and stop both stamp with elapsedRealtime, so the tracker receives times from one
    // monotonic clock that wall-clock changes don't move.
    tracker.begin(name, SystemClock.elapsedRealtime());
  }

  @Override
  public void submitBundle(String origin, String name, Bundle bundle) {
    EventManager events = measurement.events;
    MeasurementService.ensureComponent(events);
    events.sendBundle(origin, name, bundle);
  }

  @Override
  public void stopTracking(String name) {
    SessionTracker tracker = measurement.getSessionTracker();
    tracker.end(name, SystemClock.elapsedRealtime());
  }

  @Override
  public long generateId() {
    MeasurementUtils utils = measurement.utils;
    MeasurementService.ensureUtils(utils);
    return utils.nextLong();
  }

  @Override
  public String getCachedValue() {
    // Reads the delegate's cachedValue reference with no thread hop; readCachedValue returns the
    // value of this same reference.
    return (String) delegate.cachedValue.get();
  }

  @Override
  public void updateBundle(Bundle bundle) {
    // Bundle and event calls pass wall-clock milliseconds instead, taken at the moment of the
    // call.
    delegate.applyBundle(bundle, System.currentTimeMillis());
  }

  @Override
  public void logEvent(String origin, String name, Bundle bundle) {
    // Both boolean flags are fixed at true for every event logged through this API.
    delegate.recordEvent(origin, name, bundle, true, true, System.currentTimeMillis());
  }

  @Override
  public String getCurrentLabel() {
    // Reaches the screen tracker through the event manager's host, cast to MeasurementService, and
    // returns null when no current screen is recorded.
    ScreenTracker screens = ((MeasurementService) delegate.host).screens;
    MeasurementService.ensureComponent(screens);
    ScreenInfo current = screens.current;
    if (current != null) {
      return current.label;
    }
    return null;
  }

  @Override
  public List getConditionalUserProperties(String origin, String prefix) {
    MeasurementService service = (MeasurementService) delegate.host;
    TaskRunner runner = service.taskRunner;
    MeasurementService.ensureStarted(runner);
    // The thread checks come first because the query below makes the caller wait up to 5000 ms for
    // the task runner. A caller on the runner's own thread or on the main thread gets an empty
    // list and a logged error instead.
    boolean onWorker = runner.isCurrentThread();
    MeasurementLog log = service.log;
    if (onWorker) {
      MeasurementService.ensureStarted(log);
      log.errors.log("Cannot get conditional user properties from analytics worker thread");
      return new ArrayList(0);
    }
    if (Threads.isMainThread()) {
      MeasurementService.ensureStarted(log);
      log.errors.log("Cannot get conditional user properties from main thread");
      return new ArrayList(0);
    }
    AtomicReference atomicReference = new AtomicReference();
    runner = service.taskRunner;
    MeasurementService.ensureStarted(runner);
    // The query receives the same AtomicReference to fill; a null value after runAndWait returns
    // is treated as a timeout below.
    runner.runAndWait(atomicReference, 5000L, "get conditional user properties", new ConditionalPropertiesQuery(delegate, atomicReference, origin, prefix));
    List list = (List) atomicReference.get();
    if (list == null) {
      MeasurementService.ensureStarted(log);
      log.errors.logWithValue(null, "Timed out waiting for get conditional user properties");
      return new ArrayList();
    }
    // convertList turns the raw results into the returned list, while the timeout path returns a
    // fresh empty ArrayList.
    return MeasurementUtils.convertList(list);
  }

  @Override
  public String readCachedValue() {
    return (String) delegate.cachedValue.get();
  }

  @Override
  public String getCurrentName() {
    ScreenTracker screens = ((MeasurementService) delegate.host).screens;
    MeasurementService.ensureComponent(screens);
    ScreenInfo current = screens.current;
    if (current != null) {
      return current.name;
    }
    return null;
  }

  @Override
  public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
    MeasurementService service = (MeasurementService) delegate.host;
    TaskRunner runner = service.taskRunner;
    MeasurementService.ensureStarted(runner);
    boolean onWorker = runner.isCurrentThread();
    MeasurementLog log = service.log;
    if (onWorker) {
      MeasurementService.ensureStarted(log);
      log.errors.log("Cannot get user properties from analytics worker thread");
      return Collections.emptyMap();
    }
    if (Threads.isMainThread()) {
      MeasurementService.ensureStarted(log);
      log.errors.log("Cannot get user properties from main thread");
      return Collections.emptyMap();
    }
    AtomicReference atomicReference = new AtomicReference();
    runner = service.taskRunner;
    MeasurementService.ensureStarted(runner);
    runner.runAndWait(atomicReference, 5000L, "get user properties", new UserPropertiesQuery(delegate, atomicReference, origin, prefix, includeInternal));
    List<UserProperty> list = (List) atomicReference.get();
    if (list == null) {
      MeasurementService.ensureStarted(log);
      // includeInternal is logged as the value, so a timeout report shows which kind of query
      // failed.
      log.errors.logWithValue(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
      return Collections.emptyMap();
    }
    // Properties with a null value are left out, so three properties with one null value give a
    // two-entry map. A repeated name keeps the later value because put overwrites.
    ArrayMap result = new ArrayMap(list.size());
    for (UserProperty property : list) {
      Object object = property.getValue();
      if (object != null) {
        result.put(property.name, object);
      }
    }
    return result;
  }

  @Override
  public int getLimit(String name) {
    // The name must pass requireText, yet the result is 25 for every name that passes.
    Checks.requireText(name);
    return 25;
  }
}
