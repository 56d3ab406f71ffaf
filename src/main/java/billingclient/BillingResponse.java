/*
 * Holds an immutable pair of a numeric response code and its message, read when failures are
 * formatted for the billing log.
 */
package billingclient;

/**
 * A billing result: the store's response code and a message.
 */
public final class BillingResponse {

    public final int code;

    public final String message;

    public BillingResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
