/*
 * Bundles many unrelated one-argument UI handlers into a single Function1 type, and picks which
 * one runs from the integer kind fixed at construction. Each branch casts the bound receiver and
 * the argument to the types it expects, then does one of these things: opens a screen, shows a
 * dialog, starts a background load, updates a state cell, or registers a callback. Most dialog
 * branches read the chosen option's enum ordinal and then dismiss the dialog that raised it. The
 * companion object supplies reflection metadata for the FunctionReferenceImpl superclass, and that
 * metadata describes only the FormState update methods.
 */
package app.coroutines

import android.content.Intent
import android.os.Bundle
import billing.BillingIntents
import ui.holder.BlockUserDialog
import block.FromAnswer
import block.FromProfile
import block.FromQuestion
import bookmarks.BookmarkClickHandler
import bundles.Bundles
import callbacks.CallbackHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.BookmarkEntity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenterImpl
import com.bratetra.alrovio.ui.questiondetail.report.AbuseReportActivity
import com.bratetra.alrovio.ui.questionedit.QuestionEditActivity
import common.AppActions
import detailscreen.AnswerLoadedHandler
import detailscreen.PresenterErrorHandler
import detailscreen.TicketUseRequest
import dialogs.AnswerMoreDialog
import dialogs.CloseQuestionDialog
import dialogs.DeleteLimitDialog
import dialogs.DeleteQuestionDialog
import app.dialog.ReopenQuestionDialog
import events.BookmarkTapEvent
import events.PremiumLandingEvent
import form.FormState
import json.JsonConverter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import mainthread.MainSchedulers
import messages.Toasts
import options.AiAnswerOption
import options.AiAnswerOptionsDialog
import options.AnswerOption
import options.AnswerOptionsDialog
import options.QuestionOption
import options.QuestionOptionsDialog
import profile.ImageEditMenuDialog
import profile.ImageEditMenuItem
import profile.ProfileScreenFragment
import app.viewmodel2.PurchaseSource
import purchase.PurchaseTrigger
import results.FragmentResults
import state.MutableStateCell
import subscriptions.QuestionSubscriptions
import useroptions.UserOption
import useroptions.UserOptionsDialog
import workers.WorkerSchedulers

/**
 * One instance is one bound handler: the receiver captured by the superclass plus the kind chosen
 * here, so it can be passed wherever a Function1 is expected.
 */
class DispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?> {

  /**
   * Selects the branch of invoke. It never changes after construction, so an instance runs the
   * same handler for its whole life.
   */
  val kind: Int

  /**
   * Arity is fixed at 1 and flags at 0, and owner, name and signature come from the companion
   * lookups keyed by the same kind. For example, kind 10 reports FormState.updateMessage(String),
   * and any other kind reports FormState.updateSelected(int).
   */
  constructor(receiver: Any?, kind: Int) : super(
      1,
      receiver,
      owner(kind),
      name(kind),
      signature(kind),
      0,
  ) {
    this.kind = kind
  }

  /**
   * Lets a caller supply its own reflection metadata and flags while still choosing the branch
   * through kind.
   */
  constructor(
      arity: Int,
      receiver: Any?,
      owner: Class<*>,
      name: String?,
      signature: String?,
      flags: Int,
      kind: Int,
  ) : super(arity, receiver, owner, name, signature, flags) {
    this.kind = kind
  }

