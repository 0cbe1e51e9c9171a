/*
 * Click listener for the answer voting buttons and the bookmark toggle on a question detail
 * screen, with type choosing the action. Types 0 to 3 each build a ChoiceActionHandler bound to
 * detailListener for one AnswerItemListener method. They pass the choice index, that handler and
 * the choice's own progress bar to detailState.onKeywordChoice. Any other type sends a bookmark
 * update through the presenter once the tutorial is finished, then sets the bookmark view's
 * selected state.
 */
package app.mapping

import android.view.View
import app.audio.AppPreferences
import app.questiondetail.choice.ChoiceActionHandler
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import databinding.QuestionDetailBinding

class VotingClickListener(
  val detailState: QuestionDetailItem,
  val binding: QuestionDetailBinding,
  val type: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (type) {
      0 -> {
        // The four cases differ only in the method named, the last constructor argument and the
        // progress bar. The last argument is one above the case index: case 0 passes 1 and case 3
        // passes 4. Keep the index, method, argument and bar in step when a choice is added.
        val handler =
          ChoiceActionHandler(
            4,
            detailState.detailListener,
            AnswerItemListener::class.java,
            "onClickNatural",
            "onClickNatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V",
            0,
            1
          )
        val bar = binding.progressVotingNatural
        detailState.onKeywordChoice(0, handler, bar)
      }
      1 -> {
        val handler =
          ChoiceActionHandler(
            4,
            detailState.detailListener,
            AnswerItemListener::class.java,
            "onClickALittleUnnatural",
            "onClickALittleUnnatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V",
            0,
            2
          )
        val bar = binding.progressVotingALittleUnnatural
        detailState.onKeywordChoice(1, handler, bar)
      }
      2 -> {
        val handler =
          ChoiceActionHandler(
            4,
            detailState.detailListener,
            AnswerItemListener::class.java,
            "onClickUnnatural",
            "onClickUnnatural(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V",
            0,
            3
          )
        val bar = binding.progressVotingUnnatural
        detailState.onKeywordChoice(2, handler, bar)
      }
      3 -> {
        val handler =
          ChoiceActionHandler(
            4,
            detailState.detailListener,
            AnswerItemListener::class.java,
            "onClickNotUnderstand",
            "onClickNotUnderstand(Lcom/bratetra/alrovio/data/entity/QuestionEntity;Lcom/bratetra/alrovio/data/entity/param/ChoiceParams;ZLjava/lang/Long;)V",
            0,
            4
          )
        val bar = binding.progressVotingNotUnderstand
        detailState.onKeywordChoice(3, handler, bar)
      }
      else -> {
        val questionType = detailState.question.type
        val id = detailState.question.id
        val bookmarkId = detailState.question.bookmarkId
        val detailListener = detailState.detailListener
        detailListener.javaClass
        // The presenter call is skipped until the tutorial is finished, but the selection change
        // below runs either way.
        if (AppPreferences.isTutorialFinished()) {
          (detailListener.presenter as QuestionDetailPresenter).run {
            updateBookmark(
              questionType,
              id, bookmarkId
            )
          }
        }
        // The selection shows the toggled state before the question is refreshed
        val bookmarkId1 = detailState.question.bookmarkId
        // For example, a bookmarkId of 5 leaves the view unselected, while null selects it.
        if (bookmarkId1 != null) {
          binding.bookmark.isSelected = false
        } else {
          binding.bookmark.isSelected = true
        }
      }
    }
  }
}
