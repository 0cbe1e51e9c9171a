package app.purchase

import android.view.animation.AnimationUtils
import app.util.AbstractAppHelper
import question.QuestionType
import com.bratetra.alrovio.R

// Lazy value provider shared by the question composer; [idx] selects the value.
class ComposerThunk(val fragment: QuestionCreateFragment, val idx: Int) : Function0<Any?> {

  /**
   * Branches 0 and 6 act and return Unit, and branch 5 returns null. The others return a value.
   * Branch 1 throws if the "questionType" argument is missing, because the result is asserted
   * non-null.
   */
  override operator fun invoke(): Any? =
      when (idx) {
        0 -> {
          fragment.sendButton?.clearAnimation()
          Unit
        }
        1 -> AbstractAppHelper.getSerializableCompat(
            fragment.requireArguments(), "questionType", QuestionType::class.java)!!
        // A missing "is_question_promotion" argument reads as false.
        2 -> fragment.requireArguments().getBoolean("is_question_promotion", false)
        3 -> AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_from_bottom)
        4 -> AnimationUtils.loadAnimation(fragment.context, R.anim.slide_out_bottom)
        5 -> {
          // A stored log info cannot be cast to the expected type
          if (AbstractAppHelper.getSerializableCompat(
              fragment.requireArguments(), "log_info", java.io.Serializable::class.java) != null) {
            throw ClassCastException()
          }
          null
        }
        6 -> {
          fragment.activity?.finish()
          Unit
        }
        7 -> fragment.apiComponent
        else -> {
          // First edit text that is not the supplement field
          fragment.editTexts.find { it.id != R.id.supplementEditText }
        }
      }
}
