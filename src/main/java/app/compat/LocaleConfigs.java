package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleConfigs {
    public static void copyLocalesIfChanged(Configuration base, Configuration override, Configuration out) {
        LocaleList baseLocales = base.getLocales();
        LocaleList overrideLocales = override.getLocales();

        // When the lists are equal, out is left untouched.
        if (!ApiCompat.equalsLocaleList(overrideLocales, baseLocales)) {
            out.setLocales(overrideLocales);
            // The single-locale field is copied along with the list so the two stay consistent on
            // out.
            out.locale = override.locale;
        }
    }

    public static void setDefaultLocales(h0.j_2 locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.a.a()));
    }

    public static void applyLocales(Configuration config, h0.j_2 locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.a.a()));
    }

    public static h0.j_2 toAppLocales(Configuration configuration) {
        // Passes the locales as a comma-separated language-tag string.
        return h0.j_2.b(configuration.getLocales().toLanguageTags());
    }
}
