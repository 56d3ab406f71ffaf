/*
 * Each source owns its own pending result of kind 0, created with the object.
 */
package results;

import pending.PendingResult;

/**
 * Producer side of a pending result: the request completes {@link #result}.
 */
public final class ResultSource {

    public final PendingResult result = new PendingResult(0);
}
