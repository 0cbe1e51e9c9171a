/*
 * Picks one of many unrelated actions by caseId, reading receiver and argument as the types that
 * branch expects. The casts are unchecked, so a wrong pairing throws ClassCastException. Most
 * branches act only for their side effect and return Unit; case 8 returns a name-to-index map,
 * case 25 a RoundedOffset and case 28 an InspectionResult. The object keeps no state beyond its
 * three constructor values, so each call to invoke repeats the chosen action. Several branches
 * hand their work to an executor, a database transaction or a coroutine instead of finishing it
 * within the call.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.GeneralUtils
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.appcompat.widget.z_2
import androidx.lifecycle.viewModelScope
import app.answer2.AnswerDetailState
import atomic.AtomicCounter
import background.BackgroundNode
import background.LocalReadingNode
import callbacks.CallbackDispatcher
import coin.CoinHistoryFragment
import coin.CoinHistoryViewModel
import coin.LoadHistoryContinuation
import collection.HashSetMap
import collection.MutableHashSet
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import credential.ActivityOptionsHelper
import credential.CredentialResponse
import descriptors.DescriptorKind
import descriptors.SegmentDescriptor
import dialog.PermissionNeverAskAgainDialog
import events.ProfileEvent
import executors.CallbackRunnable
import formatting.StringFormatter
import geometry.OffsetMath
import coin.gift.GiftSelectionDialog
import coin.gift.GiftSource
import input.EventNode
import input.InputEvent
import inspection.CompositionInspector
import inspection.InspectionResult
import inspection.SlotPaths
import inspection.SlotPosition
import json.JsonFormat
import json.JsonFormatException
import json.NamesAnnotation
import jsonsupport.JsonSupport
import kotlinx.coroutines.launch
import app.contract.LanguageSelectorAdapter
import app.mapping.AnswerItemListener
import node.NodeDrawScope
import node.NodeLocals
import org.greenrobot.eventbus.EventBus
import pagination.CoinHistoryAdapter
import permission.AttachmentOption
import permission.PermissionRequestFragment
import platform.Coordinates
import platform.PlatformLocals
import app.premium2.PremiumSettingFragment
import profile.ProfileSelectorAdapter
import reactive.EventRelay
import responses.ErrorResult
import responses.ItemResult
import results.ResultDispatcher
import runnables.DispatchRunnable
import runtime.MutableValue
import app.actions.PendingAction
import runtime.ScopeRecorder
import runtime.ScopeRecorderImpl
import app.coroutines3.ValueHolder
import scroll.PositionedNode
import selection.LanguageItemRunnable
import selection.PermissionRequest
import slots.SlotTableHelpers
import text.SelectionChange
import textrange.RangeComparison
import units.RoundedOffset
import widgetdelegate.WidgetDelegate
import widgets.WidgetController
import app.result.WorkManagerImpl
import work.WorkScheduling
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import app.dialog.PermissionDeniedDialog
import app.events.UpdateProfileEvent

/**
 * Library code that R8 merged into [DispatchTask]: WorkManager's cancel-by-id and cancel-by-name
 * (0, 1), Compose background, locals, scope recording, text selection, positions, input events,
 * text classification and composition inspection (2, 3, 5, 12, 25-28), kotlinx.serialization's
 * JSON names map (8), an AppCompat widget delegate (14) and the credential manager's result
 * dispatch (16-22). No own file passes these cases; they are moved here as they stand and stay out
 * of the build.
 */
