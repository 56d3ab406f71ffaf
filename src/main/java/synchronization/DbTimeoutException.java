/*
 * Unchecked, so callers need not declare it; the message and cause pass straight to
 * RuntimeException.
 */
package synchronization;

/**
 * Thrown when the event store's database cannot be opened or locked in time; keeps the cause.
 */
public final class DbTimeoutException extends RuntimeException {
    public DbTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
