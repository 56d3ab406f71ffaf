/*
 * Moves locale settings between Configuration, the platform LocaleList and LocaleListCompat,
 * converting between the latter two through language-tag strings.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleConfigs {
    /**
     * Copies the override's locales into out only when they differ from base's; if the lists are
     * equal, out keeps its own values.
     */
    public static void copyLocalesIfChanged(Configuration base, Configuration override, Configuration out) {
        LocaleList baseLocales = base.getLocales();
        LocaleList overrideLocales = override.getLocales();

        if (!ApiCompat.equalsLocaleList(overrideLocales, baseLocales)) {
            out.setLocales(overrideLocales);
            // Keeps the single-locale field in step with the list just copied.
            out.locale = override.locale;
        }
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        // Rebuilds a platform list from the compat list's tags and makes it the process default.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void applyLocales(Configuration config, LocaleListCompat locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static LocaleListCompat toAppLocales(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }
}
