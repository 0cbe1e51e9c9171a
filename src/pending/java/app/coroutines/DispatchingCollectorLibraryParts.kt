/*
 * Applies one emitted value to a target fixed at construction, with the integer type choosing both
 * the branch and the types that target and value are cast to. The feedback branch sets the
 * selected and enabled flags of two buttons and then hides the progress view. The other branches
 * refresh a settings cache, store a session and reload its data, forward a ready read value
 * downstream, configure a sliding pane transition, start stylus handwriting or fill an adapter. No
 * state is kept beyond the two constructor values, so each emit stands alone.
 */
package app.coroutines

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.core3.MultiFactory
import app.factory.FollowListFragment
import app.factory.FollowOutcome
import app.factory.FollowResult
import app.factory.UnfollowResult
import app.session.SessionInfo
import app.session.SessionType
import billing.ToastHelper
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import feedback.AnswerFeedbackDialog
import feedback.FeedbackState
import feedback.FeedbackStates
import kotlinx.coroutines.flow.FlowCollector

/**
 * Library code that R8 merged into [DispatchingCollector]: DataStore's read-state collector (type
 * 0) and cache refresh (1), Firebase Sessions' session update (3), a Compose state update (4), SlidingPaneLayout's fold transition (5), stylus handwriting (6)
 * and AboutLibraries' list loading (the fallback type). No own file passes these types; they are
 * moved here as they stand and stay out of the build.
 */
internal class DispatchingCollectorLibraryParts(
    private val target: Any,
    private val type: Int,
) {
    /**
     * Type values without their own branch, 2 among them, fall to the list-loading branch, so
     * their value must be a List and their target a LibsSupportFragment.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: Any?) {
        when (type) {
            // Type 2 stands in DispatchingCollector: app/profile2/ProfileStateCollector (the built profile's
            // follow results) collects with it.
            // Type 7: the answer-feedback sheet's state body; only FollowContinuation kind 26, which no own file passes, collects with it (moved as it stood).
            7 -> {
                val value = value as FeedbackState
                val dialog = target as AnswerFeedbackDialog
                // Matches by equality against the FeedbackStates constants. Because the when is a
                // statement, a value that matches none of them still reaches the
                // progress-container line below.
                when (value) {
                    // Positive picked: the negative button is both unselected and disabled, so
                    // only the positive one stays enabled.
                    FeedbackStates.positiveSelected -> {
                        dialog.binding.positiveButton.isSelected = true
                        dialog.binding.positiveButton.isEnabled = true
                        dialog.binding.negativeButton.isSelected = false
                        dialog.binding.negativeButton.isEnabled = false
                    }

                    FeedbackStates.enabled -> {
                        dialog.binding.positiveButton.isSelected = false
                        dialog.binding.positiveButton.isEnabled = true
                        dialog.binding.negativeButton.isSelected = false
                        dialog.binding.negativeButton.isEnabled = true
                    }

                    FeedbackStates.negativeSelected -> {
                        dialog.binding.positiveButton.isSelected = false
                        dialog.binding.positiveButton.isEnabled = false
                        dialog.binding.negativeButton.isSelected = true
                        dialog.binding.negativeButton.isEnabled = true
                    }

                    FeedbackStates.reset -> {
                        dialog.binding.positiveButton.isSelected = false
                        dialog.binding.positiveButton.isEnabled = true
                        dialog.binding.negativeButton.isSelected = false
                        dialog.binding.negativeButton.isEnabled = true
                    }

                    // Only the selection is cleared; each button keeps whatever enabled flag the
                    // previous state left.
                    FeedbackStates.cleared -> {
                        dialog.binding.positiveButton.isSelected = false
                        dialog.binding.negativeButton.isSelected = false
                    }

                    FeedbackStates.idle -> { }
                }
                // Runs after every branch, idle included, so any emitted state hides the progress
                // view.
                dialog.binding.progressContainer.visibility = View.GONE
            }
            1 -> {
                value as Unit
                val repository = target as SettingsRepository

                val state = repository.cache.currentState()
                // A cache whose current state is an ErrorResult is left as it is; any other state
                // triggers refreshData(true).
                if (state !is ErrorResult) {
                    repository.refreshData(true)
                }
                Unit
            }
            3 -> {
                val value = value as SessionInfo
                val repository = target as app.session.ProcessDataRepository
                // The new session is stored before the optional reset and the load. The flag is
                // cleared before reset() runs, so one pending request causes at most one reset
                // even if reset throws.
                repository.session = value

                if (repository.pendingReset) {
                    repository.pendingReset = false
                    repository.reset()
                }
                repository.load(value.account.id, SessionType.GENERAL)
            }
            0 -> {
                val collector = target as FlowCollector<Any?>
                val state = value as ResultState<Any?>
                // Only StreamReady carries a value to pass downstream. A ReadFailure rethrows its
                // stored exception, and the idle and error states both end in
                // IllegalStateException.
                when (state) {
                    is StreamIdle -> { throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542") }
                    is StreamReady -> { collector.emit(state.value) }
                    is ReadFailure -> { throw state.readException }
                    is ErrorResult -> { throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542") }
                }
            }
            4 -> {
                // Any Number is accepted; an Int 2 becomes 2.0f.
                val value = (value as Number).toFloat()
                (target as s2.b2_2).p.j(value)
            }
            5 -> {
                val listener = value as la.c_2
                val holder = target as t9.c_2
                // With no entry on the holder nothing happens and the listener is dropped.
                holder.d?.let { entry ->
                    val slidingPaneLayout = entry.e as SlidingPaneLayout
                    slidingPaneLayout.H = listener

                    val config = ca.e_2()
                    config.p = 300L
                    // A cubic Bézier easing from (0,0) to (1,1) with control points (0.2, 0) and
                    // (0, 1).
                    config.q = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    ca.x_2.a(slidingPaneLayout, config)
                    slidingPaneLayout.requestLayout()
                }
            }
            6 -> {
                value as Unit
                val factory = target as MultiFactory
                // InputMethodManager.startStylusHandwriting exists only from API 34, so on older
                // releases this signal does nothing; primary must be a View.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    factory.inputMethodManager.startStylusHandwriting(factory.primary as View)
                }
                Unit
            }
            else -> {
                val libraries = value as List<dr.a_2>
                val scope = target as LibsSupportFragment
                val adapter = scope.c
                // Models that the adapter's interceptor maps to null are skipped
                val itemsToAdd = libraries.mapNotNull(adapter.d)
                // An empty library list still calls adapter.a, with an empty list and true.
                adapter.a(itemsToAdd, true)
            }
        }
    }
}
