/*
 * Bundles unrelated zero-argument callbacks into one callable: the untyped slots first and second
 * are cast according to kind, and invoke runs the matching branch. The branches cover opening the
 * billing screen from a question guide, passing a new HTTP/2 stream or peer settings to the
 * connection listener, applying received peer settings, selecting a language, unregistering a
 * shared network callback, launching a coroutine, finding the centre of the text line under a
 * selection drag, detaching a constraint listener, reporting an indexed text change, and sending
 * into a channel. Branch 2 queues a kind 3 instance itself, so settings handling spans two calls.
 */
package app.answer2

import android.net.ConnectivityManager
import app.billing2.PremiumParams
import app.billing2.PremiumSource
import app.callbacks.NetworkStateListener
import app.concurrent.TaskQueues
import app.form.IndexedTextState
import app.geometry.PackedOffset
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Reader
import app.http2.Http2Stream
import app.http2.Settings
import app.languageselector.SelectorAdapter
import app.platform.Platform
import app.questiondetail.GuideViewType
import app.signup.IxbeVoSelectFragment
import app.state.ValueState
import app.text.SelectionHandle
import app.text.selection.SelectionManager
import app.unit.PackedSize
import app.work.Logger
import app.work.controllers.ConstraintController
import app.work.controllers.ConstraintListener
import app.work.network.NetworkConstraints
import app.work.network.SharedNetworkCallback
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import java.io.IOException

/**
 * kind に応じて処理を切り替える Function0
 */
