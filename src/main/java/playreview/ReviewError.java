/*
 * Checked exception carrying two ints and a message built from them: (-1, 3) reads "Review error
 * -1 (3)".
 */
package playreview;

/**
 * Failure of a review request: errorCode -1 means no store, detail says where it failed.
 */
public final class ReviewError extends Exception {

    public final int errorCode;

    public final int detail;

    public ReviewError(int errorCode, int detail) {
        super("Review error " + errorCode + " (" + detail + ")");
        this.errorCode = errorCode;
        this.detail = detail;
    }
}
