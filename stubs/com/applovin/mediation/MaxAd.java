// Stand-in for the AppLovin SDK: an ad handed to the listener (these machines reach no ad network).
package com.applovin.mediation;

/**
 * An empty class here, while the AppLovin SDK's MaxAd is an interface that carries ad details.
 */
public class MaxAd {
}
