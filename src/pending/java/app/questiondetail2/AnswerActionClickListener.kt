/*
 * Routes a tap on one answer row of the question detail screen to one of nine branches, picked by
 * the actionId fixed at construction. The branches mark the answer helpful or not helpful, open
 * the answerer's profile, open its image, open the like/disagree list, start a reply, toggle like
 * or disagree, or bookmark it. Each branch reads row data from the binding's dataHolder or the
 * host's answerViewObservable, then acts through the host's questionDetailFragment or its
 * presenter. The profile, image, like-list and reply branches first ask canClick(). The profile,
 * image, like-list and bookmark branches do nothing for a masked answer.
 */
package app.questiondetail2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import utils.BillingUtils
import app.binding.FeedItemBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import executors.disable
import intents.ImageDetailIntents
import cq.QuestionIdType

class AnswerActionClickListener(
    val binding: FeedItemBinding,
    val host: QuestionDetailAnswerItem,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Takes the host before the binding and forwards to the primary constructor, so callers can
     * pass these two arguments in either order.
     */
    constructor(host: QuestionDetailAnswerItem, binding: FeedItemBinding, actionId: Int) : this(binding, host, actionId)

    override fun onClick(v: View) {
        // actionId never changes, so an instance always runs the same branch; any value outside
        // 0..7 falls through to the bookmark branch.
        when (actionId) {
            0 -> {
                // Both feedback buttons are disabled first, whichever one was tapped; branch 7
                // does the same.
                binding.resolvedButton.disable()
                binding.notResolvedButton.disable()
                val answerViewObservable = host.answerViewObservable
                // The feedback is written into the answer held by the observable before
                // sendFeedback, which receives that same observable.
                answerViewObservable.answer.setFeedback(AnswerEntity.Feedback.HELPFUL.value())
                val questionDetailFragment = host.questionDetailFragment
                questionDetailFragment.sendFeedback(answerViewObservable)
                // onResolved() runs only after sendFeedback has returned.
                questionDetailFragment.onResolved()
            }
            1 -> {
                var questionDetailFragment = host.questionDetailFragment
                if (questionDetailFragment.canClick()) {
                    // Requires a bound dataHolder: the !! throws a NullPointerException when none
                    // is set.
                    val dataHolder = binding.dataHolder!!
                    if (!dataHolder.isMasked) {
                        // The dialog gets a UserEntity built from the answerer and is shown
                        // through the presenter's view; the cast throws ClassCastException if
                        // presenter() is not a QuestionDetailPresenter.
                        var answeredUser: UserEntity =
                            UserEntity.createUserFromAnswerer(dataHolder.answeredUser)
                        (questionDetailFragment.presenter() as QuestionDetailPresenter).view.showUserProfileDialog(
                            answeredUser
                        )
                    }
                }
            }
            2 -> {
                val questionDetailFragment = host.questionDetailFragment
                if (questionDetailFragment.canClick()) {
                    // Here a missing dataHolder or image URL ends the click with nothing done,
                    // instead of throwing.
                    val dataHolder = binding.dataHolder
                    if (dataHolder != null) {
                        val imageUrl = dataHolder.imageUrl
                        if (imageUrl != null) {
                            if (!dataHolder.isMasked) {
                                questionDetailFragment.startActivity(
                                    ImageDetailIntents.createIntent(
                                        questionDetailFragment.requireContext(),
                                        imageUrl,
                                        false
                                    )
                                )
                                // The fade-in transition is applied only while the fragment has an
                                // activity; the image screen has already been started either way.
                                val activity = questionDetailFragment.activity
                                if (activity != null) {
                                    activity.overridePendingTransition(R.anim.fade_in_fast, 0)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                var answerViewObservable = host.questionDetailFragment
                if (answerViewObservable.canClick()) {
                    val dataHolder = binding.dataHolder!!
                    if (!dataHolder.isMasked) {
                        // When host.question.user is null the safe call yields null, so the flag
                        // is true only if the signed-in user's id is null too.
                        val isLoginUser =
                            host.question.user?.id == UserPref.getUser().id
                        val questionId = dataHolder.parentId
                        val answerId = dataHolder.childId
                        val questionIdEntity: QuestionId
                        // Exactly one of countryId and languageId must be set. countryId alone
                        // gives a COUNTRY id and languageId alone a LANGUAGE id. When both or
                        // neither are set, the early return opens nothing.
                        if (answerViewObservable.questionArgs().countryId != null && answerViewObservable.questionArgs().languageId == null) {
                            questionIdEntity =
                                QuestionId(questionId, answerId, QuestionIdType.COUNTRY)
                        } else if (answerViewObservable.questionArgs().countryId == null && answerViewObservable.questionArgs().languageId != null) {
                            questionIdEntity =
                                QuestionId(questionId, answerId, QuestionIdType.LANGUAGE)
                        } else {
                            return
                        }
                        // The login flag and the QuestionId, built from parentId and childId,
                        // travel as extras under is_login_user and question_id.
                        val intent = Intent(answerViewObservable.requireContext(), LikeDisagreesActivity::class.java)
                        intent.putExtra("is_login_user", isLoginUser)
                        intent.putExtra("question_id", questionIdEntity)
                        answerViewObservable.startActivity(intent)
                    }
                }
            }
            4 -> {
                var fragment = host.questionDetailFragment
                if (fragment.canClick()) {
                    val entity = binding.dataHolder!!
                    val answeredUser = entity.answeredUser
                    val commentEditText = fragment.binding.commentEditText
                    // "@name " として返信先を入力する。名前がなければ空文字
                    var replyStr = ""
                    val name = answeredUser.name
                    // A name abc gives "@abc ". A null name leaves the empty string, and
                    // insertReplyText is still called with it.
                    if (name != null) {
                        replyStr = "@" + name + " "
                    }

                    // Focus and keyboard follow only when insertReplyText reports true.
                    if (fragment.insertReplyText(commentEditText, replyStr)) {
                        commentEditText.requestFocus()
                        BillingUtils.showKeyboard(fragment, commentEditText)
                    }
                }
            }
            // If already liked, this unlikes; otherwise it calls the like handler.
            5 -> {
                // The answer's current liked flag only picks the handler; this branch does not
                // change the flag itself.
                if (host.answerViewObservable.answer.liked) {
                    host.onUnlikeClick(binding)
                } else {
                    host.onLikeClick(binding)
                }
            }
            // If already disagreed, this undisagrees; otherwise it calls the disagree handler.
            6 -> {
                if (host.answerViewObservable.answer.disagreed) {
                    host.onUndisagreeClick(binding)
                } else {
                    host.onDisagreeClick(binding)
                }
            }
            7 -> {
                binding.resolvedButton.disable()
                binding.notResolvedButton.disable()
                var new = host.answerViewObservable
                // NOT_HELPFUL is stored on the answer before the observable is sent. Unlike branch
                // 0, onResolved() is not called.
                new.answer.setFeedback(AnswerEntity.Feedback.NOT_HELPFUL.value())
                host.questionDetailFragment.sendFeedback(new)
            }
            else -> {
                val dataHolder = binding.dataHolder!!
                if (!dataHolder.isMasked) {
                    val questionDetailFragment = host.questionDetailFragment
                    val answerId = dataHolder.childId
                    val bookmarkId = dataHolder.bookmarkId
                    // v must be an ImageView; otherwise the cast throws ClassCastException.
                    val imageView = v as ImageView
                    (questionDetailFragment.presenter() as QuestionDetailPresenter).sendBookmark(
                        "Answer",
                        answerId,
                        bookmarkId
                    )
                    // The icon is set right after sendBookmark returns, from the bookmarkId read
                    // before the call: a non-null id clears the selection and a null id sets it.
                    if (bookmarkId != null) {
                        imageView.setSelected(false)
                    } else {
                        imageView.setSelected(true)
                    }
                }
            }
        }
    }

}
