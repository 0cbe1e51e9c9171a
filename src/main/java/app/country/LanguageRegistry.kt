/*
 * Holds a fixed table of supported languages, keyed by numeric-string id, and answers lookups on
 * it. The table is filled once, when the object is first used, and the methods here only read it.
 * toLanguageId turns a device language code into an id, and toLanguageEntity turns that id into a
 * Long and wraps it as a native LanguageEntity. The other methods go the other way: from an Int or
 * Long id, converted with toString, back to the table entry, its Locale or its resourceId, or they
 * test the id against a fixed set. An id with no entry gives null from getLanguageById,
 * getLanguageByLong and getLocale, but makes getLanguageOrder throw.
 */
package app.country

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.LanguageEntity
import locale.LocaleConstants
import logging.ErrorReporter
import util.NumericKeyComparator
import java.util.Locale
import java.util.TreeMap

/**
 * The app's supported languages, indexed by a string id.
 */
object LanguageRegistry {

    /**
     * Map<id, LanguageInfo> backed by a TreeMap ordered by [NumericKeyComparator].
     */
    val languages: TreeMap<String, LanguageInfo> =
        TreeMap<String, LanguageInfo>(NumericKeyComparator(19)).apply {
        // Each key matches the id passed as the first constructor argument, so a lookup by key
        // returns an entry whose id equals that key. Ids run from 1 to 113 with no gaps, so
        // toString of any Int or Long outside that range finds nothing. This entry and most others
        // use the form that takes two resource ids and then two strings.
        put("1", LanguageInfo("1", R.string.Afrikaans, R.string.Afrikaans, "Afrikaans", "af"))
        put("2", LanguageInfo("2", R.string.Albanian, R.string.Albanian, "Albanian", "sq"))
        put("3", LanguageInfo("3", R.string.Arabic, R.string.Arabic, "Arabic", "ar"))
        put("4", LanguageInfo("4", R.string.Azerbaijani, R.string.Azerbaijani, "Azerbaijani", "az"))
        put("5", LanguageInfo("5", R.string.Ainu, R.string.Ainu, "Ainu", "ain"))
        put("6", LanguageInfo("6", R.string.Armenian, R.string.Armenian, "Armenian", "hy"))
        put("7", LanguageInfo("7", R.string.Aymara, R.string.Aymara, "Aymara", "ay"))
        // Carries the same code, az, as id 4. A search that takes the first match by code
        // therefore reaches only whichever of the two the comparator orders first.
        put("8", LanguageInfo("8", R.string.Azeri, R.string.Azeri, "Azeri", "az"))
        put("9", LanguageInfo("9", R.string.Basque, R.string.Basque, "Basque", "eu"))
        put("10", LanguageInfo("10", R.string.Belarusian, R.string.Belarusian, "Belarusian", "be"))
        put("11", LanguageInfo("11", R.string.Bengali, R.string.Bengali, "Bengali", "bn"))
        put("12", LanguageInfo("12", R.string.Bosnian, R.string.Bosnian, "Bosnian", "bs"))
        put("13", LanguageInfo("13", R.string.Bulgarian, R.string.Bulgarian, "Bulgarian", "bg"))
        put("14", LanguageInfo("14", R.string.Catalan, R.string.Catalan, "Catalan", "ca"))
        put("15", LanguageInfo("15", R.string.Cherokee, R.string.Cherokee, "Cherokee", "chr"))
        put("16", LanguageInfo("16", R.string.Croatian, R.string.Croatian, "Croatian", "hr"))
        put("17", LanguageInfo("17", R.string.Czech, R.string.Czech, "Czech", "cs"))
        put("18", LanguageInfo("18", R.string.Danish, R.string.Danish, "Danish", "da"))
        put("19", LanguageInfo("19", R.string.Dutch_Netherlands, R.string.Dutch_Netherlands, "Dutch (Netherlands)", "nl"))
        put("20", LanguageInfo("20", R.string.Dutch_Belgium, R.string.Dutch_Belgium, "Dutch (Belgium)", "nl-be"))
        // Some entries, starting here, use a second constructor form: a name and a tag such as
        // en-gb come first, then the two resource ids and a LocaleConstants value. Only entries in
        // this form carry a LocaleConstants value.
        put("21", LanguageInfo("21", "English (UK)", "en-gb", R.string.English_UK, R.string.English_UK, LocaleConstants.english))
        put("22", LanguageInfo("22", "English (US)", "en-US", R.string.English_US, R.string.English_US, LocaleConstants.english))
        put("23", LanguageInfo("23", R.string.Esperanto, R.string.Esperanto, "Esperanto", "eo"))
        put("24", LanguageInfo("24", R.string.Estonian, R.string.Estonian, "Estonian", "et"))
        put("25", LanguageInfo("25", R.string.Faroese, R.string.Faroese, "Faroese", "fo"))
        put("26", LanguageInfo("26", R.string.Finnish, R.string.Finnish, "Finnish", "fi"))
        put("27", LanguageInfo("27", "French (Canada)", "fr-CA", R.string.French_Canada, R.string.French_Canada, LocaleConstants.french))
        put("28", LanguageInfo("28", "French (France)", "fr-FR", R.string.French_France, R.string.French_France, LocaleConstants.french))
        put("29", LanguageInfo("29", R.string.Frisian, R.string.Frisian, "Frisian", "fy"))
        put("30", LanguageInfo("30", R.string.Galician, R.string.Galician, "Galician", "gl"))
        put("31", LanguageInfo("31", R.string.Georgian, R.string.Georgian, "Georgian", "ka"))
        put("32", LanguageInfo("32", "German", "de", R.string.German, R.string.German, LocaleConstants.german))
        put("33", LanguageInfo("33", R.string.Greek, R.string.Greek, "Greek", "el"))
        put("34", LanguageInfo("34", R.string.Guarani, R.string.Guarani, "Guarani", "gn"))
        put("35", LanguageInfo("35", R.string.Gujarati, R.string.Gujarati, "Gujarati", "gu"))
        put("36", LanguageInfo("36", R.string.Haitian, R.string.Haitian, "Haitian", "ht"))
        put("37", LanguageInfo("37", R.string.Hawaiian, R.string.Hawaiian, "Hawaiian", "haw"))
        put("38", LanguageInfo("38", R.string.Hebrew, R.string.Hebrew, "Hebrew", "he"))
        put("39", LanguageInfo("39", R.string.Hindi, R.string.Hindi, "Hindi", "hi"))
        put("40", LanguageInfo("40", R.string.Hungarian, R.string.Hungarian, "Hungarian", "hu"))
        put("41", LanguageInfo("41", R.string.Icelandic, R.string.Icelandic, "Icelandic", "is"))
        put("42", LanguageInfo("42", R.string.Indonesian, R.string.Indonesian, "Indonesian", "in"))
        put("43", LanguageInfo("43", R.string.Irish, R.string.Irish, "Irish", "ga"))
        put("44", LanguageInfo("44", "Italian", "it", R.string.Italian, R.string.Italian, LocaleConstants.italian))
        put("45", LanguageInfo("45", "Japanese", "ja", R.string.Japanese, R.string.Japanese, LocaleConstants.japanese))
        put("46", LanguageInfo("46", R.string.Javanese, R.string.Javanese, "Javanese", "jv"))
        put("47", LanguageInfo("47", R.string.Kannada, R.string.Kannada, "Kannada", "kn"))
        put("48", LanguageInfo("48", R.string.Kazakh, R.string.Kazakh, "Kazakh", "kk"))
        put("49", LanguageInfo("49", R.string.Khmer, R.string.Khmer, "Khmer", "km"))
        put("50", LanguageInfo("50", R.string.Klingon, R.string.Klingon, "Klingon", "tlh"))
        put("51", LanguageInfo("51", "Korean", "ko", R.string.Korean, R.string.Korean, LocaleConstants.korean))
        put("52", LanguageInfo("52", R.string.Kurdish, R.string.Kurdish, "Kurdish", "ku"))
        put("53", LanguageInfo("53", R.string.Laotian, R.string.Laotian, "Laotian", "lo"))
        put("54", LanguageInfo("54", R.string.Latin, R.string.Latin, "Latin", "la"))
        put("55", LanguageInfo("55", R.string.Latvian, R.string.Latvian, "Latvian", "lv"))
        put("56", LanguageInfo("56", R.string.Limburgish, R.string.Limburgish, "Limburgish", "li"))
        put("57", LanguageInfo("57", R.string.Lithuanian, R.string.Lithuanian, "Lithuanian", "lt"))
        put("58", LanguageInfo("58", R.string.Macedonian, R.string.Macedonian, "Macedonian", "mk"))
        put("59", LanguageInfo("59", R.string.Malagasy, R.string.Malagasy, "Malagasy", "mg"))
        put("60", LanguageInfo("60", R.string.Malay, R.string.Malay, "Malay", "ms"))
        put("61", LanguageInfo("61", R.string.Malayalam, R.string.Malayalam, "Malayalam", "ml"))
        // Shares the code ms with id 60, so a lookup by code that stops at the first match returns
        // only one of the two.
        put("62", LanguageInfo("62", R.string.Malaysian, R.string.Malaysian, "Malaysian", "ms"))
        put("63", LanguageInfo("63", R.string.Maltese, R.string.Maltese, "Maltese", "mt"))
        put("64", LanguageInfo("64", R.string.Marathi, R.string.Marathi, "Marathi", "mr"))
        put("65", LanguageInfo("65", R.string.Mongolian, R.string.Mongolian, "Mongolian", "mn"))
        put("66", LanguageInfo("66", R.string.Nepali, R.string.Nepali, "Nepali", "ne"))
        put("67", LanguageInfo("67", R.string.Northern_Sami, R.string.Northern_Sami, "Northern Sami", "se"))
        put("68", LanguageInfo("68", R.string.Norwegian_bokmal, R.string.Norwegian_bokmal, "Norwegian (bokmal)", "nb"))
        put("69", LanguageInfo("69", R.string.Norwegian_nynorsk, R.string.Norwegian_nynorsk, "Norwegian (nynorsk)", "nn"))
        put("70", LanguageInfo("70", R.string.Pashto, R.string.Pashto, "Pashto", "ps"))
        put("71", LanguageInfo("71", R.string.Persian, R.string.Persian, "Persian", "fa"))
        put("72", LanguageInfo("72", "Polish", "pl", R.string.Polish, R.string.Polish, LocaleConstants.polish))
        put("73", LanguageInfo("73", "Portuguese (Brazil)", "pt-BR", R.string.Portuguese_Brazil, R.string.Portuguese_Brazil, LocaleConstants.portuguese))
        put("74", LanguageInfo("74", "Portuguese (Portugal)", "pt", R.string.Portuguese_Portugal, R.string.Portuguese_Portugal, LocaleConstants.portuguese))
        put("75", LanguageInfo("75", R.string.Punjabi, R.string.Punjabi, "Punjabi", "pa"))
        put("76", LanguageInfo("76", R.string.Quechua, R.string.Quechua, "Quechua", "qu"))
        put("77", LanguageInfo("77", R.string.Romanian, R.string.Romanian, "Romanian", "ro"))
        put("78", LanguageInfo("78", R.string.Romansh, R.string.Romansh, "Romansh", "rm"))
        put("79", LanguageInfo("79", "Russian", "ru", R.string.Russian, R.string.Russian, LocaleConstants.russian))
        put("80", LanguageInfo("80", R.string.Sanskrit, R.string.Sanskrit, "Sanskrit", "sa"))
        put("81", LanguageInfo("81", R.string.Serbian, R.string.Serbian, "Serbian", "sr"))
        put("82", LanguageInfo("82", "Simplified Chinese (China)", "zh-Hans", R.string.Simplified_Chinese_China, R.string.Simplified_Chinese_China, LocaleConstants.simplifiedChinese))
        put("83", LanguageInfo("83", R.string.Slavic, R.string.Slavic, "Slavic", "sla"))
        put("84", LanguageInfo("84", R.string.Slovak, R.string.Slovak, "Slovak", "sk"))
        put("85", LanguageInfo("85", R.string.Slovenian, R.string.Slovenian, "Slovenian", "sl"))
        put("86", LanguageInfo("86", R.string.Somali, R.string.Somali, "Somali", "so"))
        put("87", LanguageInfo("87", "Spanish (Chile)", "es-CL", R.string.Spanish_Chile, R.string.Spanish_Chile, LocaleConstants.spanish))
        put("88", LanguageInfo("88", "Spanish (Colombia)", "es-CO", R.string.Spanish_Colombia, R.string.Spanish_Colombia, LocaleConstants.spanish))
        put("89", LanguageInfo("89", "Spanish (Mexico)", "es-MX", R.string.Spanish_Mexico, R.string.Spanish_Mexico, LocaleConstants.spanish))
        put("90", LanguageInfo("90", "Spanish (Spain)", "es", R.string.Spanish_Spain, R.string.Spanish_Spain, LocaleConstants.spanish))
        put("91", LanguageInfo("91", "Spanish (Venezuela)", "es-VE", R.string.Spanish_Venezuela_, R.string.Spanish_Venezuela_, LocaleConstants.spanish))
        put("92", LanguageInfo("92", R.string.Kiswahili, R.string.Kiswahili, "Kiswahili", "sw"))
        put("93", LanguageInfo("93", R.string.Swedish, R.string.Swedish, "Swedish", "sv"))
        put("94", LanguageInfo("94", R.string.Syriac, R.string.Syriac, "Syriac", "ar-SY"))
        put("95", LanguageInfo("95", R.string.Tagalog, R.string.Tagalog, "Tagalog", "tl"))
        put("96", LanguageInfo("96", R.string.Tajik, R.string.Tajik, "Tajik", "tg"))
        put("97", LanguageInfo("97", R.string.Tamil, R.string.Tamil, "Tamil", "ta"))
        put("98", LanguageInfo("98", R.string.Tatar, R.string.Tatar, "Tatar", "tt"))
        put("99", LanguageInfo("99", R.string.Telugu, R.string.Telugu, "Telugu", "te"))
        put("100", LanguageInfo("100", "Thai", "th", R.string.Thai, R.string.Thai, LocaleConstants.thai))
        put("101", LanguageInfo("101", R.string.Tibet, R.string.Tibet, "Tibet", "bo"))
        // Both Traditional Chinese entries, 102 and 103, use a LocaleConstants.traditionalChinese
        // value, as the two English entries 21 and 22 both use LocaleConstants.english. A lookup
        // by that value alone cannot tell such a pair apart.
        put("102", LanguageInfo("102", "Traditional Chinese (Hong Kong)", "zh-Hant_HK", R.string.Traditional_Chinese_Hong_Kong, R.string.Traditional_Chinese_Hong_Kong, LocaleConstants.traditionalChinese))
        put("103", LanguageInfo("103", "Traditional Chinese (Taiwan)", "zh-Hant_TW", R.string.Traditional_Chinese_Taiwan, R.string.Traditional_Chinese_Taiwan, LocaleConstants.traditionalChinese))
        put("104", LanguageInfo("104", R.string.Tongan, R.string.Tongan, "Tongan", "to"))
        put("105", LanguageInfo("105", "Turkish", "tr", R.string.Turkish, R.string.Turkish, LocaleConstants.turkish))
        put("106", LanguageInfo("106", R.string.Ukrainian, R.string.Ukrainian, "Ukrainian", "uk"))
        put("107", LanguageInfo("107", R.string.Urdu, R.string.Urdu, "Urdu", "ur"))
        put("108", LanguageInfo("108", R.string.Uzbek, R.string.Uzbek, "Uzbek", "uz"))
        put("109", LanguageInfo("109", "Vietnamese", "vi", R.string.Vietnamese, R.string.Vietnamese, LocaleConstants.vietnamese))
        put("110", LanguageInfo("110", R.string.Welsh, R.string.Welsh, "Welsh", "cy"))
        put("111", LanguageInfo("111", R.string.Xhosa, R.string.Xhosa, "Xhosa", "xh"))
        put("112", LanguageInfo("112", R.string.Yiddish, R.string.Yiddish, "Yiddish", "yi"))
        put("113", LanguageInfo("113", R.string.Zulu, R.string.Zulu, "Zulu", "zu"))
    }

