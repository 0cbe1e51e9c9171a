/*
 * Holds a profile pop-up event shaped as Puree log fields: a lateinit type and a lateinit params,
 * where params carries a live id and a profile user id. No constructor takes values and nothing in
 * this code assigns them.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class ProfilePopUpLogs() : PureeLog {

    @SerializedName("params")
    private lateinit var params: ProfilePopUpParams

    @SerializedName("type")
    private lateinit var type: String

    class ProfilePopUpParams() {
        /**
         * Both ids start at 0 rather than being lateinit, so an unassigned params object still
         * compares, hashes and prints.
         */
        @SerializedName("live_id")
        private var liveId: Long = 0

        @SerializedName("profile_user_id")
        private var profileUserId: Long = 0

        @SerializedName("test")
        private var test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfilePopUpParams) return false

            if (liveId != other.liveId) return false
            if (profileUserId != other.profileUserId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = liveId.hashCode()
            // With liveId 1 and profileUserId 2 the result is 31 * 1 + 2 = 33; two fresh instances
            // both hash to 0.
            result = 31 * result + profileUserId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(liveId=$liveId, profileUserId=$profileUserId)"
        }
    }

    /**
     * Only params is compared; reaching it while it is unassigned throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfilePopUpLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "ProfilePopUpLogs(params=$params)"
    }
}
