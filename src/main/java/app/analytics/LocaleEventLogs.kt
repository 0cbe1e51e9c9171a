/*
 * Carries a sign-up locale choice as a Puree log. The outer object adds a fixed "sign_up_locale"
 * type tag, and LocaleParams holds the four strings that Gson writes under params.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class LocaleEventLogs(@SerializedName("params") private val params: LocaleParams): PureeLog {
    @SerializedName("type") private val type: String = "sign_up_locale"

    /**
     * All four constructor strings are non-null, and together they define equality and the hash,
     * taken in declaration order.
     */
    class LocaleParams(
        @SerializedName("type") private val type: String,
        @SerializedName("locale") private val locale: String,
        @SerializedName("country") private val country: String,
        @SerializedName("selected") private val selected: String
    ) {
        /**
         * Never set, and ignored by equals, hashCode and toString.
         */
        @SerializedName("test") private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocaleParams) return false

            if (type != other.type) return false
            if (locale != other.locale) return false
            if (country != other.country) return false
            if (selected != other.selected) return false

            return true
        }

        /**
         * Folds the four hashes as ((type * 31 + locale) * 31 + country) * 31 + selected, with Int
         * overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + locale.hashCode()
            result = 31 * result + country.hashCode()
            result = 31 * result + selected.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(type=$type, locale=$locale, country=$country, selected=$selected)"
        }
    }

    /**
     * Two logs are equal exactly when their params are, so the type tag plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleEventLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "LocaleEventLogs(params=$params)"
    }
}
