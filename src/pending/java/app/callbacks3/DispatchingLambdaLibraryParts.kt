/*
 * Dispatches three-argument callbacks on kind, each casting the captured object its own way. The
 * kinds cover a drag update for a selection tracker, direct hand-offs of cancellation, mutex and
 * semaphore callbacks to static helpers, a handle drag that rewrites a text editor's selection,
 * and a composable that builds a gesture modifier. Nothing is shared between kinds. Any kind not
 * listed before else, including 1, 5 and 6, reaches the composable branch, so it must be given a
 * SelectionManager and a CompositionWriter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

// Library parts of the R8-merged app.callbacks3.DispatchingLambda, moved here as they stood in its
// invoke (this file stays out of the build): the kinds whose captured objects are library internals
// (Compose text-selection drag, handle and gesture-modifier lambdas, kotlinx-coroutines
// cancellation, mutex and semaphore callbacks). No own file passes those kinds: the own caller
// constructs DispatchingLambda(fragment, 1), and the class keeps the app's kinds 1, 5 and 6. Where
// a kind is not kept, DispatchingLambda returns Unit.
// The class is named DispatchingLambdaLibraryParts here so that it does not clash with the class it came from.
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
 * captured is fixed at construction and read only by invoke; the type it must have depends on
 * kind, and a mismatch throws ClassCastException at the cast.
 */
class DispatchingLambdaLibraryParts(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Only p2 is used: its position goes to the tracker as a DRAG update, p1 and p3 are
        // ignored, and Unit is returned.
        0 -> {
            val newFrame = p2 as FrameInfo
            val newIndex = newFrame.position
            val state = captured as SelectionSink
            state.tracker.onDrag(newIndex, SelectionState.DRAG)
            Unit
        }
        // Passes the captured handler and the three arguments, in the order received, to the
        // static helper and returns whatever it returns; kinds 3 and 4 do the same with their own
        // helpers.
        2 -> {
            val handler = captured as Function1<Throwable?, Unit>
            val cause = p1 as Throwable?
            val retainedState = p2
            val undeliveredElement = p3 as CoroutineContext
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
        // Answers whether a handle drag changed the selection. It returns false when the editor is
        // disabled, the selection is unchanged or an index is out of range, and true after a new
        // selection is sent.
        7 -> {
            val controller = captured as TextEditorController
            val screenStartIndex = p1 as Int
            val screenEndIndex = p2 as Int
            val isStartHandle = p3 as Boolean
            // Indices are mapped through offsetMapping only when isStartHandle is false; for the
            // start handle they are used as given.
            val actualStartIndex =
                if (isStartHandle) screenStartIndex else controller.offsetMapping.map(screenStartIndex)
            val actualEndIndex =
                if (isStartHandle) screenEndIndex else controller.offsetMapping.map(screenEndIndex)
            if (!controller.enabled) {
                false
            } else {
                val currentSelection = controller.value.selection
                // The current selection is a packed Long with the start in the high 32 bits and
                // the end in the low 32, so a selection of 4..9 dragged to 4 and 9 changes nothing
                // and gives false.
                if (actualStartIndex == (currentSelection shr 32).toInt() && actualEndIndex == (currentSelection and 0xffffffffL).toInt()) {
                    false
                } else if (min(actualStartIndex, actualEndIndex) < 0 || max(
                        actualStartIndex,
                        actualEndIndex
                    ) > controller.value.buffer.text.length
                ) {
                    // An end equal to the text length passes; with a 10-character text, indices 3
                    // and 11 fail the check, and the handles are hidden here.
                    val selectionState = controller.selectionManager
                    selectionState.showCursorHandle(false)
                    selectionState.setHandleState(SelectionMode.None)
                    false
                } else {
                    val selectionState = controller.selectionManager
                    // A start-handle drag or a collapsed range hides the cursor handle; only an
                    // end-handle drag over a non-empty range shows the selection handles.
                    if (isStartHandle || actualStartIndex == actualEndIndex) {
                        selectionState.showCursorHandle(false)
                        selectionState.setHandleState(SelectionMode.None)
                    } else {
                        selectionState.showSelectionHandles(true)
                    }
                    // The new value keeps the current buffer and gets the range packed by
                    // TextSelection.pack, with null as the third argument.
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
            // p1 is the modifier to extend and p2 the composer; p3 is unused.
            val selectionManager = captured as SelectionManager
            val modifier = p1 as Decoration
            val composer = p2 as CompositionWriter
            // startGroup and endGroup must stay paired, and the three rememberedValue reads
            // between them are positional, so they must keep this order on every call.
            composer.startGroup(1980580247)
            val density = composer.consume(PlatformLocals.density) as ScreenDensity
            var sizeSlot = composer.rememberedValue()
            val empty = SlotDefaults.EMPTY
            if (sizeSlot === empty) {
                // The size state is created once, from a zero PackedSize, and is reused on later
                // calls because the slot then no longer holds EMPTY.
                sizeSlot = androidx.compose.runtime.d_2.g(PackedSize(0L))
                composer.updateRememberedValue(sizeSlot)
            }
            val sizeState = sizeSlot as StateHolder
            val managerChanged = composer.changed(selectionManager)
            var managerCallback = composer.rememberedValue()
            // The manager callback is rebuilt only when the composer reports a different
            // selectionManager or the slot is still empty, so an unchanged manager keeps the same
            // callback object.
            if (managerChanged || managerCallback === empty) {
                managerCallback = StateCallback(selectionManager, sizeState, 7)
                composer.updateRememberedValue(managerCallback)
            }
            val onManagerChange = managerCallback as Function0<*>
            val densityChanged = composer.changedInstance(density)
            var densityCallback = composer.rememberedValue()
            if (densityChanged || densityCallback === empty) {
                densityCallback = DensityCallback(density, sizeState, 0)
                composer.updateRememberedValue(densityCallback)
            }
            val onDensityChange = densityCallback as Function1<*, *>
            // Both callbacks are built around the same sizeState; the returned value is p1 passed
            // through Decorations.composed with the gesture element.
            val result = Decorations.composed(modifier, GestureElement(onManagerChange, onDensityChange, 6))
            composer.endGroup(false)
            result
        }
    }
}
