/*
 * Holds a scroll event shaped as Puree log fields: a type string and a params object with section,
 * isDown and ab strings. All are lateinit, no constructor takes values and nothing in this code
 * assigns them.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class PremiumLpScrollEventLogs(): PureeLog {

    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("params")
    private lateinit var params: PremiumLpScrollEventParams

    class PremiumLpScrollEventParams() {
        @SerializedName("section")
        private lateinit var section: String

        /**
         * isDown is a String, not a Boolean, so whatever text is assigned is written as-is under
         * the "is_down" key.
         */
        @SerializedName("is_down")
        private lateinit var isDown: String

        @SerializedName("ab")
        private lateinit var ab: String

        @SerializedName("test")
        private var test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PremiumLpScrollEventParams) return false

            if (section != other.section) return false
            if (isDown != other.isDown) return false
            if (ab != other.ab) return false

            return true
        }

        override fun hashCode(): Int {
            var result = section.hashCode()
            result = 31 * result + isDown.hashCode()
            result = 31 * result + ab.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(section=$section, isDown=$isDown, ab=$ab)"
        }
    }

    /**
     * Only params is compared, so two logs with different type values are equal. Like hashCode and
     * toString, it throws UninitializedPropertyAccessException if params was never assigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumLpScrollEventLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "PremiumLPScrollEventLogs(params=$params)"
    }
}