    /**
     * Map a device locale's language code to our language id.
     * Returns "22" (English (US)) when the code doesn't match a supported language.
     */
    fun toLanguageId(language: String): String = when (language) {
        "es" -> "90"
        "zh" -> "82"
        "fr" -> "28"
        else -> languages.values.firstOrNull { it.locale == language }?.id ?: "22"
    }

    /** Returns the LanguageInfo for the given id, or null if unknown. */
    fun getLanguageById(id: Int): LanguageInfo? =
        languages[id.toString()]

    /** Same as [getLanguageById] but takes a Long language id. */
    fun getLanguageByLong(id: Long): LanguageInfo? = languages[id.toString()]

    /** Locale for the id, or null if unknown or the lookup fails. */
    fun getLocale(l: Long?): Locale? {
        // A null id makes l!! throw NullPointerException, which is a RuntimeException. Null input
        // therefore lands in the catch, is reported, and yields null, the same result as an
        // unknown id.
        try {
            val key = l!!.toString()
            // Returns null for an id with no entry, such as 0 or 114, and for an entry whose
            // localeCode is null. Each check repeats the map lookup rather than holding the entry.
            if (languages[key] == null || languages[key]?.localeCode == null) return null
            return (languages[key]?.localeCode)
        } catch (e: RuntimeException) {
            // If the crash reporter is not set up, getInstance throws from inside the catch block and the
            // exception escapes getLocale instead of returning null.
            FirebaseCrashlytics.getInstance()
            FirebaseCrashlytics.getInstance().recordException(e)
            // Reports the same exception to the app's own ErrorReporter as well as to Crashlytics,
            // then swallows it, so callers only ever see null.
            ErrorReporter.instance.report(e)
            return null
        }
    }

