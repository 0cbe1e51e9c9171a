package app.mapping

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import cq.QuestionIdType
import databinding.QuestionHolder
import executors.ViewUtils

/**
 * The buttons of an answer row; kind picks the action: 0 helpful and 7 not helpful feedback, 1 the
 * answerer's profile, 2 the answer's image, 3 the likes and disagrees list, 4 a reply to the
 * answerer, 5 and 6 the like and disagree toggles, anything else the bookmark. Except for the
 * feedback and the toggles, a click acts only while the screen takes row clicks
 * (isContentShown) and the answer is not masked.
 */
class AnswerClickListener(
    val binding: QuestionHolder,
    val item: AnswerItem,
    val kind: Int
) : View.OnClickListener {

    /** Same as the primary constructor with the first two arguments swapped. */
    constructor(item: AnswerItem, binding: QuestionHolder, kind: Int) : this(binding, item, kind)

    override fun onClick(v: View) {
        val fragment = item.listener
        val state = item.answerViewObservable
        when (kind) {
            0, 7 -> {
                // Both feedback buttons are disabled first, so one feedback is sent per answer view.
                ViewUtils.disable(binding.resolvedButton)
                ViewUtils.disable(binding.notResolvedButton)
                val feedback = if (kind == 0) AnswerEntity.Feedback.HELPFUL else AnswerEntity.Feedback.NOT_HELPFUL
                state.answer.feedback = feedback.value()
                fragment.onAnswerHelpful(state)
            }
            1 -> {
                if (fragment.isContentShown() && !item.masked) {
                    fragment.showUserProfile(UserEntity.createUserFromAnswerer(state.answeredUser))
                }
            }
            2 -> {
                val imageUrl = state.answer.imageUrl
                if (fragment.isContentShown() && !item.masked && imageUrl != null) {
                    fragment.startActivity(ImageDetailActivity.createIntent(fragment.requireContext(), imageUrl, false))
                    fragment.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                }
            }
            3 -> {
                if (fragment.isContentShown() && !item.masked) {
                    val question = item.question
                    val isLoginUser = question.user?.id == UserPref.getUser().id
                    // Exactly one of country or language must be set on the question; with both or
                    // neither the click does nothing.
                    val type = when {
                        question.countryId != null && question.languageId == null -> QuestionIdType.COUNTRY
                        question.countryId == null && question.languageId != null -> QuestionIdType.LANGUAGE
                        else -> return
                    }
                    val intent = Intent(fragment.requireContext(), LikeDisagreesActivity::class.java)
                    intent.putExtra("is_login_user", isLoginUser)
                    intent.putExtra("question_id", QuestionId(question.id, state.answer.id, type))
                    fragment.startActivity(intent)
                }
            }
            4 -> {
                if (fragment.isContentShown()) {
                    // "@name " as the reply target; empty without a name.
                    val name = state.answeredUser.name
                    val reply = if (name != null) "@$name " else ""
                    val commentEditText = fragment.binding.commentEditText
                    // Focus and keyboard come up only when the reply text was inserted.
                    if (fragment.insertMention(commentEditText, reply)) {
                        commentEditText.requestFocus()
                        AbstractAppHelper.showSoftKeyboard(fragment.requireContext(), commentEditText)
                    }
                }
            }
            // If already liked, this takes the like back; otherwise it likes.
            5 -> if (state.answer.liked) item.onDislikeClicked(binding) else item.onLikeClicked(binding)
            // If already disagreed, this takes the disagree back; otherwise it disagrees.
            6 -> if (state.answer.disagreed) item.onDisagreeClicked(binding) else item.onDisagreeSelected(binding)
            else -> {
                if (!item.masked) {
                    val bookmarkId = state.answer.bookmarkId
                    fragment.presenter.updateBookmark("Answer", state.answer.id, bookmarkId)
                    // The selection flips from the bookmark id read before sending.
                    (v as ImageView).isSelected = bookmarkId == null
                }
            }
        }
    }
}
