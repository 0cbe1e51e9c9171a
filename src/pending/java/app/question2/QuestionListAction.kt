package app.question2

import app.feed3.SpacingItem
import com.bratetra.alrovio.R
import feed.rows.FoldedFeedBuilder
import feed.rows.FooterItem
import feed.rows.QuestionFeedRow
import sa.x_2
import ui.questions.CancelledState
import ui.questions.CompletedState
import ui.questions.EmptyState
import ui.questions.ErrorState
import ui.questions.IdleState
import ui.questions.InitialState
import ui.questions.LoadedMoreState
import ui.questions.Questions
import ui.questions.RefreshingState
import util.showMessage
import vr.i_2

internal class QuestionListAction(val fragment: UnansweredFeedFragment, val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            // Type 0 rebuilds the whole adapter from a Questions value; type 1 reacts to
            // load-state changes.
            0 -> {
                // Rebuilds the list: priority section, unreliable section with the second-opinion offer, then the normal section
                val questions = value as Questions? ?: return
                val priorRows = questions.priors.map { QuestionFeedRow(it, fragment, true, true, true) }
                val priorQuestionIds = priorRows.map { it.questionId }
                val adapter = fragment.questionAdapter
                // Clearing first makes repeated emissions replace the list instead of duplicating
                // sections.
                adapter.C()
                // Prior question ids are handed to the normal section, so the priority and normal
                // sections can tell which questions already appear in the priority section.
                val normalSection = FoldedFeedBuilder(questions.normals, true, priorQuestionIds, fragment)
                if (priorRows.isNotEmpty()) {
                    val priorSection = i_2(null, priorRows)
                    adapter.A(i_2(QuestionRowType(QuestionRowType.ADVANCED_PREMIUM_HEADER)))
                    adapter.A(SpacingItem())
                    adapter.A(priorSection)
                    adapter.A(QuestionRowType(QuestionRowType.SPACING))
                }
                val unreliableRows = questions.unreliables.map { entity ->
                    entity.showCreatedAt = false
                    QuestionFeedRow(entity, fragment, false, true, true)
                }.toMutableList()
                val offerSection = i_2(QuestionRowType(QuestionRowType.SECOND_OPINION_OFFER))
                if (unreliableRows.isNotEmpty()) {
                    adapter.A(i_2(QuestionRowType(QuestionRowType.UNRELIABLE_HEADER)))
                    adapter.A(SpacingItem())
                    adapter.A(offerSection)
                    adapter.A(i_2(null, unreliableRows))
                    adapter.A(QuestionRowType(QuestionRowType.SPACING))
                }
                // The normal header and section are added even when there are no normal questions.
                adapter.A(i_2(QuestionRowType(QuestionRowType.NORMAL_HEADER)))
                adapter.A(SpacingItem())
                adapter.A(normalSection)
            }
            else -> {
                // The observed value only gates the update; the view model's current load state drives it
                value ?: return
                val viewModel = fragment.viewModel
                val adapter = fragment.questionAdapter
                when (viewModel.loadState.d()) {
                    is InitialState -> {
                        // A negative index means the item adapter is not attached, so removal is
                        // only tried when present.
                        if (adapter.E(fragment.questionItemAdapter) >= 0) {
                            adapter.G(fragment.questionItemAdapter)
                        }
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is CompletedState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is RefreshingState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = true
                    }
                    is CancelledState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is ErrorState -> {
                        fragment.showMessage(R.string.error_common_message)
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is IdleState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is EmptyState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is LoadedMoreState -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                        // Takes the last element of the adapter list; an empty list gives index
                        // -1.
                        val last = x_2.A(x_2.B(adapter.q) - 1, adapter.q)
                        // Removes the loading footer once more results have arrived.
                        if (last is FooterItem) {
                            adapter.G(last)
                        }
                    }
                }
            }
        }
    }
}
