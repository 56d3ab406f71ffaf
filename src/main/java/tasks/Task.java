package tasks;

/**
 * A unit of work whose completion is reported to an events.Listener.
 */
public interface Task {
}
