// Stand-in for the AppLovin SDK settings: keeps the terms and privacy flow settings.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkSettings {

    private final AppLovinTermsAndPrivacyPolicyFlowSettings flowSettings = new AppLovinTermsAndPrivacyPolicyFlowSettings();

    public AppLovinSdkSettings(Context context) {
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return flowSettings;
    }
}
