/*
 * Serves as a callback for several interfaces that share one tabs list. a labels and decorates
 * tabs from GiftTab values, invoke hands the list on when kind is 2, and onComplete passes the
 * list on together with a downloaded file.
 */
package livefeed

import app.codec.p_2

import coin.gift.GiftTab

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.bratetra.alrovio.R

import java.io.File

import splashscreen.f_2
import splashscreen.j_2

import y6.u0_2

/** Shared callback; [kind] selects the body that [invoke] runs. */
class TabConfigurator(
    @JvmField val tabs: List<Any?>,
    @JvmField val kind: Int,
) : FileDownloadTask.Callback, j_2, p_2 {

    /**
     * The secondary constructor ignores source and fixes kind 3.
     */
    constructor(source: g7.a_2, tabs: List<Any?>) : this(tabs, 3)

    /**
     * Position indexes tabs directly, so it must lie within the list. Each GiftTab maps to a
     * label, and NEW gets an empty label plus a history icon.
     */
    override fun a(tab: f_2, position: Int) {
        val giftTab = tabs[position] as GiftTab
        val label = when (giftTab) {
            GiftTab.ALL -> z6.f_2.y().applicationContext.resources.getString(R.string.live_stream_feed_all_live)
            GiftTab.NEW -> ""
            GiftTab.COIN_1 -> "1"
            GiftTab.COIN_2_9 -> "2~9"
            GiftTab.COIN_10_99 -> "10~99"
            GiftTab.COIN_100_ -> "100~"
        }
        tab.b(label)

        val icon = when (giftTab) {
            GiftTab.NEW -> R.drawable.icon_live_gift_selection_history
            else -> null
        }
        if (icon != null) {
            val layout = tab.e ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            tab.a = ou.e_2.A(icon, layout.context)
            if (layout.N == 1 || layout.Q == 2) {
                layout.o(true)
            }
            tab.f?.d()
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            2 -> (o as u0_2).G(tabs)
            else -> o as g7.b_2
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(tabs, file)
    }
}
