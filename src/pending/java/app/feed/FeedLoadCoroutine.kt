/*
 * Reloads one feed page on the IO dispatcher, either after invalidating that feed's cache entry or
 * as a refresh that publishes the filter and page through LiveData.
 */
package app.feed

import app.questions.InMemoryQuestionCache
import com.bratetra.alrovio.R
import feedkind.FeedKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import questions.NormalQuestionGroup
import questions.PriorityQuestionGroup

internal suspend fun FeedViewModel.clearCacheAndLoad(feedId: Long, kind: FeedKind): Pair<PriorityQuestionGroup, NormalQuestionGroup> {
    // Drop the cached entry for this feed before fetching it again.
    when (kind) {
        // Both casts require the repository caches to be InMemoryQuestionCache instances; any
        // other type throws ClassCastException, which clearCacheAndLoad does not catch.
        FeedKind.COUNTRY -> (repository.countryCache as InMemoryQuestionCache).invalidate(feedId)
        FeedKind.LANGUAGE -> (repository.languageCache as InMemoryQuestionCache).invalidate(feedId)
    }
    return withContext(Dispatchers.IO) {
        loadFeedPage(feedId, kind)
    }
}

internal suspend fun FeedViewModel.refreshFeed(feedId: Long, kind: FeedKind) {
    try {
        refreshingLive.postValue(true)
        val (priority, normal) = withContext(Dispatchers.IO) {
            loadFeedPage(feedId, kind)
        }
        // The filter is posted before the page, and scroll restore follows clearing the refreshing
        // flag.
        filterLive.postValue(priority.filter)
        feedLive.postValue(Pair(priority, normal))
        refreshingLive.postValue(false)
        scrollStateLive.postValue(FeedAction.RESTORE_SCROLL_STATE)
    } catch (e: CancellationException) {
        // Ignore
    } catch (e: Exception) {
        errorLive.postValue(R.string.error_common_message)
        refreshingLive.postValue(false)
    }
}
