/*
 * Logs a URL opened from an answer as a Puree log. Gson writes an "open_url" type tag and an
 * OpenUrlParams object holding the language, the path and three fixed fields.
 */
package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

class OpenUrlLogs(@SerializedName("params") private val params: OpenUrlParams): PureeLog {
    @SerializedName("type") private val type: String = "open_url"

    class OpenUrlParams(
        @SerializedName("lang") private val lang: String,
        @SerializedName("path") private val path: String
    ) {
        /**
         * Constant for every instance, so from never makes two params differ even though equals
         * checks it.
         */
        @SerializedName("from") private val from: String = "answer"
        /**
         * Never assigned, so it stays null; it still takes part in equals, where two nulls match,
         * and it hashes as 0.
         */
        @SerializedName("view_type") private val viewType: String? = null
        @SerializedName("test") private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenUrlParams) return false

            if (lang != other.lang) return false
            if (path != other.path) return false
            if (from != other.from) return false
            if (viewType != other.viewType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = lang.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + from.hashCode()
            // Example: lang "en" gives 3241, and each further field is folded in as 31 * result +
            // hash, with the null viewType adding 0.
            result = 31 * result + (viewType?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(lang=$lang, path=$path, from=$from, viewType=$viewType)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrlLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "OpenUrlLogs(params=$params)"
    }
}
