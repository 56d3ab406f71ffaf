package h0;

import android.os.LocaleList;

/**
 * An app locale list; {@link #a} gives its comma-separated language tags.
 */
public final class j_2 {
    public final Tags a;

    private j_2(LocaleList locales) {
        this.a = new Tags(locales);
    }

    public static j_2 b(String languageTags) {
        return new j_2(LocaleList.forLanguageTags(languageTags));
    }

    public static final class Tags {
        public final LocaleList locales;

        Tags(LocaleList locales) {
            this.locales = locales;
        }

        public String a() {
            return locales.toLanguageTags();
        }
    }
}
