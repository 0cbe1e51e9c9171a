/*
 * Serves as a one-argument callback whose type picks its job. Type 0 clears the fragment's
 * question adapter and refills it from a Questions value in a fixed section order. Any other type
 * ignores what the value holds and updates the swipe-refresh indicator, the error toast and the
 * trailing rows from the view model's current load state. Both paths work on the same
 * fragment.questionAdapter, so a rebuild by type 0 and a state update by another type act on one
 * shared list.
 */
package app.question2

import app.campaign.RowTypeItem
import app.campaign.SpacingRowItem
import app.feed2.BottomQuestionsItem
import app.feed2.QuestionFeedItem
import billing.ToastHelper
import com.bratetra.alrovio.R
import feed.rows.FooterItem
import ui.questions.CancelledState
import ui.questions.CompletedState
import ui.questions.EmptyState
import ui.questions.ErrorState
import ui.questions.IdleState
import ui.questions.InitialState
import ui.questions.LoadedMoreState
import ui.questions.Questions
import ui.questions.RefreshingState

internal class QuestionListAction(val fragment: UnansweredFeedFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Rebuilds the list: priority section, unreliable section with the second-opinion offer, then the normal section
                val questions = value as Questions? ?: return
                val priorRows = questions.priors.map { QuestionFeedItem(it, fragment, true, true, true) }
                // The priority ids are taken before the adapter is cleared and are handed to the
                // normal section built next.
                val priorQuestionIds = priorRows.map { it.question.id }
                val adapter = fragment.questionAdapter
                // Clearing first makes each call replace the whole list rather than append to it.
                adapter.clear()
                val normalSection = BottomQuestionsItem(questions.normals, true, priorQuestionIds, fragment)
                // Row types (app.campaign.RowTypeItem): 2 the priority header, 0 the section
                // spacing, 3 the second-opinion offer, 4 the unreliable header, 1 the normal header.
                if (priorRows.isNotEmpty()) {
                    adapter.add(RowTypeItem(2))
                    adapter.add(SpacingRowItem())
                    adapter.addAll(priorRows)
                    adapter.add(RowTypeItem(0))
                }
                val unreliableRows = questions.unreliables.map { entity ->
                    entity.showCreatedAt = false
                    QuestionFeedItem(entity, fragment, false, true, true)
                }.toMutableList()
                // The offer row is created on every call but is added only when there are
                // unreliable rows.
                val offerSection = RowTypeItem(3)
                if (unreliableRows.isNotEmpty()) {
                    adapter.add(RowTypeItem(4))
                    adapter.add(SpacingRowItem())
                    adapter.add(offerSection)
                    adapter.addAll(unreliableRows)
                    adapter.add(RowTypeItem(0))
                }
                // The normal header and spacing are added even when normals is empty. With two
                // priors and no unreliables the list reads RowTypeItem(2), spacing, both priority
                // rows, RowTypeItem(0), RowTypeItem(1), spacing, then the normal section's items.
                adapter.add(RowTypeItem(1))
                adapter.add(SpacingRowItem())
                adapter.addAll(normalSection.items)
            }
            else -> {
                // The observed value only gates the update; the view model's current load state drives it
                value ?: return
                val viewModel = fragment.viewModel
                val adapter = fragment.questionAdapter
                when (viewModel.loadState.value) {
                    is InitialState -> {
                        // A negative position means questionItemAdapter is not in the adapter, so
                        // it is removed only when present.
                        if (adapter.getAdapterPosition(fragment.questionItemAdapter) >= 0) {
                            adapter.remove(fragment.questionItemAdapter)
                        }
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is CompletedState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is RefreshingState -> {
                        // RefreshingState is the only state that turns the indicator on; every
                        // other non-null state turns it off.
                        fragment.binding.swipeRefreshLayout.isRefreshing = true
                    }
                    is CancelledState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is ErrorState -> {
                        ToastHelper.showToast(fragment, R.string.error_common_message)
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is IdleState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is EmptyState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    null -> Unit
                    is LoadedMoreState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                        // Only a FooterItem in the last position is removed; any other last item
                        // stays.
                        val last = adapter.getItem(adapter.itemCount - 1)
                        if (last is FooterItem) {
                            adapter.remove(last)
                        }
                    }
                }
            }
        }
    }
}
