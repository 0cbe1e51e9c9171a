/*
 * Runs one small deferred action picked by the integer kind, with the two untyped fields holding
 * that action's operands. invoke switches on kind, casts first and second to the types that case
 * expects, does the work and returns Unit for most kinds. Kind 12 instead returns a name-to-index
 * map, kind 18 a PackedOffset and kind 21 a SourceResult. Kind 23 queues a new DispatchTask of
 * kind 24, which later hands the merged settings to the connection's listener. Kind 28 goes to
 * removeListener, and any kind without its own case, such as 29 from the secondary constructor,
 * launches a coroutine.
 */
package app.async

// Library parts of the R8-merged DispatchTask, moved here as they stood: the `when` cases of invoke
// whose kind no own file passes (coroutine channels, WorkManager, Compose, serialization and HTTP/2
// internals, and lambdas of other versions that nothing constructs), the launch constructor (kind
// 29, the else case) and removeListener (kind 28). This file stays out of the build.

import app.questiondetail.ItemAction
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.appcompat.widget.a0_2
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.questiondetail.AnswerViewState
import askguide.AskGuide
import callbacks.ListenerBox
import cancel.CancelByIdAction
import cancel.CancelByNameAction
import checkout.BillingIntents
import app.viewmodel2.CoinHistoryFragment
import app.viewmodel2.CoinHistoryViewModel
import app.viewmodel2.FetchCoinHistoryCoroutine
import coinui.GiftDialogs
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import compat.ActivityOptionsHelper
import constraintcallbacks.ConstraintListener
import constraints.Listener
import constraints.ListenerOwner
import coords.CoordinateConverter
import coroutineblocks.ActionCoroutine
import counters.AtomicCounter
import descriptors.DescriptorKinds
import descriptors.ElementDescriptor
import dispatch.DispatchEvent
import dispatch.EventDispatcher
import drawing.LocalConsumerNode
import drawing.ShapeNode
import app.events.UpdateProfileEvent
import geometry.Rounding
import app.coin.gift.GiftSelectionDialog
import guards.GuardedAction
import hashing.HashSetBase
import hashing.MutableHashSet
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import jsonformat.JsonNameException
import jsonsupport.JsonHelpers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layout.NodeDrawScope
import layout.NodeLocals
import logging.WorkLogger
import multiplex.MultiplexConnection
import multiplex.MultiplexStream
import multiplex.PeerSettings
import multiplex.ReaderTask
import multiplex.StreamError
import netconstraints.NetworkConstraintTags
import netconstraints.SharedNetworkCallback
import netlog.PlatformLogger
import org.greenrobot.eventbus.EventBus
import platform.PlatformLocals
import platform.Position
import premium.PremiumFeature
import billing.PremiumParams
import profileedit.ProfileEditFragment
import report.CounterPair
import runtime.CompositionHandle
import runtime.DeferredAction
import runtime.ElementRecorder
import runtime.ElementSink
import runtime.MutableValue
import runtime.RememberHolder
import runtime.StateValue
import rx.EventRelay
import sinks.WidgetSink
import slots.SlotMath
import storage.BaseDatabase
import support.SchedulerUtils
import support.WorkManagerHandle
import taskqueue.TaskQueues
import text.TextRanges
import textinput.TextValue
import tooling.PathBuilder
import tooling.SlotLocation
import tooling.SourceResult
import tracking.ListenerRegistry
import units.PackedOffset
import widgets.WidgetBinder
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter
import com.bratetra.alrovio.data.entity.LanguageEntity
import languageselect.LanguageSelectFragment

/**
 * The fields are set once and never changed. Each kind must be paired with operands of the types
 * its case casts to, or invoke fails with a ClassCastException.
 */
internal class DispatchTaskLibraryParts(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) {

    /**
     * Sets kind 29, which has no case of its own, so invoke falls to the else branch and launches
     * the action in the scope.
     */
    constructor(scope: CoroutineScope, action: suspend () -> Unit) : this(scope, action, 29)

