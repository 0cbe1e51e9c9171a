/*
 * Defines the coin and gift event log built by CoinFlowLogger. The caller chooses its type string,
 * and its Params carry the coin balance, the step and optional gift details.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

data class CoinGiftLogs(@SerializedName("type")
                        private val type: String,
                        @SerializedName("params")
                        private val params: Params): PureeLog {
    /**
     * source, answerId and redirect default to null, so purchase logs can pass only hasCoin and
     * step.
     */
    data class Params(@SerializedName("has_coin")
                                  private val hasCoin: Long,
                                  @SerializedName("step")
                                  private val step: String,
                                  @SerializedName("source")
                                  private val source: String? = null,
                                  @SerializedName("answer_id")
                                  private val answerId: Long? = null,
                                  @SerializedName("redirect")
                                  private val redirect: Boolean? = null) {

        @SerializedName("test")
        private val test: String? = null
    }
}