  /**
   * Each branch casts p1 and the receiver without checking, so a mismatched argument or receiver
   * throws ClassCastException. Every branch that completes returns Unit.
   */
  override fun invoke(p1: Any?): Any? =
      when (kind) {
        1 ->
            {
              // Kind 1 handles a bookmark tap. The receiver is a BookmarkClickHandler, whose host
              // context starts the activity and whose message view shows errors.
              val bookmark = p1 as BookmarkEntity
              val receiver = this.receiver as BookmarkClickHandler
              val ctx = receiver.host.context
              val session = receiver.session

              // A question bookmark opens the detail screen from the embedded question object. Any
              // other bookmarkable type opens it from the question id alone.
              if (bookmark.bookmarkableType == "Question") {
                val question = bookmark.question
                // The logged flag is true when the session token is non-empty. The token must be
                // non-null, because casting null to String throws.
                if (question != null) {
                  AppActions.log(
                      BookmarkTapEvent(
                          BookmarkTapEvent.Params(
                              bookmark.id.toString(),
                              bookmark.questionId.toString(),
                              null,
                              (session.token as String).length > 0,
                          )
                      )
                  )
                  val intent = Intent(ctx, QuestionDetailActivity::class.java)
                  intent.putExtra("question", question)
                  intent.putExtra("open_from", "")
                  intent.putExtra("feed_position", -1)
                  intent.putExtra("is_awaiting", false)
                  ctx.startActivity(intent)
                } else {
                  // A question bookmark without its question object shows a generic error toast
                  // instead of opening anything.
                  Toasts.show(receiver.messageView, R.string.error_common_message)
                }
              } else {
                // This path logs the answer id when an answer is attached, and null otherwise.
                AppActions.log(
                    BookmarkTapEvent(
                        BookmarkTapEvent.Params(
                            bookmark.id.toString(),
                            bookmark.questionId.toString(),
                            bookmark.answer?.id?.toString(),
                            (session.token as String).length > 0,
                        )
                    )
                )
                val intent = Intent(ctx, QuestionDetailActivity::class.java)
                // The id goes in as a string under questionId, so the detail screen must load the
                // question itself.
                intent.putExtra("questionId", bookmark.questionId.toString())
                ctx.startActivity(intent)
              }
              Unit
            }
        2 ->
            {
              // Kind 2 opens a user's profile. A null id stands for an unsubscribed user and shows
              // a toast instead.
              val userId = p1 as Long?
              val receiver = this.receiver as BookmarkClickHandler

              if (userId != null) {
                receiver.host.context.startActivity(AppActions.profileIntent(userId))
              } else {
                Toasts.show(receiver.messageView, R.string.common_unsubscribed_user_message)
              }
              Unit
            }
        3 ->
            {
              // Kind 3 reloads one answer of the fragment's current question. Going through Number
              // accepts an Int or a Long boxed argument.
              val answerId = (p1 as Number).toLong()
              val receiver = this.receiver as QuestionDetailFragment

              val presenter = receiver.presenter() as QuestionDetailPresenterImpl
              val question = receiver.question()
              val dependencies = presenter.dependencies
              // singleOrError turns the stream into a Single, which errors when the source
              // completes without an item or emits more than one. Work runs on the IO scheduler
              // and results are delivered on the main thread to the presenter's success and error
              // handlers.
              val disposable =
                  dependencies.questionRepository
                      .loadAnswer(question.id, answerId)
                      .singleOrError()
                      .subscribeOn(WorkerSchedulers.io)
                      .observeOn(MainSchedulers.mainThread())
                      .subscribe(
                          AnswerLoadedHandler(presenter, question, 0),
                          PresenterErrorHandler(presenter, 1),
                      )
              // Adding the subscription to the presenter's disposables ties its cancellation to
              // that container, so the request does not outlive it.
              dependencies.disposables.add(disposable)
              Unit
            }
        5 ->
            {
              val clickedButtonItem = p1 as AiAnswerOption
              val receiver = this.receiver as AiAnswerOptionsDialog

              // Kind 5 switches on the enum ordinal, so reordering AiAnswerOption constants
              // changes which action runs. Ordinals 0, 1 and 3 do nothing and leave the dialog
              // open, and any ordinal above 3 throws.
              when (clickedButtonItem.ordinal) {
                0, 1, 3 -> Unit
                2 -> {
                  // The report id is read from the listener's dialog, not from the receiver. The
                  // dialog is dismissed even when no listener is set.
                  val listener = receiver.reportListener
                  if (listener != null) {
                    val dialog = listener.dialog as AiAnswerOptionsDialog
                    val launcher = (listener.fragment as QuestionDetailFragment).launcherReport
                    val context = dialog.requireContext()
                    val id = dialog.aiAnswer.value.id
                    val intent = Intent(context, AbuseReportActivity::class.java)
                    intent.putExtra("ReportId", id)
                    intent.putExtra("ReportType", "Ai::Answer")
                    launcher.launch(intent, null)
                  }
                  receiver.dismiss()
                }
                else -> throw NoWhenBranchMatchedException()
              }
              Unit
            }
        6 ->
            {
              val clickedButtonItem = p1 as AnswerOption
              val receiver = this.receiver as AnswerOptionsDialog

              val question = receiver.question
              // Kind 6 handles answer options by ordinal. Edit leaves the dialog open, while more,
              // report and a successful block dismiss it.
              when (clickedButtonItem.ordinal) {
                0 -> {
                  val intent: Intent
                  // An answer carrying a content correction opens the correction editor with the
                  // answer alone. Otherwise the answer editor gets both the question and the
                  // answer.
                  if (receiver.currentAnswer().contentCorrection != null) {
                    val context = receiver.requireContext()
                    val answer = receiver.currentAnswer()
                    intent = Intent(context, CorrectionEditActivity::class.java)
                    intent.putExtra("answer", answer)
                  } else {
                    val context = receiver.requireContext()
                    val value = question.value
                    val answer = receiver.currentAnswer()
                    intent = Intent(context, AnswerEditActivity::class.java)
                    intent.putExtra("question", value)
                    intent.putExtra("answer", answer)
                  }

                  // The launcher belongs to the dialog, so that launcher's registration handles
                  // the edit result.
                  receiver.editLauncher.launch(intent, null)
                }
                1 -> {
                  val value = question.value
                  val answer = receiver.currentAnswer()
                  val dialog = AnswerMoreDialog()
                  val bundle = Bundle()
                  // The question and answer travel as JSON strings in the arguments, rather than
                  // as parcelable extras.
                  bundle.putString("question", JsonConverter().toJson(value))
                  bundle.putString("answer", JsonConverter().toJson(answer))
                  dialog.arguments = bundle
                  // The more dialog is shown on the parent fragment manager before this dialog is
                  // dismissed, so it stays visible after dismissal.
                  dialog.show(receiver.parentFragmentManager, "option")
                  receiver.dismiss()
                }
                2 -> {
                  val listener = receiver.reportListener
                  if (listener != null) {
                    val launcher = (listener.fragment as QuestionDetailFragment).launcherReport
                    val context = (listener.dialog as AnswerOptionsDialog).requireContext()
                    val id = (listener.answer as AnswerEntity).id
                    val intent = Intent(context, AbuseReportActivity::class.java)
                    intent.putExtra("ReportId", id)
                    intent.putExtra("ReportType", "Answer")
                    launcher.launch(intent, null)
                  }
                  receiver.dismiss()
                }
                3 -> {
                  val user = receiver.currentAnswer().answeredUser
                  // Blocking needs both an answering user and a name. When either is missing
                  // nothing happens and the options dialog stays open.
                  if (user != null) {
                    val name = user.name
                    if (name != null) {
                      // The id is read again with a 0 fallback, so a null id is sent as 0.
                      val userId = receiver.currentAnswer().answeredUser?.id ?: 0L
                      val isBlocked = receiver.isBlocked.value
                      val dialog = BlockUserDialog()
                      val bundle = Bundle()
                      bundle.putString("userName", name)
                      bundle.putLong("userId", userId)
                      bundle.putBoolean("isBlock", isBlocked)
                      bundle.putSerializable("blockState", FromAnswer)
                      dialog.arguments = bundle
                      dialog.show(receiver.parentFragmentManager, "")
                      receiver.dismiss()
                    }
                  }
                }
                else -> throw NoWhenBranchMatchedException()
              }
              Unit
            }
        7 ->
            {
              val buttonMenu = p1 as QuestionOption
              val receiver = this.receiver as QuestionOptionsDialog

              val questions = receiver.question
              val questionId = questions.value.id

              // Kind 7 handles question-owner options by ordinal, using the question id read once
              // above. Ordinals above 8 throw.
              when (buttonMenu.ordinal) {
                0 -> {
                  val fragment = CloseQuestionDialog()
                  val bundle = Bundle()
                  bundle.putLong("questionId", questionId)
                  fragment.arguments = bundle
                  fragment.show(receiver.parentFragmentManager, "close")
                  receiver.dismiss()
                }
                1 -> {
                  val fragment = ReopenQuestionDialog()
                  val bundle = Bundle()
                  bundle.putLong("questionId", questionId)
                  fragment.arguments = bundle
                  fragment.show(receiver.parentFragmentManager, "reOpen")
                  receiver.dismiss()
                }
                2 -> {
                  val value = questions.value
                  val intent = Intent(receiver.activity, QuestionEditActivity::class.java)
                  intent.putExtra("question", value)
                  // The edit screen is started from the hosting activity with request code 123, so
                  // the activity receives the result rather than this dialog.
                  receiver.requireActivity().startActivityForResult(intent, 123)
                  receiver.dismiss()
                }
                3 -> {
                  // The limit dialog appears only when a repeat delete is disallowed and a delete
                  // already happened. For example, canDeleteAgain=false with
                  // hasDeletedBefore=false still shows the normal delete confirmation.
                  if (!receiver.canDeleteAgain.value && receiver.hasDeletedBefore.value) {
                    DeleteLimitDialog()
                        .show(receiver.parentFragmentManager, "questionDeleteOverAgain")
                    receiver.dismiss()
                  } else {
                    val bundle = Bundle()
                    bundle.putLong("questionId", questionId)
                    val fragment = DeleteQuestionDialog()
                    fragment.arguments = bundle
                    fragment.show(receiver.parentFragmentManager, "delete")
                    receiver.dismiss()
                  }
                }
                4 -> {
                  // Subscribe and unsubscribe differ only in the action string passed with the
                  // question id.
                  QuestionSubscriptions.request(questionId, "subscribe")
                  receiver.dismiss()
                }
                5 -> {
                  QuestionSubscriptions.request(questionId, "unSubscribe")
                  receiver.dismiss()
                }
                6 -> {
                  val listener = receiver.reportListener
                  if (listener != null) {
                    // The reported id comes from the fragment's current question, not from this
                    // dialog's question cell.
                    val fragment = listener.fragment as QuestionDetailFragment
                    val launcher = fragment.launcherReport
                    val context = fragment.requireContext()
                    val id = fragment.question().id
                    val intent = Intent(context, AbuseReportActivity::class.java)
                    intent.putExtra("ReportId", id)
                    intent.putExtra("ReportType", "Question")
                    launcher.launch(intent, null)
                  }
                  receiver.dismiss()
                }
                7 -> {
                  // With at least one ticket, a ticket-use request carrying the user id, question
                  // id and whether answers exist is sent through the view model. With a count of
                  // 0, the billing landing opens instead.
                  if (receiver.ticketCount.value > 0) {
                    val ticketRequest = receiver.viewModel.value.ticketRequest
                    val hasAnswers = receiver.hasAnswers()
                    val userId = receiver.userId.value
                    ticketRequest.i(TicketUseRequest(userId, questionId, hasAnswers))
                    receiver.dismiss()
                  } else {
                    // The premium landing event is logged before the billing screen starts, with
                    // the ticket trigger as the purchase source.
                    AppActions.log(PremiumLandingEvent(PremiumLandingEvent.Params("open_premium_lp")))
                    val context = receiver.requireContext()
                    receiver.startActivity(
                        BillingIntents.create(
                            context,
                            PurchaseSource(PurchaseTrigger.TICKET, "show_landing_page_from_ticket"),
                            false,
                        )
                    )
                    receiver.dismiss()
                  }
                }
                8 -> {
                  // Blocking the question's author follows the same rules as the answer case: it
                  // needs a user and a name, an id of 0 is used when the id is null, and the block
                  // state is FromQuestion.
                  val user = questions.value.user
                  if (user != null) {
                    val name = user.name
                    if (name != null) {
                      val userId = questions.value.user?.id ?: 0L
                      val isBlocked = receiver.isBlocked.value
                      val dialog = BlockUserDialog()
                      val bundle = Bundle()
                      bundle.putString("userName", name)
                      bundle.putLong("userId", userId)
                      bundle.putBoolean("isBlock", isBlocked)
                      bundle.putSerializable("blockState", FromQuestion)
                      dialog.arguments = bundle
                      dialog.show(receiver.parentFragmentManager, "")
                      receiver.dismiss()
                    }
                  }
                }
                else -> throw NoWhenBranchMatchedException()
              }
              Unit
            }
        9 ->
            {
              // Kinds 9 and 10 match the FormState metadata. They write the argument into the
              // selected-index or message state cell, whose element type is assumed by an
              // unchecked cast.
              val newValue = (p1 as Number).toInt()
              val selectedState = (this.receiver as FormState).selectedState
              @Suppress("UNCHECKED_CAST")
              (selectedState as MutableStateCell<Int>).value = newValue
              Unit
            }
        10 ->
            {
              // The string replaces the whole message value. Nothing is appended.
              val text = p1 as String
              val receiver = this.receiver as FormState
              @Suppress("UNCHECKED_CAST")
              (receiver.messageState as MutableStateCell<String>).value = text
              Unit
            }
        12 ->
            {
              // Kind 12 forwards any one-argument function to the holder's registry. The
              // function's parameter types are not checked here.
              val callback = p1 as Function1<*, *>
              (this.receiver as CallbackHolder).registry.register(callback)
              Unit
            }
        13 ->
            {
              val clickedButtonItem = p1 as UserOption
              val receiver = this.receiver as UserOptionsDialog

              // Kind 13 handles profile options: ordinal 0 reports the user and ordinal 1 opens
              // the block dialog. Any other ordinal throws before the dismiss below runs.
              when (clickedButtonItem.ordinal) {
                0 -> {
                  // The reported id is the user id of the listener's dialog. When no listener is
                  // set, the report step is skipped but the dialog still closes.
                  val listener = receiver.reportListener
                  if (listener != null) {
                    val dialog = listener.dialog as UserOptionsDialog
                    val launcher = (listener.fragment as ProfileScreenFragment).launcherReport
                    val context = dialog.requireContext()
                    val userId = dialog.userId.value
                    val intent = Intent(context, AbuseReportActivity::class.java)
                    intent.putExtra("ReportId", userId)
                    intent.putExtra("ReportType", "User")
                    launcher.launch(intent, null)
                  }
                }
                1 -> {
                  val userName = receiver.userName.value
                  val userId = receiver.userId.value
                  val isBlocked = receiver.isBlocked.value
                  val dialog = BlockUserDialog()
                  val bundle = Bundle()
                  bundle.putString("userName", userName)
                  bundle.putLong("userId", userId)
                  bundle.putBoolean("isBlock", isBlocked)
                  bundle.putSerializable("blockState", FromProfile)
                  dialog.arguments = bundle
                  dialog.show(receiver.parentFragmentManager, "")
                }
                else -> throw NoWhenBranchMatchedException()
              }
              // Unlike the other option branches, dismissal sits after the switch, so both profile
              // options close the dialog.
              receiver.dismiss()
              Unit
            }
        else ->
            {
              // Any kind not matched above lands here, so the argument must be an
              // ImageEditMenuItem or the cast throws.
              val clickedButtonItem = p1 as ImageEditMenuItem
              val receiver = this.receiver as ImageEditMenuDialog

              // Each of the two items sends a different select_result code under the same request
              // key, so the listener tells them apart by that value alone. Any other ordinal
              // throws.
              when (clickedButtonItem.ordinal) {
                0 -> {
                  // The result is sent with the dialog as the sender, before the dialog dismisses
                  // itself.
                  FragmentResults.send(
                      Bundles.of("select_result" to 4372),
                      receiver,
                      "request_key_image_edit_menu",
                  )
                }
                1 -> {
                  FragmentResults.send(
                      Bundles.of("select_result" to 4373),
                      receiver,
                      "request_key_image_edit_menu",
                  )
                }
                else -> throw NoWhenBranchMatchedException()
              }
              receiver.dismiss()
              Unit
            }
      }

  // Kinds 0, 4, 8 and 11 were library code (see DispatchFunctionLibraryParts); no own file passes them.

  private companion object {

    /**
     * Returns FormState for every index, so all instances report FormState as their owner.
     */
    fun owner(index: Int): Class<*> {
      return when (index) {
        10 -> FormState::class.java
        else -> FormState::class.java
      }
    }

    /**
     * Index 10 maps to updateMessage, and every other index, including non-FormState kinds, maps
     * to updateSelected.
     */
    fun name(index: Int): String {
      return when (index) {
        10 -> "updateMessage"
        else -> "updateSelected"
      }
    }

    /**
     * The JVM descriptors match the names: updateMessage takes a String and updateSelected takes
     * an int, and both return void.
     */
    fun signature(index: Int): String {
      return when (index) {
        10 -> "updateMessage(Ljava/lang/String;)V"
        else -> "updateSelected(I)V"
      }
    }
  }
}
