/*
 * Pure lookup from a numeric network class to the text shown to the user, with no state.
 */
package com.google.android.gms.internal.ads;

/**
 * Labels for the network class codes DeviceInfoFragment works out from the active network.
 */
public final class NetworkLabels {

    /** 1 Wi-Fi, 2 4G, 3 3G, 4 2G, 6 no connection; 5 and any other code are unknown. */
    public static String label(int networkClass) {
        // Every code not listed, negatives included, falls to the default branch, so no input
        // throws.
        switch (networkClass) {
            case 1:
                return "Wi-Fi";
            case 2:
                return "4G";
            case 3:
                return "3G";
            case 4:
                return "2G";
            case 6:
                return "No connection";
            default:
                return "Unknown";
        }
    }
}
