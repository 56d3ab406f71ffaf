/*
 * Base class with one mutable delegate field, null until assigned.
 */
package w4;

import com.google.android.gms.internal.ads.AdDelegate;

/**
 * Owner of an ad delegate that AdListener (as an AdEventListener) tells about ad events.
 */
public class AdHost {

    public AdDelegate adDelegate;
}