class ConstantFunction0(
        val first: Any?,
        val second: Any?,
        val kind: Int) : () -> Any? {

    /**
     * Convenience form for kind 6: the scope and suspend block go into first and second, and
     * invoke launches the block in that scope.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, block, 6)

    /**
     * トラッカーからリスナーを外し、リスナーがいなくなったら追跡を止める
     */
    private fun removeListener(): Any {
        // Used by kind 8; first must be a ConstraintController and second a ConstraintListener, or
        // the casts throw ClassCastException.
        val controller = first as ConstraintController
        val listener = second as ConstraintListener
        val tracker = controller.tracker
        // Removal and the emptiness check run together under the tracker lock; stopTracking runs
        // only when this call actually removed a listener and none remain, so removing an absent
        // listener never stops tracking.
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
        return Unit
    }

    override fun invoke(): Any? {
        // Any kind without its own number falls to the else branch, which treats first as a
        // channel.
        when (kind) {
            0 -> {
                val fragment = first as QuestionDetailFragment
                val type = second as GuideViewType
                // requireActivity throws if the fragment is not attached; the label passed in
                // PremiumParams is the fixed prefix followed by the guide type's enum constant
                // name.
                val context = fragment.requireActivity()
                context.startActivity(BillingActivity.createIntent(context,
                        PremiumParams(PremiumSource.ASK_QUESTION_GUIDE,
                                "questionDetailAskQuestionGuideView_" + type.name), false))
                return Unit
            }
            1 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                // An IOException from the listener does not propagate: it is logged, the stream is
                // closed with PROTOCOL_ERROR, and a failure of that close is ignored.
                try {
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.instance.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            2 -> {
                val reader = first as Http2Reader
                val settings = second as Settings
                // The merged settings sit in a Ref so the kind 3 callback queued inside the lock
                // reads the same object that is stored in peerSettings.
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = reader.connection
                var streamsToNotify: Array<Http2Stream>? = null
                val delta: Long
                // The writer lock is taken before the connection lock; applySettings runs after
                // the connection lock is released but while the writer lock is still held.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val previousPeerSettings = connection.peerSettings
                        // merged starts empty, then takes the previous peer settings and then the
                        // received ones.
                        val merged = Settings()
                        merged.merge(previousPeerSettings)
                        merged.merge(settings)
                        newPeerSettings.element = merged
                        // delta is the change in initial window size; for example 65535 to 100000
                        // gives 34465, and a shrink gives a negative delta.
                        delta = merged.initialWindowSize().toLong() - previousPeerSettings.initialWindowSize()
                        // Streams are copied into an array only when the window changed and
                        // streams exist, so the loop below can run outside the connection lock.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = newPeerSettings.element
                        TaskQueues.execute(connection.listenerQueue, connection.connectionName + " onSettings",
                                ConstantFunction0(connection, newPeerSettings, 3))
                    }
                    try {
                        connection.writer.applySettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        // A failure to apply the settings closes the whole connection, with
                        // PROTOCOL_ERROR passed for both error codes.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                val streams = streamsToNotify
                if (streams != null) {
                    // Each stream's writeLimit is moved by delta under that stream's monitor;
                    // waiting threads are woken only when the window grew.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.writeLimit += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Created by kind 2 and run on the connection's listener queue; second is the Ref
                // holding the merged settings.
                val connection = first as Http2Connection
                val peerSettings = second as Ref.ObjectRef<*>
                connection.listener.onSettings(connection, peerSettings.element as Settings)
                return Unit
            }
            4 -> {
                val adapter = first as SelectorAdapter
                val language = second as LanguageEntity
                // The adapter's listener must be an IxbeVoSelectFragment, or the cast throws
                // ClassCastException.
                val fragment = adapter.listener as IxbeVoSelectFragment
                fragment.viewModel.selectLanguage(language)
                return Unit
            }
            5 -> {
                val listener = first as NetworkStateListener
                val connectivityManager = second as ConnectivityManager
                // Only when the last request is removed is the shared callback unregistered and
                // its cached state, network and registered flag reset, so a later registration
                // starts from scratch.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        Logger.get().debug(NetworkConstraints.TAG,
                                "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.lastState = null
                        SharedNetworkCallback.lastNetwork = null
                        SharedNetworkCallback.isRegistered = false
                    }
                }
                return Unit
            }
            6 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val block = second as suspend () -> Unit
                // With UNDISPATCHED the block runs on the current thread until its first
                // suspension point before launch returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
                return Unit
            }
            7 -> {
                val manager = first as SelectionManager
                // size is the packed value of the state's PackedSize; its upper 32 bits, read as
                // an Int, set the distance threshold below.
                val size = ((second as ValueState<*>).value as PackedSize).packedValue
                // ドラッグ位置に対応する行の中心座標。求められないときは (NaN, NaN) の値
                val center = run center@{
                    val dragPosition = manager.currentDragPosition
                    if (dragPosition != null) {
                        val position = dragPosition.packedValue
                        val transformedText = manager.transformedText
                        if (transformedText != null && transformedText.text.length != 0) {
                            val handle = manager.draggingHandle.value
                            if (handle != null) {
                                // selection packs the start in the upper 32 bits and the end in
                                // the lower 32; for example 0x0000000300000007 gives 3 for the
                                // cursor and start handles and 7 for the end handle.
                                val textOffset = when (handle) {
                                    SelectionHandle.CURSOR, SelectionHandle.SELECTION_START ->
                                        manager.textValue.selection shr 32
                                    SelectionHandle.SELECTION_END ->
                                        manager.textValue.selection and 0xffffffffL
                                }.toInt()
                                val layout = manager.state?.layoutResult
                                if (layout != null) {
                                    val untransformedText = manager.state?.delegate?.text
                                    if (untransformedText != null) {
                                        // The offset is mapped into transformed text and then
                                        // clamped to between 0 and the untransformed text's
                                        // length.
                                        val offset = manager.offsetMapping.originalToTransformed(textOffset)
                                                .coerceIn(0, untransformedText.text.length)
                                        // x is the drag position converted to layout coordinates,
                                        // taken from the upper 32 bits as float bits.
                                        val x = Float.fromBits((layout.toInnerCoordinates(position) shr 32).toInt())
                                        val textLayout = layout.value
                                        val paragraphs = textLayout.paragraphs
                                        val line = paragraphs.getLineForOffset(offset)
                                        val left = textLayout.getLineLeft(line)
                                        val right = textLayout.getLineRight(line)
                                        // min and max are used so the clamp still has a valid
                                        // range when the line's left edge is greater than its
                                        // right.
                                        val clampedX = x.coerceIn(min(left, right), max(left, right))
                                        // A centre is produced when size equals 0, or when x is at
                                        // most half the threshold away from the clamped x; with a
                                        // threshold of 40, a drag 15 past the line end passes and
                                        // one 25 past does not.
                                        if (PackedSize.isSame(size, 0L)
                                                || !(abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                            val top = paragraphs.getLineTop(line)
                                            // y is the line's vertical middle; x and y are packed
                                            // as float bits, x in the upper 32 bits and y in the
                                            // lower.
                                            val y = (paragraphs.getLineBottom(line) - top) / 2 + top
                                            return@center (clampedX.toRawBits().toLong() shl 32) or
                                                    (y.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the drag position, text, handle, layout or delegate text is
                    // missing, or x is too far from the line.
                    9205357640488583168L
                }
                return PackedOffset(center)
            }
            8 -> return removeListener()
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val onChange = first as (Int, String) -> Unit
                val state = second as IndexedTextState
                // Both state values are read at call time and passed to onChange as index and
                // text.
                onChange(state.index.value, state.text.value)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (first as Channel<Any?>).trySend(second)
                return Unit
            }
        }
    }
}
