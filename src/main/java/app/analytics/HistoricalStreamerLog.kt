package app.analytics

import com.cookpad.puree.PureeLog as AnalyticsEvent
import com.google.gson.annotations.SerializedName as b_2

data class HistoricalStreamerLog(
    @b_2("params") var params: Params
) : AnalyticsEvent {
    /**
     * The type is null unless set.
     */
    @b_2("type") var type: String? = null

    data class Params(
        @b_2("target_user_id") var targetUserId: Long = 0L,
    ) {
        @b_2(value = "test")
        var test: String? = null

        // The action is never set, so hashing uses only the target user id and it prints as null
        override fun hashCode(): Int = targetUserId.hashCode()

        /**
         * The text always shows the action as null, whatever the state.
         */
        override fun toString(): String = "Params(action=null, targetUserId=$targetUserId)"
    }
}