internal class DispatchTaskLibraryParts(val receiver: Any?, val argument: Any?, val caseId: Int) {
    /**
     * Every branch ends in its own return, so nothing runs after the chosen branch and no branch
     * falls through into another.
     */
    fun invoke(): Any? {
        // Shared return value for the branches that run only for their effect.
        val R = Unit
          when (caseId) {
              // Cases 4, 6, 10, 11, 13, 15, 23, 24 and the fallback, app bodies that no own file passes, moved as they stood.
              4 -> {
                  val self = receiver as AnswerItemListener
                  val onAddContextMenu = argument as PendingAction
                  val isContextualMenu = (self.counter as AtomicCounter).get()
                  // The pending action runs only while the listener's counter reads zero; any
                  // other count skips it for this call.
                  if (isContextualMenu == 0) {
                      onAddContextMenu.invoke()
                  }
                  return R
              }
              6 -> {
                  val coinHistoryFragment = receiver as CoinHistoryFragment
                  val coinHistoryAdapter = argument as CoinHistoryAdapter
                  // A missing pagination object counts as zero objects and zero pages, so
                  // hasMoreItems is false for any non-negative item count and paging stops.
                  val totalObjects = coinHistoryFragment.pagination?.totalObjects ?: 0L
                  val totalPages = coinHistoryFragment.pagination?.totalPages ?: 0L
                  val totalItemCount = GeneralUtils.getItemCount(coinHistoryAdapter.entries)
                  // Example: 45 objects reported and 20 entries loaded gives true; once 45 entries
                  // are loaded, no further page is requested.
                  val hasMoreItems = totalObjects > totalItemCount
                  if (!hasMoreItems) {
                      return R
                  }
                  // Example: at page 2 of 3 the check passes and the page becomes 3; at page 3 of
                  // 3 nothing loads, even if hasMoreItems is true.
                  val canLoadMore = coinHistoryFragment.page < totalPages
                  if (!canLoadMore) {
                      return R
                  }
                  // The page is incremented before it is read on the following lines, so the
                  // coroutine requests the new page, and a second call before loading finishes
                  // moves on to the page after it.
                  coinHistoryFragment.page++
                  val viewModel = coinHistoryFragment.viewModelDelegate.value as CoinHistoryViewModel
                  val paginationType = coinHistoryFragment.historyType.value as CoinHistoryType
                  val page = coinHistoryFragment.page
                  // Loading runs in the view model's scope, so it is cancelled when the view model
                  // is cleared rather than with the fragment's view.
                  viewModel.viewModelScope.launch(block = LoadHistoryContinuation(viewModel, paginationType, page, null))
                  return R
              }
              10 -> {
                  val adapter = receiver as LanguageSelectorAdapter
                  val item = argument as LanguageItemRunnable
                  // Forwards the item to the adapter's event stream; subscribers to that stream
                  // act on it, not this branch.
                  adapter.events.onNext(item)
                  return R
              }
              11 -> {
                  val option = receiver as AttachmentOption
                  val permissionRequestFragment = argument as PermissionRequestFragment
                  val permissionNeverAskAgainDialog = PermissionDeniedDialog()
                  val args = Bundle()
                  // The dialog receives the option's name under key_dialog_type in its arguments
                  // bundle.
                  args.putString("key_dialog_type", option.name)
                  permissionNeverAskAgainDialog.arguments = args
                  // Using the child fragment manager places the dialog under this fragment, so it
                  // is managed together with that fragment.
                  permissionNeverAskAgainDialog.show(permissionRequestFragment.childFragmentManager, "PermissionNeverAskAgainDialog")
                  return R
              }
              13 -> {
                  val objectRef = receiver as Function1<Any?, *>
                  val block = argument as Ref.ObjectRef<*>
                  // Calls the function with whatever the reference holds at this moment, which may
                  // be null.
                  objectRef(block.element)
                  return R
              }
              15 -> {
                  val context = receiver as Context
                  val bytes = argument as ByteArray
                  try {
                      // Writes to the app's private files directory; opening the stream truncates
                      // an existing file of that name, and use closes the stream even when write
                      // throws.
                      val absolutePath = context.filesDir.path + File.separator + "hnid"
                      FileOutputStream(File(absolutePath)).use {
                          it.write(bytes)
                          it.flush()
                      }
                  } catch (e: IOException) {
                      // failures to store the id are ignored
                  }
                  return R
              }
              23 -> {
                  val premiumSettingFragment = receiver as PremiumSettingFragment
                  val premiumSetting = argument as ProfileEntity
                  // Hides the loading indicator, then posts the updated profile on the default
                  // EventBus so that every registered subscriber receives it.
                  premiumSettingFragment.binding.loadingView.visibility = View.GONE
                  EventBus.getDefault().post(UpdateProfileEvent(premiumSetting))
                  return R
              }
              24 -> {
                  val module = receiver as Ref.ObjectRef<Any?>
                  val block = argument as Function0<*>
                  // Stores the block's result in the shared reference, replacing the old value; if
                  // the block throws, the reference keeps its previous value.
                  module.element = block()
                  return R
              }
              0 -> {
                  val self = receiver as WorkManagerImpl
                  val id = argument as UUID
                  val database = self.workDatabase
                  // The runnable does its work inside one database transaction, so its writes
                  // commit together or not at all.
                  database.runInTransaction(WorkIdRunnable(self, id, 0))
                  // Scheduling is called only after the transaction has returned, so it runs
                  // against the committed state.
                  WorkScheduling.schedule(self.configuration, self.workDatabase, self.schedulers)
                  return R
              }
              1 -> {
                  val self = receiver as WorkManagerImpl
                  val name = argument as String
                  val database = self.workDatabase
                  // Same order as case 0, keyed by name instead of id: transaction first, then
                  // scheduling.
                  database.runInTransaction(WorkNameRunnable(database, name, self, 1))
                  WorkScheduling.schedule(self.configuration, database, self.schedulers)
                  return R
              }
              2 -> {
                  val backgroundNode = receiver as BackgroundNode
                  val drawScope = argument as NodeDrawScope
                  val canvasScope = drawScope.canvasScope
                  // Recomputes the outline from the current draw size and layout direction and
                  // caches it on the node, replacing the one stored on the previous draw.
                  backgroundNode.lastOutline = backgroundNode.shape.createOutline(canvasScope.drawSize(), drawScope.layoutDirection, drawScope)
                  return R
              }
              3 -> {
                  val module = receiver as Ref.ObjectRef<Any?>
                  val readingNode = argument as LocalReadingNode
                  // Reads PlatformLocals.current as seen from the reading node and passes the
                  // value out through the reference.
                  module.element = NodeLocals.currentValueOf(readingNode, PlatformLocals.current)
                  return R
              }
              5 -> {
                  val set: HashSetMap = receiver as MutableHashSet
                  val recorder = argument as ScopeRecorder
                  val elements = set.elements
                  val metadata = set.metadata
                  // Each metadata word covers eight slots, as the shl 3 index shows. A metadata
                  // array of one word gives -1 here, so the scan is skipped and nothing is
                  // recorded.
                  val lastIndex = metadata.size - 2
                  if (lastIndex >= 0) {
                      var index = 0
                      while (true) {
                          var slot = metadata[index]
                          // a group holds at least one occupied slot unless all of its bytes are empty or deleted
                          if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                              // Example: with lastIndex 3, index 0 gives (-3).inv() = 2, the shift
                              // yields 0 and count is 8; at index 3 the difference is 0, its
                              // inverse is -1, the shift yields 1 and count is 7, so the last word
                              // contributes only its first seven bytes.
                              val count = 8 - ((index - lastIndex).inv() ushr 31)
                              for (offset in 0 until count) {
                                  // A byte below 128 has its top bit clear; only slots whose byte
                                  // passes this test have their element recorded.
                                  if ((slot and 0xFFL) < 128L) {
                                      val element = elements[(index shl 3) + offset]
                                      (recorder as ScopeRecorderImpl).record(element)
                                  }
                                  // Shifting by 8 brings the next slot's byte into the low
                                  // position for the next test.
                                  slot = slot shr 8
                              }
                              // A count below 8 occurs only at lastIndex, so this ends the scan
                              // after the final word.
                              if (count != 8) {
                                  break
                              }
                          }
                          // Also ends the scan when the final word failed the group test and its
                          // inner loop was skipped.
                          if (index == lastIndex) {
                              break
                          }
                          index++
                      }
                  }
                  return R
              }
              8 -> {
                  val descriptor = receiver as SegmentDescriptor
                  val format = argument as JsonFormat
                  // Maps each alternative name to the index of the element that declares it;
                  // LinkedHashMap keeps the order in which names were first seen.
                  val seTable = LinkedHashMap<String, Int>()
                  val configuration = format.configuration
                  // An exception from validation ends the branch before any names are collected.
                  JsonSupport.validate(descriptor, format)
                  for (index in 0 until descriptor.elementsCount()) {
                      // Only a lone NamesAnnotation counts: with none or several, singleOrNull
                      // gives null and the element is skipped.
                      val names = descriptor.elementAnnotations(index).filterIsInstance<NamesAnnotation>()
                          .singleOrNull()?.names()
                      names ?: continue
                      for (name in names) {
                          var kindName = "property"
                          if (descriptor.kind == DescriptorKind.ENUM) {
                              kindName = "enum value"
                          }
                          // Example: if element 0 declares 'id' and element 2 also declares 'id',
                          // the second lookup finds index 0 and the branch throws, naming both
                          // elements; a name listed twice by one element throws the same way,
                          // naming that element twice.
                          if (!seTable.containsKey(name)) {
                              seTable[name] = index
                              continue
                          }
                          val index2 = seTable.getValue(name)
                          val message = "The suggested name '$name' for $kindName ${
                              descriptor.elementName(index)
                          } is already one of the names for $kindName ${descriptor.elementName(index2)} in $descriptor"
                          throw JsonFormatException(0, JsonSupport.buildMessage(-1, message, null, null, null), message)
                      }
                  }
                  // With no alternative names at all, emptyMap() is returned instead of the empty
                  // LinkedHashMap.
                  if (seTable.isEmpty()) {
                      return emptyMap<String, Int>()
                  }
                  return seTable
              }
              12 -> {
                  val change = receiver as SelectionChange
                  val state = argument as MutableValue
                  // State is written only when the selection range or the composition differs, so
                  // an unchanged selection leaves state untouched.
                  if (!RangeComparison.equalRanges(change.selection, (state.value as SelectionChange).selection)
                      || change.composition != (state.value as SelectionChange).composition) {
                      state.value = change
                  }
                  return R
              }
              14 -> {
                  val controller = receiver as WidgetController
                  val widget = argument as z_2
                  (controller.delegate as WidgetDelegate).attach(widget)
                  return R
              }
              16 -> {
                  val dispatcher = receiver as CallbackDispatcher
                  val response = argument as CredentialResponse
                  // Cases 16 to 18 wrap the dispatcher, the value and a fixed number in a
                  // CallbackRunnable and run it on the dispatcher's executor, so the callback runs
                  // on that executor's thread and not necessarily the caller's.
                  dispatcher.executor().execute(CallbackRunnable(dispatcher, response, 29))
                  return R
              }
              17 -> {
                  val dispatcher = receiver as CallbackDispatcher
                  val ref = argument as Ref.ObjectRef<*>
                  dispatcher.executor().execute(CallbackRunnable(dispatcher, ref, 27))
                  return R
              }
              18 -> {
                  val dispatcher = receiver as CallbackDispatcher
                  val error = argument as ErrorResult
                  dispatcher.executor().execute(CallbackRunnable(dispatcher, error, 28))
                  return R
              }
              19 -> {
                  val dispatcher = receiver as ResultDispatcher
                  val item = argument as ItemResult
                  // Cases 19 to 22 follow the same hand-off for ResultDispatcher, using
                  // DispatchRunnable.
                  dispatcher.executor().execute(DispatchRunnable(dispatcher, item, 10))
                  return R
              }
              20 -> {
                  val dispatcher = receiver as ResultDispatcher
                  val response = argument as CredentialResponse
                  dispatcher.executor().execute(DispatchRunnable(dispatcher, response, 9))
                  return R
              }
              21 -> {
                  val dispatcher = receiver as ResultDispatcher
                  val ref = argument as Ref.ObjectRef<*>
                  dispatcher.executor().execute(DispatchRunnable(dispatcher, ref, 8))
                  return R
              }
              22 -> {
                  val dispatcher = receiver as ResultDispatcher
                  val error = argument as ErrorResult
                  dispatcher.executor().execute(DispatchRunnable(dispatcher, error, 11))
                  return R
              }
              25 -> {
                  val node = receiver as PositionedNode
                  val coordinatesProvider = argument as Function0<*>
                  // Coordinates are fetched through the provider only when this runs; the node's
                  // position in them is then rounded and wrapped as the result.
                  val offset = OffsetMath.round(node.positionOf(coordinatesProvider.invoke() as Coordinates))
                  return RoundedOffset(offset)
              }
              26 -> {
                  val node = receiver as EventNode
                  val event = argument as InputEvent
                  // The event goes straight to the node's handler with no filtering here.
                  node.onEvent.invoke(event)
                  return R
              }
              27 -> {
                  val context = receiver as Context
                  val textClassification = argument as TextClassification
                  val text = textClassification.text
                  // The request code is the text's hash code, or 0 when there is no text, so equal
                  // texts map to the same code and different texts usually do not.
                  val intent = PendingIntent.getActivity(
                      context,
                      text?.hashCode() ?: 0,
                      textClassification.intent,
                      201326592
                  )
                  // From API 34 the intent is sent with options built by the helper, and a
                  // cancelled intent is only logged; below 34 it is sent without options or a
                  // catch, so CanceledException reaches the caller.
                  if (Build.VERSION.SDK_INT >= 34) {
                      try {
                          val options = ActivityOptionsHelper.configure(ActivityOptions.makeBasic())
                          intent.send(options.toBundle())
                      } catch (e: PendingIntent.CanceledException) {
                          Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e)
                      }
                  } else {
                      intent.send()
                  }
                  return R
              }
              28 -> {
                  val inspector = receiver as CompositionInspector
                  val table = inspector.composition
                  val slots = table.slotTable
                  // Scans groups in order for the first group object or slot value that is the
                  // argument itself, or a ValueHolder holding it, comparing by identity rather
                  // than equals.
                  val reader = slots.openReader()
                  var position: SlotPosition? = null
                  try {
                      var groupIndex = 0
                      search@ while (groupIndex < slots.groupsSize) {
                          if (reader.hasGroupObject(groupIndex)) {
                              val anchor = reader.groupObject(groupIndex)
                              if (anchor === argument || (anchor as? ValueHolder)?.heldValue() === argument) {
                                  // A match on the group object has no slot index, so the slot
                                  // stays null.
                                  position = SlotPosition(null, groupIndex)
                                  break@search
                              }
                          }
                          val groups = reader.groups
                          val start = SlotTableHelpers.dataAnchor(groupIndex, groups)
                          val nextGroup = groupIndex + 1
                          // The slot count is where the next group's data starts minus this
                          // group's start; for the last group the table's total slot count is the
                          // end.
                          val slotCount = (if (nextGroup < reader.groupsSize) groups[nextGroup * 5 + 4] else reader.slotsSize) - start
                          for (slot in 0 until slotCount) {
                              val value = reader.slotAt(groupIndex, slot)
                              if (value === argument || (value as? ValueHolder)?.heldValue() === argument) {
                                  position = SlotPosition(slot, groupIndex)
                                  break@search
                              }
                          }
                          groupIndex = nextGroup
                      }
                  } finally {
                      // Closing in finally releases the reader even when the search throws.
                      reader.close()
                  }
                  // When a match is found, a second reader builds the path to it and the
                  // composition's enclosing entries are appended after that path; with no match
                  // the list is empty, but the owner is still returned.
                  val result: List<Any?> = if (position != null) {
                      val reader2 = slots.openReader()
                      val path = try {
                          SlotPaths.pathTo(reader2, position.group, position.slot)
                      } finally {
                          reader2.close()
                      }
                      path + table.enclosingEntries()
                  } else {
                      emptyList()
                  }
                  return InspectionResult(result, table.owner)
              }
              else -> {
                  // Every caseId without a branch of its own lands here, so it fails with
                  // ClassCastException unless receiver and argument have these types.
                  val answerDetailState = receiver as AnswerDetailState
                  val fragment = argument as QuestionDetailFragment
                  val giftSource = GiftSource.ANSWER
                  val dialog = StringFormatter.newDialog(answerDetailState.answerItem, null, 28)
                  dialog.setTargetFragment(fragment, 601)
                  // The dialog is shown on the activity's fragment manager, with the dialog
                  // class's simple name as its tag.
                  dialog.show(fragment.requireActivity().supportFragmentManager,
                      GiftSelectionDialog::class.simpleName)
                  return R
              }
          }
    }
}
