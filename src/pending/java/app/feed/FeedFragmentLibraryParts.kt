package app.feed

import app.analytics.FeedClickLogs
import logging.ErrorReporter

// Another version's member of FeedFragment, moved here as it stood: the click log of a feed item
// whose type names it (FeedClickLogs, and an item type under the shrunk name ErrorReporter, exist
// nowhere in this version, and no row of this version reports a feed item click). Stays out of the
// build.
class FeedFragmentLibraryParts {
    fun trackFeedItemClick(item: ErrorReporter) {
        FeedClickLogs.log(item.type.name)
    }
}
