/*
 * Applies a successful deletion to the poll results screen: after casting the response, it drops
 * every chooser with the deleted choiceId from all four category lists in the presenter's shared
 * model, then redraws the fragment from that model.
 */
package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity.Chooser
import io.reactivex.rxjava3.functions.Consumer
import com.bratetra.alrovio.data.entity.response.ChoiceResponse

/**
 * 選択肢の削除の結果を View に渡す Consumer
 */
class ChoiceRemover(
    private val presenter: PollResultsPresenter,
    private val chooser: Chooser
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Any other payload type throws ClassCastException, and nothing in the response is read
        // after the cast.
        t as ChoiceResponse
        (presenter.view as PollResultsFragment).apply {
            // Set on the fragment to mark that a deletion went through.
            choiceDeleted = true

            // 指定されたChooserを除いたリストにより、すべて変更したい
            val fetchedState = this@ChoiceRemover.presenter.model

            fetchedState.naturalChoosers = fetchedState.naturalChoosers.filterNot { it.choiceId == chooser.choiceId }
            fetchedState.aLittleUnnaturalChoosers = fetchedState.aLittleUnnaturalChoosers.filterNot { it.choiceId == chooser.choiceId }
            fetchedState.unnaturalChoosers = fetchedState.unnaturalChoosers.filterNot { it.choiceId == chooser.choiceId }
            fetchedState.notUnderstandChoosers = fetchedState.notUnderstandChoosers.filterNot { it.choiceId == chooser.choiceId }

            renderResults(
                viewModel = fetchedState
            )
        }
    }
}
