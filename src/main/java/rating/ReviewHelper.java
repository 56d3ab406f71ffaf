/*
 * Plain holder of one final review client reference, set once when built.
 */
package rating;

import review.ReviewClient;

/**
 * Holds the home screen's review client.
 */
public final class ReviewHelper {

    public final ReviewClient manager;

    public ReviewHelper(ReviewClient manager) {
        this.manager = manager;
    }
}
