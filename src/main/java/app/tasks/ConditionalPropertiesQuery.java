/*
 * Runs on the measurement worker thread through TaskRunner.runAndWait. It stores the conditional
 * properties in the shared reference and wakes the thread that is waiting on it.
 */
package app.tasks;

import app.measurement.EventManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Worker-thread task: reads the conditional user properties into the result and wakes the waiter.
 */
public final class ConditionalPropertiesQuery implements Runnable {
    public final EventManager manager;
    public final AtomicReference result;
    public final String origin;
    public final String prefix;

    public ConditionalPropertiesQuery(EventManager manager, AtomicReference result, String origin, String prefix) {
        this.manager = manager;
        this.result = result;
        this.origin = origin;
        this.prefix = prefix;
    }

    @Override
    public void run() {
        // Uses the same monitor as the waiter; notify() would throw without it.
        synchronized (result) {
            result.set(manager.getConditionalProperties(origin, prefix));
            result.notify();
        }
    }
}
