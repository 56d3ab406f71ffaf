/*
 * Request type extending BaseRequest; its constructor stores none of its arguments.
 */
package app.models;

import app.base.BaseRequest;

public final class InterstitialRequest extends BaseRequest
{

    public InterstitialRequest(boolean hasConsent, int age, int gender)
    {
    }
}
