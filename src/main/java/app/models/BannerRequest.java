/*
 * Request type extending BaseRequest; its constructor stores none of its arguments.
 */
package app.models;

import app.base.BaseRequest;

public final class BannerRequest extends BaseRequest
{

    public BannerRequest(boolean hasConsent, int age, int gender)
    {
    }
}
