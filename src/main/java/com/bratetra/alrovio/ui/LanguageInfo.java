/*
 * Holds one language's id, name, locale text, string and phonetic resource ids and an optional
 * Locale; the package-private constructor leaves localeCode null.
 */
package com.bratetra.alrovio.ui;

import java.util.Locale;

public class LanguageInfo {
    public String id;
    public String name;
    public String locale;
    public int resourceId;
    public int phoneticResId;
    public Locale localeCode;

    public LanguageInfo() {

    }

    LanguageInfo(String id, String name, String locale, int resourceId, int phoneticResId) {
        this.id = id;
        this.name = name;
        this.locale = locale;
        this.resourceId = resourceId;
        this.phoneticResId = phoneticResId;
        this.localeCode = null;
    }

    public LanguageInfo(String id, String name, String locale, int resourceId, int phoneticResId, Locale localeCode) {
        this.id = id;
        this.name = name;
        this.locale = locale;
        this.resourceId = resourceId;
        this.phoneticResId = phoneticResId;
        this.localeCode = localeCode;
    }

    /**
     * Parses the string id, so an id of "12" gives 12L, while a null or non-numeric id throws
     * NumberFormatException.
     */
    public long getLongId() {
        return Long.valueOf(id);
    }
}
