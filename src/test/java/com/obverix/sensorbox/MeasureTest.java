/*
 * Checks two parts. StoreCallbacks takes an int that selects what apply does with a database,
 * cursor or throwable. The measurement API is AppMeasurementDelegate over AppMeasurementImpl over
 * a started MeasurementService, and its results are read straight from the service's event store,
 * session tracker, screen info and error log. Property queries are refused on the main thread and
 * on the analytics worker, and they time out while the worker is busy, so the tests call them
 * through background().
 */
package com.obverix.sensorbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import app.analytics.AppMeasurementDelegate;
import app.analytics.AppMeasurementImpl;
import app.measurement.MeasurementService;
import app.measurement.ScreenInfo;
import app.measurement.UserProperty;

import com.applovin.exoplayer2.m.BundledValue;
import com.applovin.exoplayer2.m.StoreCallbacks;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import priority.PriorityMapping;
import runtime.TransportContext;
import synchronization.DbTimeoutException;

/** The transport store callbacks (StoreCallbacks) and the measurement API. */
@RunWith(RobolectricTestRunner.class)
public final class MeasureTest {

    @Test
    public void storeListsContextsThatHaveEvents() {
        // A null path gives an in-memory database, and the test creates only the two tables that
        // the listing needs.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)");
        String ctx = "INSERT INTO transport_contexts VALUES (?, ?, ?, ?)";
        db.execSQL(ctx, new Object[] {1, "a", 2, "AQI="});
        db.execSQL(ctx, new Object[] {2, "b", 0, null});
        db.execSQL(ctx, new Object[] {3, "idle", 1, "AQI="});
        // Contexts 1 and 2 get events and 3 gets none, so only 1 and 2 come back; the two events
        // of context 1 must still yield a single context.
        for (int contextId : new int[] {1, 1, 2}) db.execSQL("INSERT INTO events (context_id) VALUES (?)", new Object[] {contextId});
        List<TransportContext> list = (List<TransportContext>) new StoreCallbacks(4).apply(db);
        assertEquals(2, list.size());
        // The test does not rely on the list's order, so a and b are picked by backend name.
        TransportContext a = list.get(0).backendName.equals("a") ? list.get(0) : list.get(1);
        TransportContext b = a == list.get(0) ? list.get(1) : list.get(0);
        // Stored priority 2 is expected as HIGH and 0 as DEFAULT; the extras text is expected back
        // as a byte array, and a null column as null.
        assertEquals(PriorityMapping.HIGH, a.priority);
        assertArrayEquals(new byte[] {1, 2}, a.extras);
        assertEquals("b", b.backendName);
        assertEquals(PriorityMapping.DEFAULT, b.priority);
        assertNull(b.extras);
    }