    /**
     * Returns the resourceId of the entry for the id. An id with no entry, such as 0 or 114, makes
     * the !! throw NullPointerException instead of giving a default, so callers must pass an id
     * that exists in the table.
     */
    fun getLanguageOrder(id: Long): Int {
        val languageInfo = languages[id.toString()]!!
        return languageInfo.resourceId
    }

    /** Whether the id belongs to a CJK language. */
    fun isCjkLanguage(l: Long?): Boolean =
        l == 45L || l == 51L || l == 82L || l == 102L || l == 103L

    /**
     * Maps a (country, locale) pair from the device to a [LanguageEntity].
     * For English-language devices the language is chosen from the country code.
     */
    fun toLanguageEntity(country: String, locale: Locale): LanguageEntity {
        // Locale.ENGLISH.language is "en", so only devices whose language is English consult the
        // country table; the locale's region is ignored. For example, country "jp" with an English
        // locale gives 45 (Japanese), and country "in" gives 39 (Hindi).
        val language: Long = if (locale.language == Locale.ENGLISH.language) {
            // Country codes are matched exactly as given, in lower case. An upper-case code such
            // as "JP" matches no branch, so it falls through to toLanguageId("en") and resolves
            // like any other device language, ending at 22 when no entry matches.
            when (country) {
                "cn" -> 82L
                "ru" -> 79L
                "kr" -> 51L
                "jp" -> 45L
                "tw" -> 103L
                "hk" -> 102L
                "vn" -> 109L
                "in" -> 39L
                "np" -> 66L
                "id" -> 42L
                "my" -> 60L
                "mx" -> 89L
                "th" -> 100L
                // Arabic-speaking countries map to Arabic
                "eg", "ma", "sa" -> 3L
                else -> toLanguageId(locale.language).toLong() // Fallback to device language
            }
        } else {
            // Non-English devices are mapped from the language code alone, with the country
            // ignored. For example, a Taiwan device whose language is "zh" still gets 82
            // (Simplified Chinese), because toLanguageId fixes "zh" to 82 before any search.
            // Likewise "es" always gives 90 and "fr" gives 28. For any other code, the first entry
            // in the map's comparator order whose locale equals it wins, or 22 if none does. Every
            // key in the table is numeric, so toLong does not fail on any id that toLanguageId can
            // return.
            toLanguageId(locale.language).toLong()
        }
        // Every entity built here gets learning level 5 (native) and isNative true, whatever the inputs.
        return LanguageEntity(
            languageId = language,
            learningLevelId = 5L,
            isNative = true,
        )
    }
}
