@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks3

import app.analytics.AnalyticsEvent
import app.analytics.SearchTab
import appcore.AppUtils as AppCoreUtils
import background.BackgroundTask
import callbacks.StateCallback
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import composition.CompositionWriter
import composition.SlotDefaults
import composition.StateHolder
import editing.SelectionChange
import app.core3.TextEditorController
import gestures.GestureElement
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import modifier.Decoration
import modifier.Decorations
import platform.PlatformLocals
import pointer.FrameInfo
import questions.QuestionItem
import ui.search.result.SearchResultFragment
import selection.DensityCallback
import selection.SelectionManager
import selection.SelectionState
import app.ui.lambda.TextSelection
import app.coroutine.SelectionMode
import app.coroutine.SelectionSink
import tracking.AppUtils
import units.PackedSize
import units.ScreenDensity

/**
 * Each kind casts captured and the arguments to its own types, so a kind paired with the wrong
 * captured object fails with ClassCastException.
 */
class DispatchingLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val newFrame = p2 as FrameInfo
            val newIndex = newFrame.position
            val state = captured as SelectionSink
            state.tracker.onDrag(newIndex, SelectionState.DRAG)
            Unit
        }
        1 -> {
            val fragment = captured as SearchResultFragment
            val layoutIndexState = fragment.tabPosition
            val screenIndex = p1 as Int
            val question = p2 as QuestionItem
            val sourceTabIndex = p3 as Int
            val currentTab =
                if (fragment.reliabilityMode.value as Boolean) SearchTab.RELIABILITY else SearchTab.DEFAULT

            // Free users see a question masked if it was already masked, or if it is new and falls on every third slot.
            val maskedForUnpremium = if (!UserPref.eligiblePremiumFeatures()) {
                val controller = AppCoreUtils.getAppController()
                val questionId = question.entity.id
                // Uses the count before the update below, so the third new question in a cycle is
                // the masked one.
                controller.seenIds.contains(questionId) ||
                    !controller.pendingIds.contains(questionId) && controller.count == 2
            } else {
                false
            }

            // Runs for every user, premium or not, so the three-step cycle keeps advancing either
            // way.
            val appController = AppCoreUtils.getAppController()
            val entity = question.entity
            val questionId = entity.id
            // Ids already in either set leave the counter alone. Starting at 0, three new ids go
            // pending, pending, seen, and the count returns to 0.
            if (!appController.seenIds.contains(questionId) && !appController.pendingIds.contains(questionId)) {
                if (appController.count == 2) {
                    appController.seenIds.add(questionId)
                } else {
                    appController.pendingIds.add(questionId)
                }
                appController.count = (appController.count + 1) % 3
            }

            AppUtils.postEvent(
                AnalyticsEvent(
                    AnalyticsEvent.Params(
                        "send_open_question_detail",
                        (layoutIndexState.value as Number).toInt(),
                        fragment.getViewModel().currentQuery,
                        sourceTabIndex,
                        screenIndex,
                        selectTab = currentTab.name.lowercase(Locale.ROOT),
                        questionId = entity.id,
                        answersCount = entity.answersCount?.toInt() ?: 0,
                        streamId = if (fragment.getViewModel().isLoading) "reliability" else "normal"
                    )
                )
            )
            // Only sent after the open event, and only when the question is masked for a
            // non-premium user.
            if (maskedForUnpremium) {
                AppUtils.postEvent(
                    AnalyticsEvent(
                        AnalyticsEvent.Params(
                            "send_masked_result_showed",
                            (layoutIndexState.value as Number).toInt()
                        )
                    )
                )
            }

            val vm = fragment.getViewModel()
            val query = vm.currentQuery
            // A blank query starts no background work.
            if (query.isNotBlank()) {
                vm.launch(
                    Dispatchers.IO,
                    block = BackgroundTask(vm, query, null, 13) as suspend CoroutineScope.() -> Unit
                )
            }
            fragment.startActivity(
                QuestionDetailIntents.createIntent(
                    fragment.requireContext(),
                    question.entity,
                    "search",
                    screenIndex,
                    -4,
                    maskedForUnpremium,
                    true
                )
            )
        }
        2 -> {
            val handler = captured as Function1<Throwable?, Unit>
            val cause = p1 as Throwable?
            val retainedState = p2
            val undeliveredElement = p3 as CoroutineContext
            // The three arguments are passed on in order; only the casts check their types.
            CancellableContinuationImpl.a(handler, cause, retainedState, undeliveredElement)
        }
        3 -> {
            val mutexImpl = captured as MutexImpl
            val selectClause = p1 as SelectInstance<*>
            val owner = p2
            val reregister = p3
            MutexImpl.b(mutexImpl, selectClause, owner, reregister)
        }
        4 -> {
            val semaphore = captured as SemaphoreAndMutexImpl
            val cause = p1 as Throwable?
            val payload = p2 as Unit
            val context = p3 as CoroutineContext
            SemaphoreAndMutexImpl.a(semaphore, cause, payload, context)
        }
        5 -> {
            val activity = captured as CorrectionActivity
            val editedEditTexts = activity.editedEditTexts
            val lineNo = p1 as Int
            val editedText = p2 as String
            val originalText = p3 as String
            // editedTexts keeps only lines that differ from their original, so reverting a line
            // drops its entry.
            if (editedText == originalText) {
                if (activity.editedTexts.containsKey(lineNo)) {
                    activity.editedTexts.remove(lineNo)
                    // Only called when an entry was removed; a revert of an untouched line changes
                    // nothing.
                    editedEditTexts.i(activity.editedTexts)
                }
            } else {
                // Always republished, even when the stored text is the same.
                activity.editedTexts[lineNo] = editedText
                editedEditTexts.i(activity.editedTexts)
            }
            Unit
        }
        6 -> {
            val activity = captured as CorrectionEditActivity
            val editedEditTexts = activity.editedEditTexts
            val lineNo = p1 as Int
            val editedText = p2 as String
            val originalText = p3 as String
            if (editedText == originalText) {
                if (activity.editedTexts.containsKey(lineNo)) {
                    activity.editedTexts.remove(lineNo)
                    editedEditTexts.i(activity.editedTexts)
                }
            } else {
                activity.editedTexts[lineNo] = editedText
                editedEditTexts.i(activity.editedTexts)
            }
            Unit
        }
        7 -> {
            val controller = captured as TextEditorController
            val screenStartIndex = p1 as Int
            val screenEndIndex = p2 as Int
            val isStartHandle = p3 as Boolean
            // With the flag set the indices are used as given; otherwise both pass through
            // offsetMapping.
            val actualStartIndex =
                if (isStartHandle) screenStartIndex else controller.offsetMapping.map(screenStartIndex)
            val actualEndIndex =
                if (isStartHandle) screenEndIndex else controller.offsetMapping.map(screenEndIndex)
            if (!controller.enabled) {
                false
            } else {
                val currentSelection = controller.value.selection
                // Selection packs start in the high 32 bits and end in the low 32, so start 3 and
                // end 7 is (3 shl 32) or 7.
                if (actualStartIndex == (currentSelection shr 32).toInt() && actualEndIndex == (currentSelection and 0xffffffffL).toInt()) {
                    false
                } else if (min(actualStartIndex, actualEndIndex) < 0 || max(
                        actualStartIndex,
                        actualEndIndex
                    ) > controller.value.buffer.text.length
                ) {
                    val selectionState = controller.selectionManager
                    selectionState.showCursorHandle(false)
                    selectionState.setHandleState(SelectionMode.None)
                    false
                } else {
                    val selectionState = controller.selectionManager
                    // A collapsed selection or the flag hides the handles; otherwise both
                    // selection handles show.
                    if (isStartHandle || actualStartIndex == actualEndIndex) {
                        selectionState.showCursorHandle(false)
                        selectionState.setHandleState(SelectionMode.None)
                    } else {
                        selectionState.showSelectionHandles(true)
                    }
                    // Keeps the buffer and replaces only the selection; true is returned only on
                    // this path.
                    controller.state.onValueChange.invoke(
                        SelectionChange(
                            controller.value.buffer,
                            TextSelection.pack(
                                actualStartIndex,
                                actualEndIndex
                            ),
                            null
                        )
                    )
                    true
                }
            }
        }
        else -> {
            val selectionManager = captured as SelectionManager
            val modifier = p1 as Decoration
            val composer = p2 as CompositionWriter
            // The group key and the order of the three remembered slots must stay fixed across
            // recompositions, or slots are read back mismatched.
            composer.startGroup(1980580247)
            val density = composer.consume(PlatformLocals.density) as ScreenDensity
            var sizeSlot = composer.rememberedValue()
            val empty = SlotDefaults.EMPTY
            if (sizeSlot === empty) {
                // Size starts at PackedSize(0L) and is shared by both callbacks.
                sizeSlot = androidx.compose.runtime.d_2.g(PackedSize(0L))
                composer.updateRememberedValue(sizeSlot)
            }
            val sizeState = sizeSlot as StateHolder
            val managerChanged = composer.changed(selectionManager)
            var managerCallback = composer.rememberedValue()
            // Rebuilt when the manager is no longer equal to the last one or the slot is new.
            if (managerChanged || managerCallback === empty) {
                managerCallback = StateCallback(selectionManager, sizeState, 7)
                composer.updateRememberedValue(managerCallback)
            }
            val onManagerChange = managerCallback as Function0<*>
            // Compares the density by instance, not by equality.
            val densityChanged = composer.changedInstance(density)
            var densityCallback = composer.rememberedValue()
            if (densityChanged || densityCallback === empty) {
                densityCallback = DensityCallback(density, sizeState, 0)
                composer.updateRememberedValue(densityCallback)
            }
            val onDensityChange = densityCallback as Function1<*, *>
            val result = Decorations.composed(modifier, GestureElement(onManagerChange, onDensityChange, 6))
            // Closes the group opened above; it must pair with startGroup on every path.
            composer.endGroup(false)
            result
        }
    }
}
