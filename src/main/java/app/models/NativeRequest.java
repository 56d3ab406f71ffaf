/*
 * Request type extending BaseRequest; its constructor stores none of its arguments.
 */
package app.models;

import app.base.BaseRequest;

public final class NativeRequest extends BaseRequest
{

    public NativeRequest(boolean hasConsent, int age, int gender)
    {
    }
}
