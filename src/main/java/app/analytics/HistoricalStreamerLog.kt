package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class HistoricalStreamerLog(
    @SerializedName("params") var params: Params
) : PureeLog {
    /**
     * The type is null unless set.
     */
    @SerializedName("type") var type: String? = null

    data class Params(
        @SerializedName("target_user_id") var targetUserId: Long = 0L,
    ) {
        @SerializedName(value = "test")
        var test: String? = null

        // The action is never set, so hashing uses only the target user id and it prints as null
        override fun hashCode(): Int = targetUserId.hashCode()

        /**
         * The text always shows the action as null, whatever the state.
         */
        override fun toString(): String = "Params(action=null, targetUserId=$targetUserId)"
    }
}