    /**
     * Removes the listener while holding the registry's lock. onEmpty fires only when this call
     * actually removed something and left the set empty, so removing an absent listener from an
     * already empty registry does not fire it again.
     */
    private fun removeListener(): Any {
        val owner = first as ListenerOwner
        val listener = second as Listener
        val registry: ListenerRegistry = owner.registry
        synchronized(registry.lock) {
            // The && short-circuits, so isEmpty is checked only after a successful remove.
            if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                registry.onEmpty()
            }
        }
        return Unit
    }

    /**
     * Every case returns a value, so the when expression is the result. Most cases return Unit,
     * and a caller reading the result must know which kind it built.
     */
    fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (first as Channel<Any?>).trySend(second)
                Unit
            }
            1 -> {
                val work = first as WorkManagerHandle
                val name = second as String
                val database: WorkDatabase = work.database
                // schedule is called only after runInTransaction has returned, so the schedulers
                // are handed the database after the cancel-by-name work has run in its
                // transaction.
                database.runInTransaction(CancelByNameAction(database, name, work, 0))
                SchedulerUtils.schedule(work.configuration, database, work.schedulers)
                Unit
            }
            2 -> {
                val work = first as WorkManagerHandle
                val id = second as UUID
                val database: BaseDatabase = work.database
                // Same order as kind 1, but the work is picked by UUID instead of by name.
                database.runInTransaction(CancelByIdAction(work, id, 0))
                SchedulerUtils.schedule(work.configuration, work.database, work.schedulers)
                Unit
            }
            3 -> {
                val node = first as ShapeNode
                val scope = second as NodeDrawScope
                // Rebuilds the outline from the current draw size and layout direction each time,
                // so a resize or a direction change takes effect on the next run.
                node.outline = node.shape.createOutline(scope.drawScope.size(), scope.layoutDirection, scope)
                Unit
            }
            4 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    NodeLocals.currentValueOf(second as LocalConsumerNode, PlatformLocals.platformLocal)
                Unit
            }
            5 -> {
                val guard = first as GuardedAction
                val action = second as DeferredAction
                // The deferred action runs only while the guard's counter reads zero. At any other
                // count it is skipped, not postponed.
                if ((guard.counter as AtomicCounter).get() == 0) {
                    action.invoke()
                }
                Unit
            }
            6 -> {
                val set: HashSetBase = first as MutableHashSet
                val sink = second as ElementSink
                val elements = set.elements
                val metadata = set.metadata
                // The loop visits metadata longs 0 through size - 2. For example, a metadata array
                // of 3 longs gives lastIndex 1, so indices 0 and 1 are scanned.
                val lastIndex = metadata.size - 2
                // Walks the packed metadata, eight slots per long; a byte below 0x80 marks a full slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // When the test equals the mask, no byte of this long is below 0x80, so
                        // the whole long is skipped without the inner loop.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The shifted term is 0 while index is below lastIndex and 1 when
                            // index equals it. So every long gets 8 slots except the last, which
                            // gets 7; e.g. index 1 with lastIndex 1 gives 8 - 1 = 7.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    // Element position is index * 8 + offset; e.g. long 2, byte 3
                                    // reads elements[19].
                                    val element = elements[(index shl 3) + offset]
                                    (sink as ElementRecorder).record(element)
                                }
                                // Moves the next slot's byte into the low eight bits for the check
                                // above.
                                slot = slot shr 8
                            }
                            // Only the last long has fewer than eight slots, so this ends the walk
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            8 -> {
                val context = first as Context
                val bytes = second as ByteArray
                try {
                    // The file is opened without append, so each write replaces the earlier
                    // contents. use closes the stream whether the write succeeds or throws.
                    val path = context.filesDir.path + File.separator + "hnid"
                    FileOutputStream(File(path)).use { stream ->
                        stream.write(bytes)
                        stream.flush()
                    }
                } catch (e: IOException) {
                    // a failed write of the identifier file is ignored
                }
                Unit
            }
            9 -> {
                val fragment = first as ProfileEditFragment
                val profile = second as ProfileEntity
                // The progress view is hidden before the event is posted, so subscribers see the
                // update after the spinner is gone.
                fragment.binding().progress.visibility = View.GONE
                EventBus.getDefault().post(UpdateProfileEvent(profile, 2))
                Unit
            }
            10 -> {
                val answer = first as AnswerViewState
                val fragment = second as QuestionDetailFragment
                // The fragment is set as the dialog's target so the dialog can reach it. The
                // dialog's class simple name is used as the transaction tag.
                val dialog: GiftSelectionDialog = GiftDialogs.newInstance(answer.giftTarget, null)
                dialog.setTargetFragment(fragment, 601)
                dialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    GiftSelectionDialog::class.simpleName
                )
                Unit
            }
            11 -> {
                val fragment = first as QuestionDetailFragment
                val guide = second as AskGuide
                val context: Context = fragment.requireActivity()
                // Starts the billing screen from the hosting activity. The label appends the
                // guide's name, so each guide yields its own label string.
                context.startActivity(
                    BillingIntents.create(
                        context,
                        PremiumParams(
                            PremiumFeature.QUESTION_GUIDE,
                            "questionDetailAskQuestionGuideView_" + guide.name
                        ),
                        false
                    )
                )
                Unit
            }
            12 -> {
                val descriptor = first as ElementDescriptor
                val json = second as JsonFormat
                // Maps each alternative name to its element index. Names are kept in the order
                // they were found.
                val map = LinkedHashMap<String, Int>()
                JsonHelpers.resolveNaming(descriptor, json)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    // Only an element with exactly one AlternativeNames annotation counts. With
                    // none or several, singleOrNull yields null and the element is skipped.
                    val names = descriptor.elementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val entryType = if (descriptor.kind == DescriptorKinds.enumKind) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // A name that is already taken throws, whether it came from another
                            // element or was repeated within the same element. For example, if
                            // elements 0 and 2 both list "id", the throw happens at element 2 and
                            // the message names both elements.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + entryType + " " +
                                    descriptor.elementName(index) + " is already one of the names for " +
                                    entryType + " " + descriptor.elementName(map.getValue(name)) +
                                    " in " + descriptor
                                throw JsonNameException(
                                    0,
                                    JsonHelpers.formatMessage(-1, message, null, null, null),
                                    message
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // With no alternative names at all, an empty map is returned instead of the
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            13 -> {
                val binder = first as WidgetBinder
                val widget = second as a0_2
                (binder.sink as WidgetSink).accept(widget)
                Unit
            }
            15 -> {
                val value = first as TextValue
                val state = second as MutableValue
                // The state is replaced only when TextRanges.same says the selections differ or
                // the compositions are unequal. A value that differs only in its text, with the
                // same selection and composition, leaves the state as it was.
                if (!TextRanges.same(value.selection, (state.value as TextValue).selection) ||
                    value.composition != (state.value as TextValue).composition
                ) {
                    state.value = value
                }
                Unit
            }
            16 -> {
                val callback = first as (Int, String) -> Any?
                val pair = second as CounterPair
                // Both state values are read at call time, so the callback sees the current ones.
                // The count goes through Number, so a stored Long 5 arrives as Int 5.
                callback.invoke(
                    ((pair.count as StateValue).value as Number).toInt(),
                    (pair.label as StateValue).value as String
                )
                Unit
            }
            17 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                Unit
            }
            18 -> {
                // Asks the lambda for the position, converts it and rounds it, then returns the
                // result packed in a PackedOffset instead of Unit.
                val position = (second as () -> Any?).invoke() as Position
                val rounded = Rounding.round((first as CoordinateConverter).convert(position))
                PackedOffset(rounded)
            }
            19 -> {
                val dispatcher = first as EventDispatcher
                val event = second as DispatchEvent
                dispatcher.handler.invoke(event)
                Unit
            }
            20 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code comes from the text's hashCode, or 0 when the text is null. So
                // classifications with different texts usually get separate PendingIntents.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // On API 34 and later the intent is sent with an options bundle from the helper,
                // and a CanceledException is logged. The older branch calls send() outside any
                // try, so that exception leaves invoke.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            21 -> {
                // Finds the group (and slot) holding the target and builds its path.
                val composition = first as CompositionHandle
                val target = second
                val table = composition.table
                val reader = table.openReader()
                var location: SlotLocation? = null
                try {
                    // Groups are searched in order, and each group's node is checked before its
                    // slots. The first match by identity, directly or through a RememberHolder's
                    // wrapped value, ends the search.
                    var group = 0
                    search@ while (group < table.groupCount) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === target || (node as? RememberHolder)?.wrapped() === target) {
                                location = SlotLocation(null, group)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val dataStart = SlotMath.dataIndex(group, groups)
                        val next = group + 1
                        // a group's slots end where the next group's data begins (five ints per group)
                        val slotCount =
                            (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                        for (index in 0 until slotCount) {
                            val value = reader.slot(group, index)
                            if (value === target || (value as? RememberHolder)?.wrapped() === target) {
                                location = SlotLocation(index, group)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally covers the labeled break and any exception from the
                    // reader.
                    reader.close()
                }
                val path = location?.let { found ->
                    val pathReader = table.openReader()
                    val steps = try {
                        PathBuilder.build(pathReader, found.group, found.slot)
                    } finally {
                        pathReader.close()
                    }
                    // The path is the steps from the found location followed by the composition's
                    // parent path.
                    steps + composition.parentPath()
                } ?: emptyList()
                // When nothing matches, the path is empty, but the result still carries the
                // composition's info.
                SourceResult(path, composition.info)
            }
            22 -> {
                val connection = first as MultiplexConnection
                val stream = second as MultiplexStream
                try {
                    // An IOException from the listener is logged at level 4, and the stream is
                    // then closed with PROTOCOL_ERROR. An IOException from that close is dropped,
                    // and exceptions of other types propagate.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    PlatformLogger.current.log(4, "Http2Connection.Listener failure for " + connection.name, e)
                    try {
                        stream.close(StreamError.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                Unit
            }
            23 -> {
                val task = first as ReaderTask
                val settings = second as PeerSettings
                // The ref lets the kind-24 task, queued while the locks are still held, read the
                // merged settings.
                val merged = Ref.ObjectRef<PeerSettings>()
                val connection = task.connection
                var windowDelta = 0L
                var streamsToUpdate: Array<MultiplexStream>? = null
                // The locks are nested writer first, then connection. The writer lock is still
                // held while the merged settings are acknowledged below.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previous = connection.peerSettings
                        val combined = PeerSettings()
                        // Merged in this order: previous settings first, then the received ones.
                        combined.merge(previous)
                        combined.merge(settings)
                        merged.element = combined
                        // For example, a previous initial window of 65535 and a new one of 131070
                        // give a delta of 65535, which is added to every open stream. If the
                        // window shrinks, the delta is negative.
                        windowDelta = combined.initialWindowSize().toLong() - previous.initialWindowSize()
                        if (windowDelta != 0L && !connection.streams.isEmpty()) {
                            // The streams are copied while the connection lock is held, so the
                            // window loop below can run without it.
                            streamsToUpdate = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = merged.element
                        // The listener callback is queued as kind 24 on the settings queue, so
                        // onSettings runs there and not on this thread.
                        TaskQueues.execute(
                            connection.settingsQueue,
                            connection.name + " onSettings",
                            DispatchTask(connection, merged, 24)
                        )
                    }
                    try {
                        // If acknowledging fails with an IOException, the whole connection is
                        // closed with PROTOCOL_ERROR for both codes.
                        connection.writer.applyAndAckSettings(merged.element)
                    } catch (e: IOException) {
                        val error = StreamError.PROTOCOL_ERROR
                        connection.close(error, error, e)
                    }
                }
                streamsToUpdate?.let { streams ->
                    for (stream in streams) {
                        synchronized(stream) {
                            // Each stream is changed under its own monitor. notifyAll runs only
                            // when the window grew, waking threads that wait on that stream.
                            stream.writeWindow += windowDelta
                            if (windowDelta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            24 -> {
                val connection = first as MultiplexConnection
                val merged = second as Ref.ObjectRef<*>
                connection.listener.onSettings(connection, merged.element as PeerSettings)
                Unit
            }
            26 -> {
                val listener = first as ConstraintListener
                val connectivity = second as ConnectivityManager
                // The shared request list is changed only under this lock. When the last request
                // is removed, the shared callback is unregistered and its state is cleared, so a
                // later registration starts fresh.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(
                            NetworkConstraintTags.TAG,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivity.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.currentState = null
                        SharedNetworkCallback.currentNetwork = null
                        SharedNetworkCallback.registered = false
                    }
                }
                Unit
            }
            28 -> removeListener()
            25 -> {
                val fragment = first as CoinHistoryFragment
                val adapter = second as ActivityListAdapter
                // With no pagination yet, both totals are 0 and nothing is loaded.
                val totalObjects = fragment.pagination?.totalObjects ?: 0L
                val totalPages = fragment.pagination?.totalPages ?: 0L
                // For example, with 25 total objects and 20 items loaded (last index 19), the next
                // page is fetched, but only while the current page is below totalPages.
                if (totalObjects > adapter.items.lastIndex) {
                    var page = fragment.page
                    if (page < totalPages) {
                        // The page is stored on the fragment before the fetch, so the coroutine is
                        // started with the new page number.
                        page++
                        fragment.page = page
                        val viewModel = fragment.viewModel.value as CoinHistoryViewModel
                        val historyType = fragment.historyType.value as CoinHistoryType
                        val nextPage = fragment.page
                        viewModel.viewModelScope.launch(
                            block = FetchCoinHistoryCoroutine(viewModel, historyType, nextPage)
                        )
                    }
                }
                Unit
            }
            27 -> {
                val box = first as ListenerBox
                val action = second as ItemAction
                (box.emitter as EventRelay).onNext(action)
                Unit
            }
            14 -> {
                val box = first as ListenerBox
                val language = second as LanguageEntity
                val fragment = box.listener as LanguageSelectFragment
                // Hands the chosen language to the fragment's presenter.
                fragment.presenter().selectLanguage(language)
                Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val action = second as suspend () -> Unit
                // UNDISPATCHED starts the block at once on the current thread and keeps running it
                // there until its first suspension.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = ActionCoroutine(action, null))
                Unit
            }
        }
    }
}
