package com.bratetra.alrovio.log.data.event

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/** Sent when the user scrolls the Premium landing page into another section. */
data class PremiumLPScrollEventLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    @SerializedName("type")
    val type: String = "premium_lp_scroll"

    data class Params(
        /** The section of the page scrolled to. */
        @SerializedName("section") val section: String?,
        /** "true" when the page was scrolled down into the section, "false" when up. */
        @SerializedName("is_down") val isDown: String?
    )

    companion object {
        @JvmStatic
        fun send(section: String?, isDown: String?) {
            Puree.send(PremiumLPScrollEventLogs(Params(section, isDown)))
        }
    }
}
