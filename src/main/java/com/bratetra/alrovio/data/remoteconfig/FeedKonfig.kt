/*
 * Feed settings from a preference store: premium card type, quick point label position and colors,
 * and flags for tabs and live streamers. Colors arrive as one JSON string that is parsed into
 * QuickPointLabelColor.
 */
package com.bratetra.alrovio.data.remoteconfig

import com.google.gson.JsonParser
import konfig.PreferenceStore
import konfigdelegate.booleanKey
import konfigdelegate.stringKey

object FeedKonfig :
    PreferenceStore {
    val premiumCardType: String by stringKey("feed_premium_card_type", "a")
    val quickPointLabelPosition by stringKey("feed_quick_point_label_position", "top")
    private val quickPointLabelColorString by stringKey(
        name = "feed_quick_point_label_color",
        defaultValue = """{ "background": "#edfdf9", "text": "#15cba3" }"""
    )
    val shouldShowRecommendedTab by booleanKey("should_show_recommended_tab", false)

    /**
     * Parsed once on first access and cached, so later changes to the stored string are not
     * reread.
     */
    val quickPointLabelColor by lazy {
        JsonParser.parseString(quickPointLabelColorString).asJsonObject.run {
            val background = this.get("background").asString
            val text = this.get("text").asString
            QuickPointLabelColor(background, text)
        }
    }

    val shouldShowLiveStreamerList by booleanKey("feed_show_live_streamer_list", true)

    /**
     * Card type values; premiumCardType defaults to the same value as TYPE_A.
     */
    const val TYPE_A = "a"
    const val TYPE_B = "b"
    const val TYPE_C = "c"

    class QuickPointLabelColor(val background: String, val text: String)
}