    @Test
    public void cursorModesOnEmptyAndFilledCursors() {
        // Mode 6 turns an empty cursor into 0 and mode 9 turns it into null; both return the first
        // value when there is one.
        assertEquals(0L, new StoreCallbacks(6).apply(rows()));
        assertEquals(7L, new StoreCallbacks(6).apply(rows(7L)));
        assertNull(new StoreCallbacks(9).apply(rows()));
        assertEquals(7L, new StoreCallbacks(9).apply(rows(7L)));
        MatrixCursor one = rows(7L);
        // Modes 10 and 11 both report whether a row exists, but only 11 moves the cursor: on the
        // same cursor, 10 leaves it at -1 and 11 leaves it at 0.
        assertEquals(false, new StoreCallbacks(10).apply(rows()));
        assertEquals(true, new StoreCallbacks(10).apply(one));
        assertEquals(-1, one.getPosition());
        assertEquals(false, new StoreCallbacks(11).apply(rows()));
        assertEquals(true, new StoreCallbacks(11).apply(one));
        assertEquals(0, one.getPosition());
        // Mode 0 joins the byte blobs of all rows in order, here 3 and 5 bytes into 8, and gives
        // an empty array when there are no rows.
        assertArrayEquals(new byte[0], (byte[]) new StoreCallbacks(0).apply(rows()));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8},
                (byte[]) new StoreCallbacks(0).apply(rows(new byte[] {1, 2, 3}, new byte[] {4, 5, 6, 7, 8})));
        Bundle saved = new Bundle();
        saved.putInt("n", 1);
        // The source bundle is changed after fromBundle returns to see whether the result follows
        // it.
        BundledValue rebuilt = (BundledValue) new StoreCallbacks(0).fromBundle(saved);
        saved.putInt("n", 2);
        assertEquals(1, rebuilt.values.getInt("n")); // keeps its own copy
    }

    @Test
    public void timeoutModesKeepTheCause() {
        Throwable cause = new IllegalStateException("locked");
        // Modes 5 and 7 must throw DbTimeoutException wrapping the very throwable they were given,
        // and never return.
        for (int mode : new int[] {5, 7}) {
            try {
                new StoreCallbacks(mode).apply(cause);
                fail("mode " + mode + " returned");
            } catch (DbTimeoutException e) {
                assertSame(cause, e.getCause());
            }
        }
    }

    @Test
    public void measurementKeepsEventsBundlesTimingsAndProperties() throws Exception {
        MeasurementService service = started();
        AppMeasurementImpl impl = new AppMeasurementImpl(service);
        AppMeasurementDelegate api = new AppMeasurementDelegate(impl);
        Bundle params = new Bundle();
        params.putString("screen", "home");
        api.logEvent("app", "open", params);
        assertEquals("open", service.events.events.get(0).name);
        assertEquals("home", service.events.events.get(0).params.getString("screen"));
        Bundle first = new Bundle();
        first.putString("user", "u1");
        Bundle second = new Bundle();
        second.putLong("level", 3);
        api.updateBundle(first);
        api.updateBundle(second);
        assertEquals("u1", service.events.bundle.getString("user"));
        assertEquals(3, service.events.bundle.getLong("level"));
        api.startTracking("ad");
        // idleFor moves the looper clock 2 s between start and stop, so the recorded begin and end
        // times differ by exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        api.stopTracking("ad");
        long begin = service.getSessionTracker().beginTimes.get("ad");
        assertEquals(2000L, service.getSessionTracker().endTimes.get("ad") - begin);
        assertNotEquals(api.generateId(), api.generateId());
        // With no current screen set, the name is null; once the screen info is set, both the
        // label and the name are read from it.
        assertNull(api.getCurrentName());
        service.screens.current = new ScreenInfo("Home", "HomeActivity");
        assertEquals("Home", api.getCurrentLabel());
        assertEquals("HomeActivity", api.getCurrentName());
        service.events.userProperties.addAll(Arrays.asList(new UserProperty("app", "level", 5L),
                new UserProperty("app", "cleared", null), new UserProperty("app", "_first", 1L)));
        Map expected = Collections.singletonMap("level", 5L);
        // The impl with no origin and the delegate with origin "app" are each called from a new
        // thread, since the main thread is refused.
        assertEquals(expected, background(() -> impl.getUserProperties(null, null, false)).get());
        assertEquals(expected, background(() -> api.getUserProperties("app", null, false)).get());
        service.events.conditionalProperties.add(new UserProperty("app", "tier", "gold"));
        List<Bundle> conditional = background(() -> (List<Bundle>) api.getConditionalUserProperties("app", "ti")).get();
        assertEquals("gold", conditional.get(0).getString("value"));
    }

    @Test
    public void propertyQueriesRefuseMainAndWorkerThreadsAndTimeOut() throws Exception {
        MeasurementService service = started();
        AppMeasurementImpl impl = new AppMeasurementImpl(service);
        service.events.userProperties.add(new UserProperty("app", "level", 5L));
        List<String> errors = service.log.errors.entries;
        // On the main thread both queries return empty at once and each logs one error, in call
        // order.
        assertTrue(impl.getUserProperties(null, null, false).isEmpty());
        assertTrue(impl.getConditionalUserProperties(null, null).isEmpty());
        assertEquals(Arrays.asList("Cannot get user properties from main thread",
                "Cannot get conditional user properties from main thread"), errors);
        AtomicReference onWorker = new AtomicReference();
        // The task sets and notifies under the lock of onWorker, the reference also handed to
        // runAndWait, so a wait on it can end once the result is set.
        service.taskRunner.runAndWait(onWorker, 5000, "on worker", () -> {
            synchronized (onWorker) {
                onWorker.set(impl.getUserProperties(null, null, false));
                onWorker.notify();
            }
        });
        assertEquals(Collections.emptyMap(), onWorker.get());
        // A call made on the worker itself is refused too; it logs the third error and returns an
        // empty map.
        assertEquals("Cannot get user properties from analytics worker thread", errors.get(2));
        CountDownLatch busy = new CountDownLatch(1);
        // The task blocks on the latch and holds the worker, while the short limit of 1 lets this
        // call return with the worker still busy.
        service.taskRunner.runAndWait(new AtomicReference(), 1, "block", () -> {
            try { busy.await(); } catch (InterruptedException ignored) { }
        });
        FutureTask<Map> user = background(() -> impl.getUserProperties(null, null, true));
        FutureTask<List> conditional = background(() -> impl.getConditionalUserProperties(null, null));
        // With the worker held, both background queries time out, return empty and log their
        // timeout errors; the latch is released only after both have returned.
        assertTrue(user.get().isEmpty());
        assertTrue(conditional.get().isEmpty());
        busy.countDown();
        assertTrue(errors.contains("Timed out waiting for handle get user properties, includeInternal: true"));
        assertTrue(errors.contains("Timed out waiting for get conditional user properties: null"));
    }

    private static MeasurementService started() {
        MeasurementService service = new MeasurementService();
        service.start();
        return service;
    }

    /**
     * Runs the call on a new thread and returns the task, whose get() waits for the result and
     * rethrows any failure wrapped in an ExecutionException.
     */
    private static <T> FutureTask<T> background(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task;
    }

    private static MatrixCursor rows(Object... values) {
        // Builds a one-column cursor with one row per value; passing no values gives an empty
        // cursor.
        MatrixCursor cursor = new MatrixCursor(new String[] {"v"});
        for (Object value : values) cursor.addRow(new Object[] {value});
        return cursor;
    }
}
