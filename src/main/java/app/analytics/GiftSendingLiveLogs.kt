/*
 * Describes a gift-sending event in a live as a Puree log. Gson writes the fixed
 * "gift_sending_live" type and a params object with coin and redirect flags, the live id, a step
 * name and a fixed "in_live" source.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * No equals or hashCode override at this level, so two logs compare by identity even when their
 * params are equal.
 */
class GiftSendingLiveLogs(
    @SerializedName("params")
    private val params: GiftSendingLiveParams
    ): PureeLog {
    @SerializedName("type")
    private val type: String = "gift_sending_live"

    class GiftSendingLiveParams(
        @SerializedName("has_coin")
        private val hasCoin: Boolean,
        @SerializedName("redirect")
        private val redirect: Boolean,
        @SerializedName("live_id")
        private val liveId: Long,
        @SerializedName("step")
        private val step: String
    ) {
        @SerializedName("source")
        private val source = "in_live"

        @Suppress("unused")
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GiftSendingLiveParams) return false

            if (hasCoin != other.hasCoin) return false
            if (redirect != other.redirect) return false
            if (source != other.source) return false
            if (liveId != other.liveId) return false
            if (step != other.step) return false

            return true
        }

        override fun hashCode(): Int {
            // Boolean hashes are 1231 for true and 1237 for false, so hasCoin true starts the sum
            // at 1231 before redirect, source, liveId and step fold in.
            var result = hasCoin.hashCode()
            result = 31 * result + redirect.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + liveId.hashCode()
            result = 31 * result + step.hashCode()
            return result
        }

        override fun toString(): String {
            return "Params(hasCoin=$hasCoin, redirect=$redirect, source=$source, liveId=$liveId, step=$step)"
        }
    }
}
