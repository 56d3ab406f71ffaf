/*
 * Request type extending BaseRequest; its constructor stores none of its arguments.
 */
package app.models;

import app.base.BaseRequest;

public final class RewardedRequest extends BaseRequest
{

    public RewardedRequest(boolean hasConsent, int age, int gender)
    {
    }
}
