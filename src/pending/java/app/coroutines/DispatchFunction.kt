package app.coroutines

import actions.KeyCommandAction
import android.content.Intent
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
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
import contextmenu.ContextMenuNode
import contextmenu.MenuPositionProvider
import detailscreen.AnswerLoadedHandler
import detailscreen.PresenterErrorHandler
import detailscreen.TicketUseRequest
import dialogs.AnswerMoreDialog
import dialogs.CloseQuestionDialog
import dialogs.DeleteLimitDialog
import dialogs.DeleteQuestionDialog
import app.dialog.ReopenQuestionDialog
import editing.CommitText
import events.BookmarkTapEvent
import events.PremiumLandingEvent
import form.FormState
import geometry.BoxedOffset
import interactions.InteractionEvent
import invalidation.InvalidationNotifier
import json.JsonConverter
import keys.KeyEventHolder
import keys.KeyEventTypes
import kotlin.concurrent.withLock
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import mainthread.MainSchedulers
import menus.ContextMenuLocals
import menus.ContextMenuProvider
import messages.Toasts
import nodes.LocalAccess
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
import ranges.TextRanges
import results.FragmentResults
import selection.PreparedSelection
import state.MutableStateCell
import subscriptions.QuestionSubscriptions
import textinput.KeyInputHandler
import useroptions.UserOption
import useroptions.UserOptionsDialog
import workers.WorkerSchedulers

/**
 * Single function object whose behaviour is chosen by kind; invoke casts p1 and receiver to the
 * types that kind expects, so a kind paired with the wrong receiver or argument fails with
 * ClassCastException at call time, not at construction.
 */
class DispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?> {

  val kind: Int

