/*
 * Bundleable wrapper around a Bundle; fromBundle builds a new Bundle from the given one, so later
 * additions or removals in the source do not reach it.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

/**
 * A value rebuilt from a Bundle: it keeps its own copy of the bundle's entries.
 */
public final class BundledValue implements Bundleable {
    public final Bundle values;

    public BundledValue(Bundle values) {
        this.values = values;
    }

    public static BundledValue fromBundle(Bundle bundle) {
        return new BundledValue(new Bundle(bundle));
    }
}
