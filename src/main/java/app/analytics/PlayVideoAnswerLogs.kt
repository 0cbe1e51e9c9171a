/*
 * Describes a video-answer playback event as a Puree log with the fixed type "play_video_answer"
 * and a Params record serialized under "params".
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class PlayVideoAnswerLogs(@SerializedName("params")
                               private val params: Params) : PureeLog {
    @SerializedName("type")
    private val type = "play_video_answer"

    /**
     * Only questionId is required. answerId and videoId may be null, and event is a free string
     * chosen by the caller.
     */
    data class Params(@SerializedName("event")
                      private val event: String,
                      @SerializedName("question_id")
                      private val questionId: Long,
                      @SerializedName("answer_id")
                      private val answerId: Long?,
                      @SerializedName("video_id")
                      private val videoId: Long?) {

        @SerializedName("test")
        private val test: String? = null
    }
}