  /**
   * The reference metadata (owner, name, signature) comes from kind through the companion lookups;
   * only kinds 10 and 11 have their own entries, every other kind reports updateSelected on
   * FormState.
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
   * Lets the caller give all reference metadata directly; kind still alone decides what invoke
   * does.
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

  override fun invoke(p1: Any?): Any? =
      when (kind) {
        // Kind 0: p1 is the new active flag. Turning on delegates to handleEnabled; turning off
        // cancels every tracked interaction and then forgets them.
        0 ->
            {
              val isActive = p1 as Boolean
              val receiver = this.receiver as DialogType
              val interactions = receiver.activeInteractions

              if (isActive) {
                receiver.handleEnabled()
              } else {
                // Cancel events are launched only when an interaction source exists, but the map
                // and lastInteraction are cleared either way, so no stale interaction survives a
                // deactivation.
                if (receiver.interactionSource != null) {
                  val values = interactions.values
                  val metadata = interactions.metadata
                  // Scans the map's slot groups (8 slots per metadata word) and cancels every
                  // interaction stored in an occupied slot.
                  val lastIndex = metadata.size - 2
                  // With fewer than two metadata words, lastIndex is negative and the scan is
                  // skipped.
                  if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                      var slot = metadata[index]
                      // True when at least one of the 8 bytes in this word has its high bit clear,
                      // that is, the group holds at least one occupied slot; groups with none are
                      // skipped whole.
                      if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Full groups have 8 slots; the final group (index == lastIndex) yields 8
                        // - 1 = 7. For index 2 and lastIndex 5, (2-5).inv() is 2, ushr 31 gives 0,
                        // so count is 8.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                          // A control byte below 128 marks an occupied slot; the slot index is
                          // group * 8 + offset, e.g. group 3, offset 5 gives 29.
                          if ((slot and 0xFFL) < 128L) {
                            val interaction = values[(index shl 3) + offset] as InteractionEvent
                            receiver.coroutineScope().launch(
                                block = EmitCancelTask(receiver, interaction, null, 0)
                            )
                          }
                          // Shifts the next slot's control byte into the low 8 bits.
                          slot = slot shr 8
                        }
                        // A short group is the last one, so the scan ends here.
                        if (count != 8) {
                          break
                        }
                      }
                      if (index == lastIndex) {
                        break
                      }
                      index++
                    }
                  }

                  // The last interaction is cancelled separately with task mode 1, after the
                  // stored ones, which use mode 0.
                  val lastInteraction = receiver.lastInteraction
                  if (lastInteraction != null) {
                    receiver.coroutineScope().launch(
                        block = EmitCancelTask(receiver, lastInteraction, null, 1)
                    )
                  }
                }

                interactions.clear()
                receiver.lastInteraction = null
              }
              Unit
            }
        1 ->
            {
              val bookmark = p1 as BookmarkEntity
              val receiver = this.receiver as BookmarkClickHandler
              val ctx = receiver.host.context
              val session = receiver.session

              // Question bookmarks open the detail screen with the embedded question object; any
              // other type opens it by questionId only, with the answer id included in the log.
              if (bookmark.bookmarkableType == "Question") {
                val question = bookmark.question
                // A question bookmark whose question is null cannot be opened, so an error toast
                // is shown.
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
                  // -1 and false are passed because the screen is not opened from a feed position
                  // or an awaiting list.
                  intent.putExtra("feed_position", -1)
                  intent.putExtra("is_awaiting", false)
                  ctx.startActivity(intent)
                } else {
                  Toasts.show(receiver.messageView, R.string.error_common_message)
                }
              } else {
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
                intent.putExtra("questionId", bookmark.questionId.toString())
                ctx.startActivity(intent)
              }
              Unit
            }
        2 ->
            {
              val userId = p1 as Long?
              val receiver = this.receiver as BookmarkClickHandler

              // A null user id is treated as an unsubscribed user and shown as a toast instead of
              // a profile.
              if (userId != null) {
                receiver.host.context.startActivity(AppActions.profileIntent(userId))
              } else {
                Toasts.show(receiver.messageView, R.string.common_unsubscribed_user_message)
              }
              Unit
            }
        3 ->
            {
              // Kind 3 reloads one answer of the current question on the io scheduler and delivers
              // the result or error to the presenter on the main thread.
              val answerId = (p1 as Number).toLong()
              val receiver = this.receiver as QuestionDetailFragment

              val presenter = receiver.presenter() as QuestionDetailPresenterImpl
              val question = receiver.question()
              val dependencies = presenter.dependencies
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
              // The subscription is held in the presenter's disposables so it can be disposed with
              // the presenter.
              dependencies.disposables.add(disposable)
              Unit
            }
        4 ->
            {
              @Suppress("UNCHECKED_CAST")
              val invalidatedTableIds = p1 as Set<Int>
              val receiver = this.receiver as InvalidationNotifier

              // Observers are copied under the lock and notified outside it, so an observer
              // callback can add or remove observers without deadlocking or disturbing this loop.
              val entries = receiver.lock.withLock { receiver.observers.values.toList() }
              for (entry in entries) {
                val tableIds = entry.tableIds
                val invalidatedTables: Set<String> =
                    when (tableIds.size) {
                      0 -> emptySet()
                      // The single-table case reuses the entry's prepared set instead of building
                      // a new one.
                      1 ->
                          if (invalidatedTableIds.contains(tableIds[0])) entry.singleTableSet
                          else emptySet()
                      else ->
                          buildSet {
                            tableIds.forEachIndexed { index, tableId ->
                              if (invalidatedTableIds.contains(tableId)) {
                                add(entry.tableNames[index])
                              }
                            }
                          }
                    }
                // An observer is called only when at least one of its tables changed.
                if (invalidatedTables.isNotEmpty()) {
                  entry.observer.onInvalidated(invalidatedTables)
                }
              }
              Unit
            }
        5 ->
            {
              val clickedButtonItem = p1 as AiAnswerOption
              val receiver = this.receiver as AiAnswerOptionsDialog

              // Options 0, 1 and 3 do nothing and leave the dialog open; only reporting (2) acts
              // and then dismisses.
              when (clickedButtonItem.ordinal) {
                0, 1, 3 -> Unit
                2 -> {
                  val listener = receiver.reportListener
                  // Without a report listener nothing is launched, but the dialog is still
                  // dismissed.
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
              when (clickedButtonItem.ordinal) {
                0 -> {
                  val intent: Intent
                  // Answers with a content correction are edited in the correction editor, which
                  // needs only the answer; other answers also need the question.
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

                  receiver.editLauncher.launch(intent, null)
                }
                1 -> {
                  val value = question.value
                  val answer = receiver.currentAnswer()
                  val dialog = AnswerMoreDialog()
                  val bundle = Bundle()
                  // The dialog gets the question and answer as JSON strings in its arguments
                  // rather than as parcelables.
                  bundle.putString("question", JsonConverter().toJson(value))
                  bundle.putString("answer", JsonConverter().toJson(answer))
                  dialog.arguments = bundle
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
                  // Blocking needs a user name; when the answering user or its name is null
                  // nothing happens and the dialog stays open.
                  if (user != null) {
                    val name = user.name
                    if (name != null) {
                      // Falls back to 0 only if answeredUser has since become null, since
                      // currentAnswer() is read again here.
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
                  // Request code 123 is what the hosting activity receives in onActivityResult for
                  // this edit.
                  receiver.requireActivity().startActivityForResult(intent, 123)
                  receiver.dismiss()
                }
                3 -> {
                  // The limit dialog appears only when the user has deleted before and may not
                  // delete again; otherwise the delete confirmation is shown.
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
                  // A positive ticket count spends a ticket through the view model; zero sends the
                  // user to the premium landing page with the ticket purchase source.
                  if (receiver.ticketCount.value > 0) {
                    val ticketRequest = receiver.viewModel.value.ticketRequest
                    val hasAnswers = receiver.hasAnswers()
                    val userId = receiver.userId.value
                    ticketRequest.i(TicketUseRequest(userId, questionId, hasAnswers))
                    receiver.dismiss()
                  } else {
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
                  val user = questions.value.user
                  // As with answers, blocking is offered only when the question's user and its
                  // name are non-null.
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
        8 ->
            {
              // Kind 8 handles a hardware key and returns whether it was consumed.
              val event = (p1 as KeyEventHolder).nativeEvent
              val receiver = this.receiver as KeyInputHandler

              val selectionState = receiver.selectionState
              val editable = receiver.editable
              val commit: CommitText? =
                  if (event.action == KeyEvent.ACTION_DOWN &&
                      !Character.isISOControl(event.unicodeChar)) {
                    val combiner = receiver.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    // A dead key is remembered and combined with the next typed character.
                    val codePoint: Int? =
                        if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                          // The accent is stored and nothing is committed for the dead key itself.
                          combiner.pendingDeadChar =
                              unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                          null
                        } else {
                          val pending = combiner.pendingDeadChar
                          if (pending != null) {
                            // The pending accent applies to one key only and is cleared before
                            // combining.
                            combiner.pendingDeadChar = null
                            val combined = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            // When the pair has no combined form, getDeadChar returns 0 and the
                            // plain character is committed, dropping the accent.
                            if (combined != 0) combined else unicodeChar
                          } else {
                            unicodeChar
                          }
                        }
                    if (codePoint != null) {
                      // appendCodePoint writes a surrogate pair for code points above U+FFFF.
                      CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                      null
                    }
                  } else {
                    null
                  }

              val handled: Boolean =
                  if (commit != null) {
                    // Text on a read-only field is not consumed, so the key can be handled
                    // elsewhere.
                    if (editable) {
                      receiver.applyCommands(listOf(commit))
                      // Typing resets the remembered horizontal position used by vertical cursor
                      // moves.
                      selectionState.cachedX = null
                      true
                    } else {
                      false
                    }
                  } else if (KeyEventTypes.typeOf(event) == 2) {
                    val command = receiver.keyMapping.map(event)
                    // Commands that edit text run only when the field is editable; movement and
                    // selection commands always run.
                    if (command != null && (!command.editsText || editable)) {
                      val consumed = Ref.BooleanRef()
                      // Starts as consumed; the command action may clear it to let the key pass
                      // through.
                      consumed.element = true
                      val action = KeyCommandAction(command, receiver, consumed, 7)
                      val currentValue = receiver.value
                      val offsetMapping = receiver.offsetMapping
                      val layoutResult = receiver.state.layoutResult()
                      val prepared =
                          PreparedSelection(currentValue, offsetMapping, layoutResult, selectionState)
                      action.invoke(prepared)
                      // onValueChange fires only when text or selection actually changed, so no-op
                      // commands cause no update.
                      if (!TextRanges.equal(prepared.selection, currentValue.selection) ||
                          prepared.text != currentValue.text) {
                        receiver.onValueChange.invoke(
                            currentValue.copy(prepared.text, prepared.selection)
                        )
                      }
                      val undoManager = receiver.undoManager
                      if (undoManager != null) {
                        // Every executed key command starts a new undo snapshot instead of merging
                        // into the previous one.
                        undoManager.forceNextSnapshot = true
                      }
                      consumed.element
                    } else {
                      false
                    }
                  } else {
                    false
                  }
              handled
            }
        9 ->
            {
              // Kinds 9 and 10 write straight into the form state cells; the cell types must match
              // or the casts fail.
              val newValue = (p1 as Number).toInt()
              val selectedState = (this.receiver as FormState).selectedState
              @Suppress("UNCHECKED_CAST")
              (selectedState as MutableStateCell<Int>).value = newValue
              Unit
            }
        10 ->
            {
              val text = p1 as String
              val receiver = this.receiver as FormState
              @Suppress("UNCHECKED_CAST")
              (receiver.messageState as MutableStateCell<String>).value = text
              Unit
            }
        11 ->
            {
              val offset = (p1 as BoxedOffset).packedValue
              val receiver = this.receiver as ContextMenuNode

              // Without a provided context menu provider the request is ignored.
              val menuProvider =
                  LocalAccess.currentValueOf(receiver, ContextMenuLocals.local) as ContextMenuProvider?
              if (menuProvider != null) {
                val position = MenuPositionProvider(receiver, offset)
                receiver.coroutineScope().launch(
                    block = ShowContextMenuTask(receiver, offset, menuProvider, position, null, 4)
                )
              }
              Unit
            }
        12 ->
            {
              val callback = p1 as Function1<*, *>
              (this.receiver as CallbackHolder).registry.register(callback)
              Unit
            }
        13 ->
            {
              val clickedButtonItem = p1 as UserOption
              val receiver = this.receiver as UserOptionsDialog

              // Both options dismiss the dialog afterwards, including a report with no listener.
              when (clickedButtonItem.ordinal) {
                0 -> {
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
              receiver.dismiss()
              Unit
            }
        else ->
            {
              val clickedButtonItem = p1 as ImageEditMenuItem
              val receiver = this.receiver as ImageEditMenuDialog

              when (clickedButtonItem.ordinal) {
                0 -> {
                  // The two menu items send distinct result codes, 4372 and 4373, under the same
                  // request key; the receiving fragment tells them apart by these values.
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

  private companion object {

    fun owner(index: Int): Class<*> {
      return when (index) {
        10 -> FormState::class.java
        11 -> ContextMenuNode::class.java
        else -> FormState::class.java
      }
    }

    fun name(index: Int): String {
      return when (index) {
        10 -> "updateMessage"
        // The suffix is the mangled name Kotlin gives a function taking an inline value class; the
        // signature shows it as a long.
        11 -> "tryShowContextMenu-k-4lQ0M"
        else -> "updateSelected"
      }
    }

    fun signature(index: Int): String {
      return when (index) {
        10 -> "updateMessage(Ljava/lang/String;)V"
        11 -> "tryShowContextMenu-k-4lQ0M(J)V"
        else -> "updateSelected(I)V"
      }
    }
  }
}
