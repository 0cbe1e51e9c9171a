/*
 * Holds a gift introduction event shaped as Puree log fields: a type string and a params object
 * with screen and from strings. All of them are lateinit, no constructor takes values and nothing
 * in this code assigns them.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class GiftIntroductionLogs(): PureeLog {

    @SerializedName("type")
    private lateinit var type: String

    @SerializedName("params")
    private lateinit var params: GiftIntroductionParams

    class GiftIntroductionParams(){
        @SerializedName("screen")
        private lateinit var screen: String

        @SerializedName("from")
        private lateinit var from: String

        @SerializedName("test")
        private var test: String? = null

        /**
         * Reads screen and from directly, so comparing, hashing or printing an instance before
         * they are assigned throws UninitializedPropertyAccessException.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GiftIntroductionParams) return false

            if (screen != other.screen) return false
            if (from != other.from) return false

            return true
        }

        override fun hashCode(): Int {
            var result = screen.hashCode()
            result = 31 * result + from.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(screen=$screen, from=$from)"
        }
    }

    /**
     * Compares type before params; type is lateinit too, so the same unassigned-property exception
     * applies to the outer log.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftIntroductionLogs) return false

        if (type != other.type) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "GiftIntroductionLogs(type=$type, params=$params)"
    }

}
