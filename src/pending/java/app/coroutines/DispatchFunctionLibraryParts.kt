/*
 * Runs one of four behaviours chosen by kind and casts receiver to the type that behaviour needs:
 * cancelling a node's active interactions, telling table observers about invalidated tables,
 * handling a text field's key events, and opening a context menu at an offset. Kind 8 returns
 * whether the key event was handled, the other handled kinds return Unit, and unlisted kinds
 * return null. The receiver's state is read and changed in place, and coroutine work is launched
 * in the receiver's scope without being awaited.
 */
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
 * Library code that R8 merged into [DispatchFunction]: Compose's interaction cancelling (kind 0),
 * Room's invalidation observers (4), the text field's key input (8) and the context menu (11, with
 * its reference metadata). No own file passes these kinds; they are moved here as they stand and
 * stay out of the build.
 */
internal class DispatchFunctionLibraryParts(val receiver: Any?, val kind: Int) {
  fun invoke(p1: Any?): Any? =
      when (kind) {
        // true enables the receiver. false cancels every stored interaction and the last one, then
        // clears both. When interactionSource is null, nothing is launched, but the map and
        // lastInteraction are still cleared.
        0 ->
            {
              val isActive = p1 as Boolean
              val receiver = this.receiver as DialogType
              val interactions = receiver.activeInteractions

              if (isActive) {
                receiver.handleEnabled()
              } else {
                if (receiver.interactionSource != null) {
                  val values = interactions.values
                  val metadata = interactions.metadata
                  // Scans the map's slot groups (8 slots per metadata word) and cancels every
                  // interaction stored in an occupied slot.
                  val lastIndex = metadata.size - 2
                  // The final metadata word is not scanned. An array of fewer than two words has
                  // no slots, so no launch happens.
                  if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                      var slot = metadata[index]
                      // Per byte, this keeps the top bit only when the low bit is clear, so the
                      // result equals the mask only if every byte looks like 1xxxxxx0. Such a
                      // word, for example 0x8080808080808080, is skipped without visiting its 8
                      // slots.
                      if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // For index below lastIndex the shifted value is 0 and count is 8; at
                        // index == lastIndex it is (-1) ushr 31 = 1, so the last word gives 7
                        // slots and the scan then stops.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                          // A byte below 128 marks a stored value, found at index * 8 + offset;
                          // word 1, offset 3 reads values[11].
                          if ((slot and 0xFFL) < 128L) {
                            val interaction = values[(index shl 3) + offset] as InteractionEvent
                            // Each cancel runs in its own coroutine and is not awaited. The
                            // interaction object is captured, so clearing the map afterwards does
                            // not affect it.
                            receiver.coroutineScope().launch(
                                block = EmitCancelTask(receiver, interaction, null, 0)
                            )
                          }
                          slot = slot shr 8
                        }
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
        4 ->
            {
              @Suppress("UNCHECKED_CAST")
              val invalidatedTableIds = p1 as Set<Int>
              val receiver = this.receiver as InvalidationNotifier

              // Observers are copied under the lock and notified after it is released, so changes
              // to the observer map during notification do not affect this pass.
              val entries = receiver.lock.withLock { receiver.observers.values.toList() }
              for (entry in entries) {
                val tableIds = entry.tableIds
                // For ids [3, 5] and invalidated {5}, only tableNames[1] is reported; a
                // single-table entry reuses its prebuilt set.
                val invalidatedTables: Set<String> =
                    when (tableIds.size) {
                      0 -> emptySet()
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
                // Observers whose tables did not change are not called.
                if (invalidatedTables.isNotEmpty()) {
                  entry.observer.onInvalidated(invalidatedTables)
                }
              }
              Unit
            }
        8 ->
            {
              val event = (p1 as KeyEventHolder).nativeEvent
              val receiver = this.receiver as KeyInputHandler

              val selectionState = receiver.selectionState
              val editable = receiver.editable
              // Only a key-down whose character is not a control character can type text. A dead
              // key produces no text and falls through to the key-mapping branch.
              val commit: CommitText? =
                  if (event.action == KeyEvent.ACTION_DOWN &&
                      !Character.isISOControl(event.unicodeChar)) {
                    val combiner = receiver.deadKeyCombiner
                    val unicodeChar = event.unicodeChar
                    // A dead key is remembered and combined with the next typed character.
                    val codePoint: Int? =
                        if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                          combiner.pendingDeadChar =
                              unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                          null
                        } else {
                          val pending = combiner.pendingDeadChar
                          if (pending != null) {
                            combiner.pendingDeadChar = null
                            val combined = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            // If the pending accent does not combine (getDeadChar returns 0), the
                            // plain character is typed and the accent is dropped.
                            if (combined != 0) combined else unicodeChar
                          } else {
                            unicodeChar
                          }
                        }
                    if (codePoint != null) {
                      // appendCodePoint writes surrogate pairs for code points above 0xFFFF, so
                      // supplementary characters stay whole.
                      CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                      null
                    }
                  } else {
                    null
                  }

              val handled: Boolean =
                  if (commit != null) {
                    // A read-only field does not handle typed characters; an accepted commit also
                    // clears the cached horizontal position.
                    if (editable) {
                      receiver.applyCommands(listOf(commit))
                      selectionState.cachedX = null
                      true
                    } else {
                      false
                    }
                  } else if (KeyEventTypes.typeOf(event) == 2) {
                    val command = receiver.keyMapping.map(event)
                    // Commands that edit text are refused on a read-only field, while other
                    // commands still run.
                    if (command != null && (!command.editsText || editable)) {
                      // consumed starts true and is passed to the action, which can change it; its
                      // final value is the result.
                      val consumed = Ref.BooleanRef()
                      consumed.element = true
                      val action = KeyCommandAction(command, receiver, consumed, 7)
                      val currentValue = receiver.value
                      val offsetMapping = receiver.offsetMapping
                      val layoutResult = receiver.state.layoutResult()
                      val prepared =
                          PreparedSelection(currentValue, offsetMapping, layoutResult, selectionState)
                      action.invoke(prepared)
                      // onValueChange fires only when the command changed the text or the
                      // selection, but the undo snapshot below is forced after every mapped
                      // command.
                      if (!TextRanges.equal(prepared.selection, currentValue.selection) ||
                          prepared.text != currentValue.text) {
                        receiver.onValueChange.invoke(
                            currentValue.copy(prepared.text, prepared.selection)
                        )
                      }
                      val undoManager = receiver.undoManager
                      if (undoManager != null) {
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
        11 ->
            {
              val offset = (p1 as BoxedOffset).packedValue
              val receiver = this.receiver as ContextMenuNode

              // Nothing is shown when no menu provider is available at this node; Unit is returned
              // either way.
              val menuProvider =
                  LocalAccess.currentValueOf(receiver, ContextMenuLocals.local) as ContextMenuProvider?
              if (menuProvider != null) {
                // The packed offset is passed both to the position provider and to the task
                // launched in the receiver's scope.
                val position = MenuPositionProvider(receiver, offset)
                receiver.coroutineScope().launch(
                    block = ShowContextMenuTask(receiver, offset, menuProvider, position, null, 4)
                )
              }
              Unit
            }
        11 -> ContextMenuNode::class.java
        11 -> "tryShowContextMenu-k-4lQ0M"
        11 -> "tryShowContextMenu-k-4lQ0M(J)V"
        else -> null
      }
}
