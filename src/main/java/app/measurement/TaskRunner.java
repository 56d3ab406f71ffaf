/*
 * Owns one daemon worker thread and queue for measurement tasks. start() must come first.
 * runAndWait then queues a task and blocks the caller until the task notifies the shared result or
 * the timeout passes.
 */
package app.measurement;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs measurement tasks one after another on its own worker thread.
 */
public final class TaskRunner {
    private volatile ExecutorService queue;
    private volatile Thread worker;

    public void start() {
        // A single thread runs tasks one at a time, in the order they were queued.
        queue = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "Measurement Worker");
            // A daemon thread does not keep the process alive.
            thread.setDaemon(true);
            // Remembers the thread so isCurrentThread can compare against it.
            worker = thread;
            return thread;
        });
    }

    public boolean isStarted() {
        return queue != null;
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == worker;
    }

    /**
     * Queues the task, which sets the result and notifies it, and waits for it at most
     * timeoutMillis; the result stays null if the task did not finish in time.
     */
    public void runAndWait(AtomicReference result, long timeoutMillis, String name, Runnable task) {
        // The lock is taken before queuing. The task must take the same lock to notify, so its
        // notify cannot come before this wait starts.
        synchronized (result) {
            queue.execute(task);
            try {
                // wait releases the lock while it waits. A timeout of 0 waits with no limit.
                result.wait(timeoutMillis);
            } catch (InterruptedException e) {
                // After an interrupt the result may still be null.
                Log.w("Measurement", "Interrupted waiting for " + name);
            }
        }
    }
}
