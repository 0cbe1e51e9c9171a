/*
 * Returns a value or runs an action for QuestionCreateFragment chosen by kind. It covers bundle
 * arguments, slide-in and slide-out animations, clearing the post button's animation, finishing
 * the activity, the viewModelFactory, and otherwise the first edit text other than the supplement
 * field.
 */
package app.callbacks

import android.view.animation.AnimationUtils
import com.bratetra.alrovio.R
import question.QuestionType
import kotlin.jvm.functions.Function0
import app.audio.SerializableSession
import util.getSerializableCompat

class QuestionFragmentSupplier(
    private val fragment: QuestionCreateFragment,
    private val kind: Int
) : Function0<Any?> {
    /**
     * The action branches return Unit so every branch fits the Any? result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.postButton?.clearAnimation()
            Unit
        }
        // The questionType argument is required. requireArguments throws when there is no bundle,
        // and !! throws when the key is absent.
        1 -> fragment.requireArguments().getSerializableCompat("questionType", QuestionType::class.java)!! as QuestionType
        2 -> fragment.requireArguments().getBoolean("is_question_promotion", false)
        3 -> AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_from_bottom)
        4 -> AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom)
        5 -> if (fragment.requireArguments().getSerializableCompat("log_info", SerializableSession::class.java) != null) {
            throw ClassCastException()
        } else {
            null
        }
        6 -> {
            fragment.activity?.finish()
            Unit
        }
        7 -> fragment.viewModelFactory
        else -> fragment.editTexts.filter { it.id != R.id.supplementEditText }.firstOrNull()
    }
}
