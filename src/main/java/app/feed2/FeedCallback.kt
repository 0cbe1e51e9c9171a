package app.feed2

import feed.rows.WelroDorItem

/**
 * What the feed's rows report to the feed screen.
 */
interface FeedCallback {
    /**
     * Opens the premium screen; [source] says where it was opened from.
     */
    fun goToPremium(source: String)

    /**
     * Records that the premium row [item] was shown and then dismissed.
     */
    fun trackImpression(item: WelroDorItem)

    fun filterMenuClick()
}
