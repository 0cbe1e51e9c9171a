package daltevex

import android.content.Context
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.data.entity.QuestionId
import likelist.LikeDisagreesContract

abstract class BaseUsersFragment : Fragment() {
    var listener: LikeDisagreesContract? = null
    /**
     * Read once on first access; throws if the fragment was created without arguments, and is null
     * when the bundle has no "question_id".
     */
    val questionId: QuestionId? by lazy { arguments!!.getParcelable<QuestionId>("question_id") }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context (ui.daltevex.LikeDisagreesActivity) must implement
        // LikeDisagreesContract, otherwise this cast throws at attach time.
        listener = context as LikeDisagreesContract
    }

    /** The question (and answer) whose users this page lists. */
    fun getCurrentQuestionId(): QuestionId? = questionId

    abstract fun showUsers(users: List<Any>)
    abstract fun showLoading()
    abstract fun hideLoading()
}
