// Stand-in for the AppLovin SDK: an ad error handed to the listener.
package com.applovin.mediation;

/**
 * An empty class here, while the SDK's MaxError is an interface with a code and a message.
 */
public class MaxError {
}
