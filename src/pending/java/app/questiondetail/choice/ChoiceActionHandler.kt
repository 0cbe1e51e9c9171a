/*
 * Routes callbacks from the question detail screen through one Function4 whose integer kind picks
 * a branch. Kind 0 casts its four arguments to a step, a view state and two history lists, and
 * folds them into a ChoiceState. Every other kind treats the arguments as a question, choice
 * parameters, a show-results flag and an optional target id, and acts on the
 * QuestionDetailFragment held as receiver. On those branches the flag chooses between opening a
 * poll results screen for the branch's keyword and recording the user's choice.
 */
package app.questiondetail.choice

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.GeneralUtils
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import dialog.MoreDetailDialog
import app.action.ChoiceSendJob
import kotlinx.coroutines.launch
import listener.QuestionMoreDetailListener
import app.question.KeywordSaveCoroutine
import session.ChoiceSession
import state.DetailState
import state.ViewState
import step.ChoiceStep
import app.util.DialogHelper

/**
 * Function reference whose behaviour is picked by [choiceKind]: kind 0 builds a [ChoiceState],
 * the other kinds handle a keyword choice made on a question.
 */
class ChoiceActionHandler(val choiceKind: Int, private val receiver: Any?) :
  Function4<Any?, Any?, Any?, Any?, Any> {
  /**
   * Each argument is cast unchecked to the type its branch expects, so a caller that passes the
   * wrong shape for the kind gets a ClassCastException. Kind 0 returns a ChoiceState and every
   * other kind returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    return when (choiceKind) {
      0 -> {
        val step = p1 as ChoiceStep
        val viewState = p2 as ViewState
        val question = p3 as List<Any?>
        val answer = p4 as List<Any?>?
        val mergedHistory = if (answer != null) question + answer else question
        val st = viewState as DetailState
        // answerInfo() is read three times. When it returns null, the id falls back to an empty
        // label, the index falls back to -1 and answerId stays null.
        val questionId = st.answerInfo()?.label ?: ""
        val questionLanguageId = st.answerInfo()?.index ?: -1
        val expressionInfo = st.expressionInfo
        val answerId = st.answerInfo()
        val meta = step.data()
        // A step whose data is not a ChoiceSession yields a null session rather than a cast
        // failure.
        val session = meta as? ChoiceSession
        // last() throws NoSuchElementException on an empty step list, and the cast fails if the
        // final step is not a ChoiceStep. The state must therefore end in a ChoiceStep.
        val lastStep = st.steps.last() as ChoiceStep
        // Takes the text between a leading "CC(" or "C(" and the first ')'
        val lastSentence = lastStep.sourceText()?.let { s ->
          val start = when {
            s.startsWith("CC(") -> 3
            s.startsWith("C(") -> 2
            else -> -1
          }
          // "CC(abc)" starts at 3 and finds ')' at 6, giving "abc", and "C(x)y" gives "x". "C()"
          // finds ')' at 2, which fails the > 2 check, so the result is null, as it is for text
          // with neither prefix.
          if (start < 0)
            null
          else
            s.indexOf(')').takeIf { it > 2 }
              ?.let { endIdx -> s.substring(start, endIdx) }
        }
        ChoiceState(
          questionId,
          questionLanguageId,
          expressionInfo,
          answerId,
          mergedHistory,
          session,
          lastSentence,
        )
      }
      1 -> {
        val question = p1 as QuestionEntity
        val choiceParams = p2 as ChoiceParams
        val showResults = p3 as Boolean
        val targetId = p4 as Long?
        val questionDetailFragment = receiver as QuestionDetailFragment
        // With showResults false the user's own choice is recorded. Otherwise the poll results for
        // the natural keyword are shown.
        if (!showResults) {
          val questionDetailPresenter = questionDetailFragment.getPresenter()
              as QuestionDetailPresenter
          val questionDetailModel = questionDetailPresenter.model
          val userPref = UserPref.currentUser
          val pollResultsActivity: UserEntity? = question.user
          // True only when the question has an author whose id equals the current user's id.
          // canAnswer takes this as its third argument.
          val boolean: Boolean =
            if (pollResultsActivity != null && userPref.id == pollResultsActivity.id) true
            else false
          // When canAnswer refuses, the dialog is shown, the natural keyword is marked as not
          // chosen and the panel's choice is cleared, so the panel holds no selection.
          if (!QuestionDetailPresenter.canAnswer(userPref, question, boolean)) {
            questionDetailPresenter.view.showLanguageQualityDialog()
            questionDetailPresenter.view.setKeywordChoiced("natural", false)
            questionDetailPresenter.view.answerPanel.resetChoice()
          } else {
            questionDetailPresenter.view.setKeywordChoiced("natural", true)
            // The keyword is marked chosen before the job is launched on the model, so the view
            // changes without waiting for the job. This branch passes the question id and 1 to
            // ChoiceSendJob.
            questionDetailModel.launch(
              block = ChoiceSendJob(
                questionDetailModel,
                question.id,
                choiceParams,
                null,
                1,
              )
            )
          }
        } else {
          val fragmentActivity: Context = questionDetailFragment.requireContext()
          val intent: Intent = DialogHelper.createPollResultsIntent(fragmentActivity, question, "natural")
          // Every non-zero kind starts the results screen with the same request code 112; only the
          // keyword passed to the intent differs.
          questionDetailFragment.startActivityForResult(intent, 112)
        }
        Unit
      }
      2 -> {
        val question = p1 as QuestionEntity
        val choiceParams = p2 as ChoiceParams
        val showResults = p3 as Boolean
        val targetId = p4 as Long?
        val questionDetailFragment = receiver as QuestionDetailFragment
        if (!showResults) {
          val questionDetailPresenter = questionDetailFragment.getPresenter()
              as QuestionDetailPresenter
          val questionDetailModel = questionDetailPresenter.model
          val userPref = UserPref.currentUser
          val pollResultsActivity: UserEntity? = question.user
          val boolean: Boolean =
            if (pollResultsActivity != null && userPref.id == pollResultsActivity.id) true
            else false
          if (!QuestionDetailPresenter.canAnswer(userPref, question, boolean)) {
            questionDetailPresenter.view.showLanguageQualityDialog()
            questionDetailPresenter.view.setKeywordChoiced("a_little_unnatural", false)
            questionDetailPresenter.view.answerPanel.resetChoice()
          } else {
            questionDetailPresenter.view.setKeywordChoiced("a_little_unnatural", true)
            val questionId: Long = question.id
            // Unlike kind 1, the keyword branches pass targetId, not the question id, to
            // KeywordSaveCoroutine, with 0 here and 1 for kind 3.
            questionDetailModel.launch(
              block = KeywordSaveCoroutine(
                questionDetailModel,
                targetId,
                choiceParams,
                null,
                0,
              )
            )
          }
        } else {
          val fragmentActivity: Context = questionDetailFragment.requireContext()
          val intent: Intent = DialogHelper.createPollResultsIntent(fragmentActivity, question, "a_little_unnatural")
          questionDetailFragment.startActivityForResult(intent, 112)
        }
        Unit
      }
      3 -> {
        val question = p1 as QuestionEntity
        val choiceParams = p2 as ChoiceParams
        val showResults = p3 as Boolean
        val targetId = p4 as Long?
        val questionDetailFragment = receiver as QuestionDetailFragment
        if (!showResults) {
          val questionDetailPresenter = questionDetailFragment.getPresenter()
              as QuestionDetailPresenter
          GeneralUtils.w(questionDetailFragment.answerPanel.choices)
          val questionDetailModel = questionDetailPresenter.model
          val userPref = UserPref.currentUser
          val pollResultsActivity: UserEntity? = question.user
          val boolean: Boolean =
            if (pollResultsActivity != null && userPref.id == pollResultsActivity.id) true
            else false
          if (!QuestionDetailPresenter.canAnswer(userPref, question, boolean)) {
            questionDetailPresenter.view.showLanguageQualityDialog()
            questionDetailPresenter.view.setKeywordChoiced("unnatural", false)
            questionDetailPresenter.view.answerPanel.resetChoice()
          } else {
            questionDetailPresenter.view.setKeywordChoiced("unnatural", true)
            val questionId: Long = question.id
            questionDetailModel.launch(
              block = KeywordSaveCoroutine(
                questionDetailModel,
                targetId,
                choiceParams,
                null,
                1,
              )
            )
          }
        } else {
          val fragmentActivity: Context = questionDetailFragment.requireContext()
          val intent: Intent = DialogHelper.createPollResultsIntent(fragmentActivity, question, "unnatural")
          questionDetailFragment.startActivityForResult(intent, 112)
        }
        Unit
      }
      else -> {
        // Any kind other than 0 to 3 lands here and handles the not_understand keyword. This
        // branch does not call canAnswer itself.
        val question = p1 as QuestionEntity
        val choiceParams = p2 as ChoiceParams
        val showResults = p3 as Boolean
        val targetId = p4 as Long?
        val questionDetailFragment = receiver as QuestionDetailFragment
        if (!showResults) {
          // When GeneralUtils.w returns 1 or less, the user is first asked for more detail through a
          // dialog. Otherwise the choice is submitted at once with false as the last flag.
          if (GeneralUtils.w(questionDetailFragment.answerPanel.choices) <= 1) {
            val fragmentActivity: Context = questionDetailFragment.requireContext()
            // The listener gets the fixed value 25 together with the same fragment, question,
            // params and target id this branch was given.
            val listener = QuestionMoreDetailListener(
              25,
              questionDetailFragment,
              question,
              choiceParams,
              targetId,
            )
            val moreDetailDialog: MoreDetailDialog = MoreDetailDialog()
            moreDetailDialog.onQuestionMoreDetailListener = listener
            // The dialog is shown through the parent fragment manager, tagged with its class's
            // simple name.
            moreDetailDialog.show(
              questionDetailFragment.parentFragmentManager,
              MoreDetailDialog::class.java.simpleName,
            )
          } else {
            (questionDetailFragment.getPresenter() as QuestionDetailPresenter)
              .submitNotUnderstandChoice(question, choiceParams, targetId, false)
          }
        } else {
          val fragmentActivity: Context = questionDetailFragment.requireContext()
          val intent: Intent = DialogHelper.createPollResultsIntent(fragmentActivity, question, "not_understand")
          questionDetailFragment.startActivityForResult(intent, 112)
        }
        Unit
      }
    }
  }
}
