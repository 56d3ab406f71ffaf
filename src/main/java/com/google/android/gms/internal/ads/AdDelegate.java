/*
 * Single no-argument callback, so implementers learn only that some event happened.
 */
package com.google.android.gms.internal.ads;

/**
 * Ad delegate told by AdListener when an ad event arrives.
 */
public interface AdDelegate {

    void onAdEvent();
}
