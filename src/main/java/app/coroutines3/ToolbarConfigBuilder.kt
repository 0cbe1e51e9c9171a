package app.coroutines3

import app.feed.FeedFragment
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo

/**
 * A feed list's arguments: its feed, the fragment that shows it, its "feed_seen" flag and the
 * signed-in user. FeedFragment hands it to the factory of its item manager (MultiFactory kind 21)
 * and to the provider of its context. (The other callers of this name mean the library's
 * CustomTabsIntent.Builder.)
 */
class ToolbarConfigBuilder(
    val feedInfo: FeedInfo,
    val fragment: FeedFragment,
    val flag: Boolean,
    val user: UserPrefEntity,
)
