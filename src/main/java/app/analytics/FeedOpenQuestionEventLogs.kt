/*
 * Records a feed question event as a Puree log, and Gson writes the private fields under their
 * annotated keys, giving a fixed type beside a params object.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class FeedOpenQuestionEventLogs(
    @SerializedName("params") private val params: Params,
) : PureeLog {
    @SerializedName("type")
    private val type: String = "feed_open_question"

    /**
     * Every constructor argument is required, so each logged event must supply all nine values,
     * including the position and the quick point label position.
     */
    data class Params(
        @SerializedName("question_id") private val questionId: Long,
        @SerializedName("is_prior") private val isPrior: Boolean,
        @SerializedName("is_second_opinion") private val isSecondOpinion: Boolean,
        @SerializedName("is_awaiting") private val isAwaiting: Boolean,
        @SerializedName("event") private val event: String,
        @SerializedName("position") private val position: Int,
        @SerializedName("question_type") private val questionType: String,
        @SerializedName("question_type_id") private val questionTypeId: Long,
        @SerializedName("quick_point_label_position") private val quickPointLabelPosition: String,
    ) {
        @SerializedName("test")
        private val testGroup: String? = null
    }
}
