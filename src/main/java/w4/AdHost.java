package w4;

import com.google.android.gms.internal.ads.jv;

/**
 * Owner of an ad delegate that AdListener (as an aw) tells about ad events.
 */
public class AdHost {

    public jv adDelegate;
}
