// Stand-in for the AppLovin SDK: the configuration handed to the init listener (carries nothing).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
