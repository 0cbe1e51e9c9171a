/*
 * Handles the two options of the question "more detail" dialog. Both options read a
 * MultiTypeHolder whose slots hold the detail screen, the question, the choice params and a
 * nullable Long. Both forward a not-understood choice to the detail presenter, and the dialog is
 * dismissed after either one.
 */
package app.dialog

import android.view.View
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class MoreDetailClickListener(private val fragment: QuestionMoreDetailDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 first posts a stamp answer for the question, then submits the choice with
            // the flag false.
            0 -> fragment.questionState?.let { holder ->
                val question = holder.secondary as QuestionEntity
                // This local shadows the dialog fragment; from here on, fragment means the
                // question detail screen.
                val fragment = holder.primary as QuestionDetailFragment
                val presenter = fragment.presenter
                val topicId = question.id
                val type = question.type

                // Falls back to the country when the question has no language
                val languageId = question.languageId ?: question.countryId!!
                // holder.secondary, the same question entity, is passed again as the last
                // argument.
                presenter.postStampAnswer(9L, topicId, type, languageId, question.user?.id, holder.secondary)

                val presenter1 = fragment.presenter
                val param = holder.tertiary as ChoiceParams
                val types = holder.quaternary as Long?
                presenter1.submitNotUnderstandChoice(question, param, types, false)
            }

            else -> fragment.questionState?.let { holder ->
                val presenter = (holder.primary as QuestionDetailFragment).presenter
                val entity = holder.secondary as QuestionEntity
                val param = holder.tertiary as ChoiceParams
                val types = holder.quaternary as Long?
                presenter.submitNotUnderstandChoice(entity, param, types, true)
            }
        }
        // This runs on every path, even when questionState is null and nothing is submitted.
        fragment.dismiss()
    }

}
