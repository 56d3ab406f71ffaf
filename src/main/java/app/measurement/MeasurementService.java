/*
 * Creates and owns one instance of each measurement component. start() must run before queries are
 * queued on the task runner. The static checks throw IllegalStateException when a component is
 * null or a task runner has not started.
 */
package app.measurement;

/**
 * Owns the measurement components; {@link #start()} starts the worker thread the property queries
 * run on.
 */
public final class MeasurementService {
    /**
     * Passes this service as the manager's host.
     */
    public final EventManager events = new EventManager(this);
    public final MeasurementUtils utils = new MeasurementUtils();
    public final ScreenTracker screens = new ScreenTracker();
    public final TaskRunner taskRunner = new TaskRunner();
    public final MeasurementLog log = new MeasurementLog();
    public final SessionTracker sessions = new SessionTracker();

    /**
     * Until this runs, the runner's queue is null and runAndWait cannot queue tasks.
     */
    public void start() {
        taskRunner.start();
    }

    public SessionTracker getSessionTracker() {
        ensureComponent(sessions);
        return sessions;
    }

    /**
     * A non-null component counts as created.
     */
    public static void ensureComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureUtils(MeasurementUtils utils) {
        ensureComponent(utils);
    }

    /**
     * A task runner counts as started once its worker queue exists.
     */
    public static void ensureStarted(Object component) {
        ensureComponent(component);
        // Only a TaskRunner has a started state; any other non-null component passes.
        if (component instanceof TaskRunner runner && !runner.isStarted()) {
            throw new IllegalStateException("Component not started: " + component.getClass().getSimpleName());
        }
    }
}
