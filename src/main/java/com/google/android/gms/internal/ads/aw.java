package com.google.android.gms.internal.ads;

/**
 * Receives an ad event: unit, code, message and a flag.
 */
public interface aw {

    void E(String str, int i, String str2, boolean z);
}
