/*
 * Single callback that receives the finished task itself.
 */
package events;

import tasks.Task;

/**
 * Told when a task completes.
 */
public interface Listener {
    void onComplete(Task task);
}
