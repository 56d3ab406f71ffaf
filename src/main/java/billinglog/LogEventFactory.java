/*
 * Formats a failure as one line, e.g. reason 2, operation 7 and the disconnected response give
 * "Failure reason 2, operation 7: -1 Service connection is disconnected.".
 */
package billinglog;

import billingclient.BillingResponse;

/**
 * Makes the billing log's events.
 */
public final class LogEventFactory {

    /** The failure of operation (7: product details) for reason, with the result it gave. */
    public static String createFailure(int reason, int operation, BillingResponse response) {
        return "Failure reason " + reason + ", operation " + operation + ": " + response.code + " " + response.message;
    }
}
