/*
 * Describes a seasonal premium campaign event as a Puree log. Gson writes the fixed
 * "seasonal_premium_campaign" type and a params object with an extension count, an event name, a
 * place and an optional plan. Outer equality and hashing use only params, since type never varies.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class PremiumSeasonalCampaignLogs(

    @SerializedName("params")
    private val params: PremiumSeasonalCampaignParams

): PureeLog {

    @SerializedName("type")
    private val type = "seasonal_premium_campaign"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumSeasonalCampaignLogs) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "PremiumSeasonalCampaignLogs(params=$params)"
    }

    /**
     * plan may be null: equals treats two null plans as equal and hashCode adds 0 for it.
     */
    class PremiumSeasonalCampaignParams(
        @SerializedName("extension_count")
        private val extensionCount: Int,
        @SerializedName("event")
        private val event: String,
        @SerializedName("place")
        private val place: String,
        @SerializedName("plan")
        private val plan: String?,
    ) {
        @Suppress("unused")
        @SerializedName("test")
        private val test: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PremiumSeasonalCampaignParams) return false

            if (event != other.event) return false
            if (place != other.place) return false
            if (extensionCount != other.extensionCount) return false
            if (plan != other.plan) return false

            return true
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + place.hashCode()
            // An Int is its own hash, so extensionCount 3 adds exactly 3 after the previous total
            // is multiplied by 31.
            result = 31 * result + extensionCount
            result = 31 * result + (plan?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(event=$event, place=$place, extensionCount=$extensionCount, plan=$plan)"
        }
    }
}
