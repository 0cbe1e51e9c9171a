/*
 * Holds a list and a mode and serves three callbacks. As a listener event in mode 0 it hands the
 * list to a PlayerListener. As a tab configurator it reads the list as LiveFeedFilter values
 * indexed by tab position and sets each tab's label and, for one filter, an icon. As a download
 * callback it passes the list and the downloaded file to ModelManager.TaskHandler.b.
 */
package app.controller

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import extensions.instance
import java.io.File
import live.LiveFeedFilter
import media.ListenerEvent
import player.PlayerListener
import support.Helpers
import ui.events.SearchTab
import tabs.TabConfigurator
import tracking.TrackingListener
import tracking.TrackingSession

class TabBinder(
    val items: List<Any?>,
    val mode: Int,
) : ListenerEvent,
    FileDownloadTask.Callback,
    TabConfigurator {

    // The session is not kept; this form always runs in mode 1.
    constructor(session: TrackingSession, items: List<Any?>) : this(items, 1)

    override fun invoke(p1: Any?) {
        if (mode != 0) {
            (p1 as TrackingListener).javaClass
            return
        }

        (p1 as PlayerListener).onItemsChanged(items)
    }

    override fun configureTab(tab: SearchTab, position: Int) {
        // Position must be a valid index into items, and the element there must be a
        // LiveFeedFilter, or this throws.
        val item = items.get(position) as LiveFeedFilter
        // Coin filters are shown as plain ranges, so Coins2To9 becomes "2~9" and Coins100AndMore
        // becomes "100~".
        val label = when (item) {
            LiveFeedFilter.Undefined -> ""
            LiveFeedFilter.All -> AppController.instance().applicationContext.resources
                .getString(R.string.live_stream_feed_all_live)
            LiveFeedFilter.Coins1 -> "1"
            LiveFeedFilter.Coins2To9 -> "2~9"
            LiveFeedFilter.Coins10To99 -> "10~99"
            LiveFeedFilter.Coins100AndMore -> "100~"
        }

        tab.setText(label)
        // Only Undefined gets an icon, and its label is empty, so that tab shows the icon alone.
        val icon = if (item == LiveFeedFilter.Undefined) R.drawable.icon_live_gift_selection_history else null
        if (icon != null) {
            // Setting the icon needs the tab's parent context, so an unattached tab fails here.
            val parent = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            tab.icon = Helpers.getDrawable(parent.context, icon)
            val layout: TabLayout = tab.parent
            if (layout.N == 1 || layout.Q == 2) {
                layout.o(true)
            }

            // The tab view may be null, so the refresh is skipped when it is absent.
            tab.view?.update()
        }
    }

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.b(items, file)
    }
}
