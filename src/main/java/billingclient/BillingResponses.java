/*
 * Shared constant results for failures the client detects itself, with negative codes for timeout,
 * missing support and disconnection.
 */
package billingclient;

/**
 * The billing results the client reports itself.
 */
public final class BillingResponses {

    public static final BillingResponse serviceTimeout = new BillingResponse(-3, "Timeout communicating with service.");

    public static final BillingResponse featureNotSupported = new BillingResponse(-2, "Client does not support product details.");

    public static final BillingResponse serviceDisconnected = new BillingResponse(-1, "Service connection is disconnected.");

    /**
     * currentResponse returns this one when the service is bound but a call could still not be
     * made.
     */
    public static final BillingResponse error = new BillingResponse(6, "An internal error occurred.");
}
