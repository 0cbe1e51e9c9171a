/*
 * Shows a footer while the next page loads on the IO dispatcher, posts any normal questions it
 * finds, and removes the footer on both success and error.
 */
package app.feed

import com.bratetra.alrovio.R
import feedkind.FeedKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Loads the next page and appends its questions below the current ones.
internal suspend fun FeedViewModel.loadFooter(feedId: Long, kind: FeedKind) {
    try {
        scrollStateLive.postValue(FeedAction.ADD_FOOTER)
        val group = withContext(Dispatchers.IO) {
            loadFooterPage(feedId, kind)
        }
        // An empty page posts nothing, so footerLive and itemsAddedLive change only when a page
        // adds questions.
        if (group.normalQuestions.isNotEmpty()) {
            footerLive.postValue(group.normalQuestions)
            itemsAddedLive.postValue(Unit)
        }
        scrollStateLive.postValue(FeedAction.REMOVE_FOOTER)
    } catch (e: CancellationException) {
        // Ignore
    } catch (e: Exception) {
        errorLive.postValue(R.string.error_common_message)
        scrollStateLive.postValue(FeedAction.REMOVE_FOOTER)
    }
}
