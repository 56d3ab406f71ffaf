/*
 * At construction, asks the package manager for the store app and keeps a service client only if
 * it is found. The static logger is shared by every instance and by ReviewRequest.
 */
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.Logger;
import service.ServiceClient;

/**
 * Client of the store's in-app review: {@link #serviceClient} is null when no store app is
 * installed, and a request then fails at once.
 */
public final class ReviewClient {

    public static final String STORE_PACKAGE = "com.android.vending";

    public static final Logger logger = new Logger();

    public final String packageName;

    public final ServiceClient serviceClient;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        ServiceClient client = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only signal used.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            client = new ServiceClient(context);
        } catch (PackageManager.NameNotFoundException e) {
            // No store app: no service to ask.
        }
        // Assigned once, after the try, so the final field gets exactly one value on both paths.
        serviceClient = client;
    }
}
