/*
 * Runs on the measurement worker thread through TaskRunner.runAndWait. It stores the filtered user
 * properties in the shared reference and wakes the thread that is waiting on that reference.
 */
package androidx.fragment.app;

import app.measurement.EventManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Worker-thread task: reads the user properties into the result and wakes the waiter.
 */
public final class UserPropertiesQuery implements Runnable {
    public final EventManager manager;
    public final AtomicReference result;
    public final String origin;
    public final String prefix;
    public final boolean includeInternal;

    public UserPropertiesQuery(EventManager manager, AtomicReference result, String origin, String prefix, boolean includeInternal) {
        this.manager = manager;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        // Locks the same object the waiter waits on. notify() needs that monitor, and the waiter
        // holds it until its wait() starts.
        synchronized (result) {
            result.set(manager.getUserProperties(origin, prefix, includeInternal));
            // Wakes the waiter only after the result is set, so it never sees a null result once
            // notified.
            result.notify();
        }
    }
}
