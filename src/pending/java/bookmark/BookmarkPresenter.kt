/*
 * Owns the bookmark screen's searchState and coroutine scope, and turns searches into loader runs
 * and row clicks into router calls.
 */
package bookmark

import app.async.CoroutineTaskLambda
import com.bratetra.alrovio.data.entity.BookmarkEntity
import app.async2.JobUtils
import g5.BookmarkRouter
import app.questiondetail.VoteApiRepository
import x6.BookmarkState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BookmarkPresenter(val view: BookmarkFragment, val router: BookmarkRouter, val useCase: VoteApiRepository) : CoroutineScope {
    /**
     * SupervisorJob stops a failed child from cancelling the scope, and Main lets loader results
     * touch views directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.Main)

    /**
     * Starts as a Job so search can cancel it unconditionally on the first call.
     */
    private var searchJob: Job = JobUtils.emptyJob
    val searchState = BookmarkState(0)

    init {
        searchState.bookmarks = emptyList()
        searchState.page = 1
        searchState.query = ""
        searchState.suggestions = emptyList()
    }
    fun search(query: String, immediate: Boolean) {
        searchJob.cancel()
        // Only an immediate empty query takes this branch, and it leaves searchState untouched.
        // search("", false) or any non-empty query resets paging and reloads page 1.
        if (immediate && query.isEmpty()) {
            searchJob = launch(block = CoroutineTaskLambda(this, query, null, 7))

        } else {
            searchState.query = query
            with(searchState) {
                bookmarks = emptyList()
                page = 1
                isEndReached = false
            }

            // This load is stored in searchJob, so a later search call cancels it.
            searchJob = launch { BookmarkLoader.load(this@BookmarkPresenter) }
        }
    }

    fun onClickBookmark(bookmark: BookmarkEntity) {
        router.openBookmark(bookmark)
    }

    fun onClickProfileImage(userId: Long?) {
        router.openProfile(userId)
    }

}
