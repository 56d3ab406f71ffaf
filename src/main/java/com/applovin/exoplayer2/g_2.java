package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * A value that can be rebuilt from a Bundle; {@link a_2} does the rebuilding.
 */
public interface g_2 {

    /**
     * Rebuilds a value from the Bundle it was saved to.
     */
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
