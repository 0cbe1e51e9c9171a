package database

import daltevex.LikeDisagreesFragment
import daltevex.LikeDisagreesUsersFragment
import app.question2.UnansweredFeedFragment

/**
 * Runs one deferred action chosen by kind; target must be of the type that kind expects, or the
 * cast throws ClassCastException. The kinds that no own file passes (library internals and other
 * screens) stand in DispatchRunnableLibraryParts.kt.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
		1 -> (target as UnansweredFeedFragment).let { fragment -> fragment.questionAdapter.add(fragment.questionItemAdapter) }
		20 -> (target as LikeDisagreesFragment).binding.swipeRefresh.isRefreshing = true
		21 -> (target as LikeDisagreesUsersFragment).binding.swipeRefresh.isRefreshing = true
		}
	}
}
