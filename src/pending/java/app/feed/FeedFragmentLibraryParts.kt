package app.feed

import app.analytics.FeedClickLogs
import logging.ErrorReporter

// Another version's members of FeedFragment, moved here as they stood: the click log of a feed item
// whose type names it (FeedClickLogs, and an item type under the shrunk name ErrorReporter, exist
// nowhere in this version, and no row of this version reports a feed item click), and the
// feedHelper field, which no file reads (its type DeleteStripesTask is, in this version, the
// sign-in outcome of app.util4). Stays out of the build.
class FeedFragmentLibraryParts {
    var feedHelper: DeleteStripesTask? = null

    fun trackFeedItemClick(item: ErrorReporter) {
        FeedClickLogs.log(item.type.name)
    }
}
