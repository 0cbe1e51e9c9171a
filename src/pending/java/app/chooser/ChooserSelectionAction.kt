/*
 * Returns a value or toggles a poll option for PollResultsFragment, depending on type. USER and
 * QUESTION read values from the fragment's arguments. The option types flip flags in the
 * presenter's pollStatusModel and then re-render it. Selecting an option sets it and clears the
 * other three, while selecting the one already set clears just that flag. Every option path casts
 * the fragment's presenter to PollResultsPresenter and that presenter's view to
 * PollResultsFragment.
 */
package app.chooser

import app.bundle.BundleUtils
import com.bratetra.alrovio.data.entity.QuestionEntity

class ChooserSelectionAction(
        private val fragment: PollResultsFragment, private val type: Int) : (() -> Any?) {

    override fun invoke(): Any? {
        return when (type) {
            // A missing key yields an empty string rather than null.
            USER -> fragment.requireArguments().getString("selected", "")
            QUESTION -> BundleUtils.getParcelableCompat(fragment.requireArguments(), "question", QuestionEntity::class.java)!!
            OPTION_ONE -> {
                val presenter = fragment.presenter as PollResultsPresenter
                val model = presenter.pollStatusModel
                // Worked example: with optionTwo true, OPTION_ONE sets optionOne and clears
                // optionTwo. A second OPTION_ONE then clears optionOne, leaving no option set.
                if (!model.optionOne) {
                    model.optionOne = true
                    model.optionTwo = false
                    model.optionThree = false
                    model.optionFour = false
                } else {
                    model.optionOne = false
                }
                (presenter.view as PollResultsFragment).renderResults(model)
                Unit
            }
            OPTION_TWO -> {
                val presenter = fragment.presenter as PollResultsPresenter
                val model = presenter.pollStatusModel
                if (!model.optionTwo) {
                    model.optionOne = false
                    model.optionTwo = true
                    model.optionThree = false
                    model.optionFour = false
                } else {
                    model.optionTwo = false
                }
                (presenter.view as PollResultsFragment).renderResults(model)
                Unit
            }
            OPTION_THREE -> {
                val presenter = fragment.presenter as PollResultsPresenter
                val model = presenter.pollStatusModel
                if (!model.optionThree) {
                    model.optionOne = false
                    model.optionTwo = false
                    model.optionThree = true
                    model.optionFour = false
                } else {
                    model.optionThree = false
                }
                (presenter.view as PollResultsFragment).renderResults(model)
                Unit
            }
            else -> {
                val presenter = fragment.presenter as PollResultsPresenter
                val model = presenter.pollStatusModel
                if (!model.optionFour) {
                    model.optionOne = false
                    model.optionTwo = false
                    model.optionThree = false
                    model.optionFour = true
                } else {
                    model.optionFour = false
                }
                (presenter.view as PollResultsFragment).renderResults(model)
                Unit
            }
        }
    }

    companion object {
        const val USER = 0
        const val QUESTION = 1
        const val OPTION_ONE = 2
        const val OPTION_TWO = 3
        const val OPTION_THREE = 4
    }
}
