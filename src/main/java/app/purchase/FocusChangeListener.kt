/*
 * Reacts to focus changes on input fields of three screens, with kind picking the screen. The
 * composer only hides the keyboard on focus loss, the question detail updates its input buttons
 * and notifies its presenter, and any other kind shows or hides the keyboard for the question
 * editor.
 */
package app.purchase

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.pronounce.QuestionEditFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import question.QuestionType

class FocusChangeListener(
    val fragment: Any,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                if (!hasFocus) {
                    val inputMethodManager =
                        (fragment as QuestionCreateFragment).requireContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Flag 0 hides the keyboard with no extra conditions, and gaining focus does
                    // nothing for the composer.
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }

            2 -> {
                val detailFragment = fragment as QuestionDetailFragment
                if (hasFocus) {
                    detailFragment.updateInputButtons()
                }

                // A not_balloon tag suppresses the presenter call once and is then cleared, so the
                // next focus change on the same view reaches the presenter again. The presenter is
                // called on both focus gain and focus loss.
                if (v.tag == "not_balloon") {
                    v.tag = null
                } else {
                    detailFragment.presenter
                        .onQuestionActionClicked(
                            hasFocus,
                            detailFragment.displayState.hasHintBalloonDisplayed,
                            QuestionType.from(detailFragment.question.type),
                            detailFragment.question
                        )
                }
            }

            else -> {
                val inputMethodManager: InputMethodManager
                val questionEditFragment = fragment as QuestionEditFragment
                if (!hasFocus) {
                    inputMethodManager = questionEditFragment.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                    return
                }

                inputMethodManager = questionEditFragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // On focus gain the keyboard is requested for the editor's root view rather than
                // the focused view, using SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(
                    questionEditFragment.binding.root,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }
}
