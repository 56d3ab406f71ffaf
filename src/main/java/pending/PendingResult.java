/*
 * A result that completes once: setFailure marks it complete and drains the listener list.
 * addListener either queues a listener or calls it at once.
 */
package pending;

import java.util.ArrayList;

/**
 * Result of a request that completes later; listeners added after it completes are called at once.
 */
public final class PendingResult {

    public final int kind;

    public boolean complete;

    public Exception failure;

    public final ArrayList<ResultListener> listeners = new ArrayList<>();

    public PendingResult(int kind) {
        this.kind = kind;
    }

    public final void setFailure(Exception failure) {
        this.failure = failure;
        // complete is set before notifying, so a listener added during notification is called at
        // once rather than queued.
        complete = true;
        for (ResultListener listener : listeners) {
            listener.onComplete(this);
        }
        // Cleared so that no listener is ever called twice.
        listeners.clear();
    }

    public final void addListener(ResultListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }
}
