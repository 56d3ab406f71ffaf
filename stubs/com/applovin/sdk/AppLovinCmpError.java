// Stand-in for the AppLovin SDK: an error of the consent flow (the stand-in flow reports none).
package com.applovin.sdk;

public final class AppLovinCmpError {
}
