package answer

import androidx.core.os.BundleCompat
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.questiondetail.answeredit.PostButtonContainer

// Supplies lazily created values of AnswerEditFragment; kind selects the value.
class LazyArgumentProvider(
  val fragment: AnswerEditFragment,
  val kind: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        return fragment.useCaseRunner
      }
      1 -> {
        // The host must be a PostButtonContainer (AnswerEditActivity), or the cast throws.
        val container = fragment.activity as PostButtonContainer
        return container.postButton()
      }
      2 -> {
        // The question is optional: missing arguments or a missing key yield null.
        return fragment.arguments?.let {
          BundleCompat.getParcelable(it, "question", QuestionEntity::class.java)
        }
      }
      else -> {
        // The answer is required: missing arguments or a missing key throw.
        return BundleCompat.getParcelable(fragment.requireArguments(), "answer", AnswerEntity::class.java)!!
      }
    }
  }

}
