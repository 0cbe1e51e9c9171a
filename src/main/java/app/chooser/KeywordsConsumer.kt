/*
 * Turns a fetched chooser list into screen state. Each server keyword's choosers replace the
 * matching category list in the presenter's shared model, and the category named in the
 * constructor is marked expanded. The fragment then switches from progress to the list and
 * redraws. ChoiceRemover filters and header taps toggle this same model.
 */
package app.chooser

import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Chooser 取得の結果を View に渡す Consumer
 */
internal class KeywordsConsumer(
    private val keyword: String,
    private val presenter: PollResultsPresenter
) : Consumer<Any> {
    override fun accept(t: Any) {
        val model = t as ChooserListResponseEntity
        // サーバー側から返ってきた choosers を keyword ごとにそれぞれ格納します
        val fetchedState = presenter.model

        // Inside this loop, keyword is the response item and shadows the constructor property. A
        // null keywords list, null choosers or an unrecognized name leaves that category's list as
        // it was.
        model.keywords?.forEachIndexed { _, keyword ->
            keyword.choosers?.let { choosers ->
                when (keyword.name) {
                    "not_understand" -> {
                        fetchedState.notUnderstandChoosers = choosers
                    }
                    "unnatural" -> {
                        fetchedState.unnaturalChoosers = choosers
                    }
                    "a_little_unnatural" -> {
                        fetchedState.aLittleUnnaturalChoosers = choosers
                    }
                    "natural" -> {
                        fetchedState.naturalChoosers = choosers
                    }
                    else -> {
                    }
                }
            }
        }

        // 指定された keyword の Header を展開した状態にする
        when (keyword) {
            "not_understand" -> {
                // Flags are only set to true here, so a category that was already expanded stays
                // expanded. An unknown keyword expands none.
                fetchedState.notUnderstandHighlighted =  true
            }
            "unnatural" -> {
                fetchedState.unnaturalHighlighted = true
            }
            "a_little_unnatural" -> {
                fetchedState.aLittleUnnaturalHighlighted = true
            }
            "natural" -> {
                fetchedState.naturalHighlighted = true
            }
            else -> {
            }
        }

        // リスト表示
        (presenter.view as PollResultsFragment).showList()
        (presenter.view as PollResultsFragment).renderResults(
            viewModel = fetchedState
        )
    }

}
