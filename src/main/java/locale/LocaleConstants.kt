/*
 * Gathers fifteen fixed language Locale values in one singleton so callers share the same
 * instances instead of building their own.
 */
package locale

import java.util.Locale

object LocaleConstants {
    val english: Locale = Locale.ENGLISH
    val simplifiedChinese: Locale = Locale.SIMPLIFIED_CHINESE
    val traditionalChinese: Locale = Locale.TRADITIONAL_CHINESE
    val japanese: Locale = Locale.JAPANESE
    val french: Locale = Locale.FRENCH
    /**
     * Languages without a JDK constant are built from a bare language code, so they carry no
     * country part.
     */
    val portuguese: Locale = Locale("pt")
    val spanish: Locale = Locale("es")
    val turkish: Locale = Locale("tr")
    val german: Locale = Locale.GERMAN
    val italian: Locale = Locale.ITALIAN
    val korean: Locale = Locale.KOREAN
    val polish: Locale = Locale("pl")
    val russian: Locale = Locale("ru")
    val thai: Locale = Locale("th")
    val vietnamese: Locale = Locale("vi")

    init {
        // Created but not kept in any field
        Locale("za")
    }
}
