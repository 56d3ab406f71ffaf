/*
 * Runnable that, when run, logs an error and completes the failure source's pending result with a
 * ReviewError. Completion then reaches that result's listeners.
 */
package playreview;

import results.ResultSource;
import review.ReviewClient;

/**
 * A request to the store's review service (kind 3: the review info). No service answers here, so
 * it fails its result with ReviewError(-1, kind).
 */
public final class ReviewRequest implements Runnable {

    public final ReviewClient client;

    public final ResultSource source;

    public final ResultSource failureSource;

    public final int kind;

    public ReviewRequest(ReviewClient client, ResultSource source, ResultSource failureSource, int kind) {
        this.client = client;
        this.source = source;
        this.failureSource = failureSource;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReviewClient.logger.error("Review service not reachable");
        // Completing the result calls every queued listener on this same thread; a ResultListener
        // then shows the rating dialog.
        failureSource.result.setFailure(new ReviewError(-1, kind));
    }
}
