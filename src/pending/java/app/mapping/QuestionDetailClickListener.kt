/*
 * One click listener for a question detail screen, with type choosing the action. Type 0 opens the
 * asker's profile, type 1 inserts an @name mention into the comment box, and type 2 opens
 * PollResultsActivity for the question.
 */
package app.mapping

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.audio.MentionParser
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.pollresults.PollResultsActivity
import executors.ViewUtils

class QuestionDetailClickListener(
  val detailState: QuestionDetailItem,
  val type: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      0 -> {
        val question = detailState.question
        val detailListener = detailState.detailListener
        detailListener.javaClass
        // The profile opens, and the attachment container is hidden, only when the asker has both
        // a non-empty name and an id. Otherwise the unsubscribed-user toast is shown.
        if (!TextUtils.isEmpty(question.user?.name) && question.user?.id != null) {
          detailListener.showUserProfile(question.user!!)
          ViewUtils.hide(detailListener.binding.attachmentContainer)
        } else {
          detailListener.showToast(R.string.common_unsubscribed_user_message)
        }
      }
      1 -> {
        val detailListener = detailState.detailListener
        val question = detailState.question
        detailListener.javaClass
        val text = detailListener.binding.commentEditText
        MentionParser.MENTION_REGEX
        // The mention is "@name " with a trailing space, or empty when the asker has no name.
        // Focus and the keyboard follow only when insertMention returns true.
        if (detailListener.insertMention(
            text, question.user?.name?.let { "@$it " } ?: ""
          )
        ) {
          text.requestFocus()
          AppUtils.showKeyboard(detailListener, text)
        }
      }
      2 -> {
        val detailListener = detailState.detailListener
        detailState.question.id
        detailListener.javaClass
        val DEFAULT_VALUE = PollResultsActivity.DEFAULT_VALUE
        val context = detailListener.requireContext()
        val intent = Intent(context, PollResultsActivity::class.java)
        // The question goes under the question_key extra, and any result comes back with request
        // code 112.
        intent.putExtra("question_key", detailListener.question)
        detailListener.startActivityForResult(intent, 112)
      }
      3 -> {
        detailState.shareHandler.javaClass
      }
      4 -> {
        detailState.shareHandler.javaClass
      }
      else -> {
        detailState.shareHandler.javaClass
      }
    }
  }
}
