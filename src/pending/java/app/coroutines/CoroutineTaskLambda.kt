/*
 * Runs one of several unrelated suspend tasks, picked by caseId, over values captured at
 * construction: owner, a long value and two untyped objects that each branch casts to the types it
 * needs. A caseId paired with arguments of the wrong types fails with a ClassCastException when
 * invoke runs. The branches emit timestamp values to a FlowRepository, load answers, unfollow a
 * user, run a pending action, reload or start the feed, and classify text.
 */
package app.coroutines

import android.view.textclassifier.TextClassifier
import app.action.ActionHolder
import app.action.ActionRef
import app.feed.FeedAction
import app.feed.FeedLoadCoroutine
import app.feed.FeedViewModel
import app.feed2.FeedListSection
import app.flow.FlowRepository
import app.flow.TimestampUpdate
import app.flow.TimestampValue
import app.flow.ValueClear
import app.follow.FollowStateViewModel
import app.follow.UnfollowResult
import app.handler.ActionHandler
import app.kind.FeedKind
import app.logging.ErrorReporter
import app.network.awaitCall
import app.questiondetail.AnswerViewState
import app.questiondetail.BackgroundTask
import app.state.SessionStore
import app.tasks.AppStartupTasks
import app.values.ValueHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoroutineTaskLambda(
    private val caseId: Int,
    private var owner: Any?,
    private val longValue: Long,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Only the else branch reads input. Every numbered case ignores it.
     */
    suspend operator fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                val job = first as Job
                val actor = second as FlowRepository
                // Suspends until the job completes, so both emissions come after its work. The
                // same TimestampValue is emitted bare and then wrapped in a TimestampUpdate.
                job.join()
                val state = TimestampValue(longValue)
                actor.emit(state)
                actor.emit(TimestampUpdate(state))
            }
            1 -> {
                val answerState = first as QuestionDetailPresenter
                val question = second as AnswerViewState
                val updatedAnswer = answerState
                    .useCase
                    .fetchAnswer(question.questionId, longValue) as AnswerEntity
                // The fetch runs in the caller's context. Only the BackgroundTask step is switched
                // to the main dispatcher.
                withContext(Dispatchers.Main) {
                    BackgroundTask(question, updatedAnswer, answerState, null, 0).invoke()
                }
            }
            2 -> {
                val actor = second as FlowRepository?
                val valueHolder = first as ValueHolder
                // the previous value is cleared before the new one is emitted
                val prevState = valueHolder.value as TimestampValue?
                if (prevState != null) {
                    // If a value is held, its clear is emitted before the new value. For example,
                    // a holder with TimestampValue(5) and longValue 9 emits ValueClear(5) and then
                    // TimestampValue(9), and ends holding 9. With a null actor nothing is emitted,
                    // but the holder is still updated.
                    actor?.emit(ValueClear(prevState))
                    valueHolder.value = null
                }
                val state = TimestampValue(longValue)
                actor?.emit(state)
                valueHolder.value = state
            }
            3 -> {
                val username = second as String
                val viewModel = first as FollowStateViewModel
                val events = viewModel.events
                val userId = UserPref.user_2
                try {
                    // The result with true, the count change and the save happen only after
                    // unfollow returns. A throw at any of these steps goes to the catch instead.
                    viewModel.repository.unfollow(longValue, userId.id)
                    events.i(UnfollowResult(longValue, username, true))
                    // For example, a following count of 10 is saved as 9.
                    userId.setFollowingCount(userId.followingCount - 1)
                    UserPref.putUser(userId)
                }
                catch (t: Throwable) {
                    // On failure the stored count is left as it was.
                    events.i(UnfollowResult(longValue, username, false))
                    ErrorReporter.e(t)
                }
            }
            4 -> {
                val holder = owner as ActionHolder
                val state = holder.pendingAction
                // The pending action, if any, runs before the ref is handled.
                state?.invoke()
                val lifecycleScope = first as ActionHandler
                val ref = second as ActionRef
                lifecycleScope.handle(ref)
            }
            5 -> {
                val source = second as QuestionFilter
                val viewMode = first as FeedKind
                val viewModel = owner as FeedViewModel
                val listener = viewModel.isLoading
                try {
                    // The loading flag is set before the call.
                    listener.i(true)
                    awaitCall(
                        viewModel.createQuestionsCall(longValue, viewMode, source)
                    )
                    // The filter is stored only after the call succeeds, and the reload uses the
                    // same longValue and viewMode.
                    viewModel.questionFilter.i(source)
                    viewModel.reload(longValue, viewMode)
                }
                catch (t: CancellationException) {
                    // cancelled: no error is shown
                    listener.i(false)
                    // Rethrown so that cancellation keeps propagating to the enclosing coroutine.
                    throw t
                }
                catch (t: Exception) {
                    // On other exceptions the filter is not updated.
                    viewModel.errorMessage.i(R.string.error_common_message)
                    listener.i(false)
                }
            }
            6 -> {
                val viewModel = owner as FeedViewModel
                try {
                    val result = withContext(Dispatchers.IO) {
                        // The result is cast to UserPrefEntity. A failed cast is an Exception, so
                        // it is caught below.
                        AppStartupTasks(2, null, 8).invoke()
                    } as UserPrefEntity
                    viewModel.isPremiumEligible = result.eligiblePremiumFeatures()
                    // This check reads UserPref, not the result fetched above.
                    if (UserPref.eligiblePremiumFeatures()) {
                        viewModel.feedActions.i(FeedAction.REMOVE_ALL_NORMAL_AD)
                    }
                }
                catch (t: CancellationException) {
                    // Cancellation skips the feed load below.
                    throw t
                }
                catch (t: Exception) {
                    // the feed is still loaded below
                }
                val section = first as FeedListSection
                // A load starts only when the section has no items and its child section has no
                // entries. The job is kept in loadJob.
                if (section.items.isEmpty()
                    && section.childSection.entries.isEmpty()
                ) {
                    val viewType = second as FeedKind
                    viewModel.loadJob =
                        viewModel.launch {
                            FeedLoadCoroutine(viewModel, longValue, viewType, null, 1).invoke()
                        }
                }
            }
            else -> {
                // The input must be a TextClassifier here.
                val summarizer = input as TextClassifier
                val store = first as SessionStore
                val context = second as CharSequence
                store.classify(
                    context, longValue, summarizer
                )
            }
        }
    }
}
