/*
 * Holds a context and runs a review request directly on the calling thread, so the request's
 * result is complete before execute returns.
 */
package service;

import android.content.Context;

import playreview.ReviewRequest;
import results.ResultSource;

/**
 * Connection to the store's review service. These machines reach no store service, so a request
 * run through it fails as an unreachable service does (ReviewRequest).
 */
public final class ServiceClient {

    public final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }

    public final void execute(ReviewRequest request, ResultSource source) {
        request.run();
    }
}
