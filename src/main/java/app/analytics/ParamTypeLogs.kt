package app.analytics

import com.google.gson.annotations.SerializedName
import com.cookpad.puree.PureeLog

/**
 * Every field is private, null and never assigned here, so an instance serializes with no set
 * values.
 */
class ParamTypeLogs : PureeLog {

    @SerializedName("params")
    private var params: Params? = null

    @SerializedName("type")
    private var type: String? = null

    class Params {
        @SerializedName("type")
        private var type: String? = null

        @SerializedName("test")
        private var test: String? = null

        /**
         * Equality compares only type; test is ignored, so instances differing only in test are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return type == other.type
        }

        /**
         * Returns zero when type is null, which is the initial state, consistent with equals
         * treating two null types as equal.
         */
        override fun hashCode(): Int = type?.hashCode() ?: 0

        override fun toString(): String = "Params(type=$type)"
    }
}
