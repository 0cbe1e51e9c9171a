package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import contentpaste.BookmarkAdapter
import app.questiondetail.dialog.ProfileUpdateTask

/**
 * Cases of [ViewModelFactoryProvider]'s fallback that no built file passes, moved as they stood:
 * 1 (app/feed3/FeedFragment, which stays out: app/feed3/HomeFragment hosts
 * app.feed.FeedFragment), 4 and 5 (passed by no own file). Stays out of the build.
 */
internal class ViewModelFactoryProviderLibraryParts(val owner: Fragment, val caseIndex: Int) {
    fun fallback(): ViewModelProvider.Factory =
            when (caseIndex) {
                1 -> (owner as app.feed3.FeedFragment).defaultViewModelProviderFactory
                4 -> (owner as ProfileUpdateTask).defaultViewModelProviderFactory
                5 -> (owner as BookmarkAdapter).defaultViewModelProviderFactory
                else -> throw NotImplementedError()
            }
}
