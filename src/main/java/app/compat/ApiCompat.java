/*
 * Static wrappers that forward straight to framework APIs: content-trigger delays and URIs on a
 * JobInfo.Builder, building and comparing a LocaleList, and fetching the system hand pointer icon.
 * No state is kept, so each method can be called at any time and in any order.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.Context;
import android.os.LocaleList;
import android.view.PointerIcon;

import java.util.Locale;

public abstract class ApiCompat {
    public static void setContentMaxDelay(JobInfo.Builder builder, long ms) {
        builder.setTriggerContentMaxDelay(ms);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void doNothing() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long ms) {
        builder.setTriggerContentUpdateDelay(ms);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * Calls equals on the second argument, so that one must be non-null; the first may be any
     * object, and by the equals contract a null there gives false.
     */
    public static boolean equalsLocaleList(Object vararg, LocaleList configuration) {
        return configuration.equals(vararg);
    }
}
