/*
 * Interface for values restorable from a Bundle, with a nested single-method Creator that does the
 * restoring.
 */
package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * A value that can be rebuilt from a Bundle; {@link Creator} does the rebuilding.
 */
public interface Bundleable {

    /**
     * Rebuilds a value from the Bundle it was saved to.
     */
    interface Creator {
        Bundleable fromBundle(Bundle bundle);
    }
}
