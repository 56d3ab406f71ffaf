/*
 * One callback that carries all of an event's details in a single call and returns nothing.
 */
package com.google.android.gms.internal.ads;

/**
 * Receives an ad event: unit, code, message and a flag.
 */
public interface AdEventListener {

    void onAdEvent(String adUnitId, int code, String message, boolean flag);
}
