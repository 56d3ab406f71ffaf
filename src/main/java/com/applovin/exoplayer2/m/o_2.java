package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * A value rebuilt from a Bundle: it keeps its own copy of the bundle's entries.
 */
public final class o_2 implements g_2 {
    public final Bundle values;

    public o_2(Bundle values) {
        this.values = values;
    }

    public static o_2 a(Bundle bundle) {
        return new o_2(new Bundle(bundle));
    }
}
