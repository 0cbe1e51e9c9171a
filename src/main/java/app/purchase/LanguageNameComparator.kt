package app.purchase

import android.content.Context
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.CountryInfo

/**
 * Orders the composer's selector entries by their names as the context shows them: kind 0
 * compares countries, any other kind languages. An entry without a name resource sorts by its
 * plain name.
 */
class LanguageNameComparator(val context: Context?, val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        0 -> nameOf(first as CountryInfo).compareTo(nameOf(second as CountryInfo))
        else -> nameOf(first as LanguageInfo).compareTo(nameOf(second as LanguageInfo))
    }

    private fun nameOf(country: CountryInfo): String {
        val resId = country.resourceId
        return if (context != null && resId != null && resId != 0) context.getString(resId) else country.name.orEmpty()
    }

    private fun nameOf(language: LanguageInfo): String =
        if (context != null && language.resourceId != 0) context.getString(language.resourceId) else language.name.orEmpty()
}
