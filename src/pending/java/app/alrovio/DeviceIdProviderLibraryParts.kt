/*
 * Holds static helpers and a small abstract base for event types. The companion keeps mutable
 * global settings and @JvmStatic helpers: clamped or checked number conversions, decimal parsing,
 * elevation updates for rounded backgrounds, frame-relative slot writes, a blocking bridge from a
 * reactive source to an observer, a selection handle composable, parcel, span and color utilities,
 * and a device id stored in a file. buildOptions sorts and prunes byte strings, then buildTrie
 * packs them into a flat int array whose results index the caller's original order. Instance
 * methods map each event subclass to a channel name and an event type.
 */
package app.alrovio

// Library parts of the R8-merged DeviceIdProvider, moved here as they stood: every member that no
// own file calls (Okio, Compose text and slot, Material drawable, Guava and DataStore helpers, the
// abstract event members). The members that own files call, bundleOf and dpToPx, stay in
// DeviceIdProvider. This file stays out of the build.

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import bytes.Buffer
import bytes.ByteString
import bytes.ByteStringOptions

import callbacks.CompletionCallback
import callbacks.ValueCallback

import checks.Preconditions

import com.google.android.gms.measurement.internal.a_2
import com.bratetra.alrovio.ui.camera.CameraActivity

import corner.CornerShape

import decoder.ByteBufferSource

import events.Event

import geometry.FloatRect

import gestures.DragPointerHandler

import handles.SelectionHandles

import input.DragObserver

import io.reactivex.rxjava3.core.p_2
import io.reactivex.rxjava3.core.w_2

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

import kotlin.concurrent.thread

import layout.IntRect

import app.media.DispatchingHandler
import app.media.FragmentModule

import metadata.ByteStream

import notifications.Dispatcher

import observers.CallbackObserver
import observers.QueueObserver

import paths.PathJoiner

import pointer.PointerInputModifiers

import primitives.DigitTable
import primitives.IntArrayList

import realtime.Answer
import realtime.LiveChannels
import realtime.Questions
import realtime.ScoringEvent

import app.tasks3.Composer
import runtime.Composers

import selection.HandleDragObserver
import selection.HandleOffsetProvider
import selection.HandleRestart
import selection.OffsetProvider
import selection.SelectionManager

import shape.AlternateCornerShape
import shape.DefaultCornerShape
import app.bridge.RoundedDrawable

import slots.ParserState

import store.PreferenceStore

import strings.StringConcat

import tasks.WriteTask

import text.TextDirection

import textlayout.ParagraphInfo
import textlayout.ParagraphSearch
import textlayout.TextRanges

import transforms.StoreTransform

import ui.Modifiers

/**
 * Abstract base whose concrete members branch on the runtime subclass or delegate to abstract
 * members. setInstanceConfig checks a buffer before passing it to wrapBuffer.
 */
public abstract class DeviceIdProviderLibraryParts {

    public companion object {
        /**
         * Volatile, so a value written on one thread is seen by reads on other threads. It stays
         * null until something assigns it.
         */
        @JvmField
        @Volatile
        public var fragmentModule: FragmentModule? = null

        @JvmField
        @Volatile
        public var dispatchingHandler: DispatchingHandler? = null

        /**
         * Unlike fragmentModule, dispatchingHandler and enabled, the three settings here are
         * plain, non-volatile fields. Their defaults are 3000 ms, 30000 ms and 3.
         */
        @JvmField
        public var connectTimeoutMillis: Long = 3000L

        @JvmField
        public var readTimeoutMillis: Long = 30000L

        @JvmField
        public var maxRetries: Int = 3

        @JvmField
        @Volatile
        public var enabled: Boolean = true

        /**
         * Rounds each edge on its own with Math.round, so halves go up. For example, left 1.5
         * becomes 2 and right 10.49 becomes 10, so the width can change by one.
         */
        @JvmStatic
        public fun toIntRect(rect: FloatRect): IntRect {
            return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
        }

        /**
         * Clamps instead of truncating. For example, 3,000,000,000 gives Int.MAX_VALUE and
         * -3,000,000,000 gives Int.MIN_VALUE, while in-range values are unchanged.
         */
        @JvmStatic
        public fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * Does nothing when the background is null or is not a RoundedDrawable.
         */
        @JvmStatic
        public fun setBackgroundElevation(group: ViewGroup, elevation: Float) {
            val background = group.background
            if (background is RoundedDrawable) {
                background.setElevation(elevation)
            }
        }

        /**
         * index is relative to the innermost frame. For example, with currentSlot 10, a top frame
         * slotOffset of 3 and index 2, the value goes to slot 9. At least one frame must exist, or
         * frames[-1] throws.
         */
        @JvmStatic
        public fun setSlot(state: ParserState, index: Int, value: Any?) {
            state.slots[state.currentSlot - state.frames[state.frameCount - 1].slotOffset + index] = value
        }

        @JvmStatic
        public fun setSlots(state: ParserState, index1: Int, value1: Any?, index2: Int, value2: Any?) {
            // The base is computed once and shared by both writes, so both indexes are relative to
            // the same frame.
            val base = state.currentSlot - state.frames[state.frameCount - 1].slotOffset
            val slots = state.slots
            slots[index1 + base] = value1
            slots[base + index2] = value2
        }

        /**
         * Does nothing unless the drawable has an enabled elevation overlay.
         */
        @JvmStatic
        public fun updateParentElevation(view: View, drawable: RoundedDrawable) {
            val overlay = drawable.drawableState.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                // Sum the elevations of all ancestor views
                while (parent is View) {
                    // The loop stops at the first parent that is not a View, such as the view
                    // root. For example, ancestors with elevations 4 and 2 give 6.
                    elevation += parent.elevation
                    parent = parent.parent
                }
                val state = drawable.drawableState
                // The drawable is invalidated only when the summed value actually changed, which
                // avoids a redraw on repeated calls.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.invalidateElevation()
                }
            }
        }

        @JvmStatic
        public fun updateElevationFromBackground(group: ViewGroup) {
            val background = group.background
            if (background is RoundedDrawable) {
                updateParentElevation(group, background)
            }
        }

        /**
         * Each callback is checked with requireNonNull before anything subscribes, so a null
         * callback throws a NullPointerException naming it and the source is never touched.
         */
        @JvmStatic
        public fun blockingSubscribeCallbacks(
            source: p_2<Any?>,
            onNext: ValueCallback<Any?>?,
            onError: ValueCallback<Throwable?>?,
            onComplete: CompletionCallback?
        ) {
            Objects.requireNonNull(onNext, "onNext is null")
            Objects.requireNonNull(onError, "onError is null")
            Objects.requireNonNull(onComplete, "onComplete is null")
            blockingSubscribe(source, CallbackObserver(onNext, onError, onComplete))
        }

        /**
         * Blocks the calling thread. The observer receives queueObserver as its handle, so
         * disposing it ends the loop at the next check. Each pass first polls without blocking and
         * only then waits in take. The loop stops on disposal, on the TERMINATED sentinel, or when
         * Dispatcher.dispatch returns true for a value.
         */
        @JvmStatic
        public fun blockingSubscribe(source: p_2<Any?>, observer: w_2<Any?>) {
            val queue = LinkedBlockingQueue<Any>()
            val queueObserver = QueueObserver(queue)
            observer.onSubscribe(queueObserver)
            source.subscribe(queueObserver)
            while (!queueObserver.isDisposed()) {
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (e: InterruptedException) {
                        // An interrupt while waiting disposes the subscription and reports the
                        // InterruptedException through the observer's onError; the caller sees a
                        // normal return.
                        queueObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                if (queueObserver.isDisposed() || value === QueueObserver.TERMINATED || Dispatcher.dispatch(observer, value)) {
                    break
                }
            }
        }

        @JvmStatic
        public fun toIntArray(collection: Collection<*>): IntArray {
            // For IntArrayList, only the live range [start, end) of its backing array is copied,
            // so the result never aliases that array.
            if (collection is IntArrayList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val items = collection.toTypedArray()
            val length = items.size
            val result = IntArray(length)
            for (index in 0 until length) {
                val item = items[index]
                // Other collections must hold non-null Numbers: null fails checkNotNull, another
                // type fails the cast, and toInt truncates, so 2.9 becomes 2.
                result[index] = (checkNotNull(item) as Number).toInt()
            }
            return result
        }

        /**
         * Parses base-10 text with an optional leading '-' but no '+'. It returns null for an
         * empty string, a lone "-", any character whose DigitTable value is outside 0 to 9 or that
         * is not ASCII, Long overflow, or a result outside Int range. For example, "-42" gives -4,
         * then -40 - 2 = -42, and since start is 1 the value stays negative.
         */
        @JvmStatic
        public fun tryParseInt(s: String): Int? {
            var result: Long? = null
            if (!s.isEmpty()) {
                var start = 0
                if (s[0] == '-') {
                    start = 1
                }
                if (start != s.length) {
                    var index = start + 1
                    val firstChar = s[start]
                    val first = if (firstChar < '\u0080') DigitTable.digits[firstChar.code].toInt() else -1
                    if (first >= 0 && first < 10) {
                        // Accumulate negatively so that Long.MIN_VALUE can be represented
                        var accumulator = -first.toLong()
                        val radix = 10L
                        // limit is checked before each multiply, and the scaled comparison below
                        // catches overflow from subtracting the digit. Either check ends the loop
                        // with result left null.
                        val limit = Long.MIN_VALUE / radix
                        while (true) {
                            if (index >= s.length) {
                                if (start != 0) {
                                    result = accumulator
                                } else if (accumulator != Long.MIN_VALUE) {
                                    result = -accumulator
                                }
                                break
                            }
                            val nextIndex = index + 1
                            val nextChar = s[index]
                            val digit = if (nextChar < '\u0080') DigitTable.digits[nextChar.code].toInt() else -1
                            if (digit < 0 || digit >= 10 || accumulator < limit) {
                                break
                            }
                            val scaled = accumulator * radix
                            val digitValue = digit.toLong()
                            if (scaled < digitValue + Long.MIN_VALUE) {
                                break
                            }
                            accumulator = scaled - digitValue
                            index = nextIndex
                        }
                    }
                }
            }
            // The round trip through Int rejects values that fit a Long but not an Int. For
            // example, "2147483648" gives null, while "-2147483648" is accepted.
            if (result != null && result.toLong() == result.toInt().toLong()) {
                return result.toInt()
            }
            return null
        }

        @JvmStatic
        public fun selectionHandle(
            isStartHandle: Boolean,
            direction: TextDirection,
            manager: SelectionManager,
            composer: Composer,
            changed: Int
        ) {
            // The restart group opened here is closed by endRestartGroup on both the execute and
            // the skip path.
            composer.startRestartGroup(-1344558920)
            var dirty: Int
            // Each parameter has its own bit group in changed (6, 0x30, 0x180). When a group is
            // zero, the composer is asked directly, and the group is marked 4, 32 or 256 for
            // changed, or 2, 16 or 128 for unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBoolean(isStartHandle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(direction.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(manager)) 256 else 128)
            }
            // (dirty and 0x93) equals 146 only when all three parameters are marked unchanged (2,
            // 16 and 128) and bit 0 is clear. In that case the second argument is false and the
            // body may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val startBits = dirty and 0xe
                // startBits == 4 means isStartHandle was marked changed. The drag observer is
                // rebuilt when that happens, when manager changes, or when nothing is stored yet
                // (EMPTY).
                val observerInvalid = (startBits == 4) or composer.changedObject(manager)
                var observer = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (observerInvalid || observer === empty) {
                    observer = HandleDragObserver(manager, isStartHandle)
                    composer.updateRememberedValue(observer)
                }
                val dragObserver = observer as DragObserver
                val providerInvalid = (startBits == 4) or composer.changedInstance(manager)
                var provider = composer.rememberedValue()
                if (providerInvalid || provider === empty) {
                    provider = HandleOffsetProvider(manager, isStartHandle)
                    composer.updateRememberedValue(provider)
                }
                val offsetProvider = provider as OffsetProvider
                val reversed = TextRanges.isReversed(manager.value().selection)
                // selection packs two ints into one Long: the high 32 bits are read for the start
                // handle and the low 32 bits for the end handle.
                val offset = (if (isStartHandle) manager.value().selection shr 32 else manager.value().selection and 0xffffffffL).toInt()
                val state = manager.textState
                // lineHeight stays 0 when there is no text state or layout, the text is empty, the
                // offset is negative, or the offset lies past the end of its line.
                var lineHeight = 0.0f
                if (state != null) {
                    val layoutResult = state.layoutResult()
                    if (layoutResult != null) {
                        val textLayout = layoutResult.value
                        if (textLayout != null && offset >= 0) {
                            val layoutInput = textLayout.input
                            val paragraphs = textLayout.multiParagraph
                            if (layoutInput.text.text.length != 0) {
                                val line = Math.min(paragraphs.lineForOffset(offset), Math.min(paragraphs.lineCount - 1, paragraphs.maxLines - 1))
                                if (offset <= paragraphs.lineEnd(line, false)) {
                                    paragraphs.requireLineIndex(line)
                                    val infoList = paragraphs.paragraphInfoList
                                    val info = infoList.get(ParagraphSearch.findByLineIndex(line, infoList)) as ParagraphInfo
                                    val paragraph = info.paragraph
                                    val localLine = line - info.startLineIndex
                                    val layout = paragraph.layout
                                    lineHeight = layout.lineBottom(localLine) - layout.lineTop(localLine)
                                }
                            }
                        }
                    }
                }
                // The pointer handler is rebuilt only when the drag observer instance changes, so
                // it follows the observer's own rebuild rule.
                val handlerInvalid = composer.changedInstance(dragObserver)
                var handler = composer.rememberedValue()
                if (handlerInvalid || handler === empty) {
                    handler = DragPointerHandler(dragObserver, 5)
                    composer.updateRememberedValue(handler)
                }
                val pointerHandler = handler as PointerInputEventHandler
                SelectionHandles.drawHandle(
                    offsetProvider,
                    isStartHandle,
                    direction,
                    reversed,
                    0L,
                    lineHeight,
                    PointerInputModifiers.pointerInput(Modifiers.NONE, dragObserver, pointerHandler),
                    composer,
                    (dirty shl 3) and 0x3f0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original arguments, including the caller's
                // changed, so a recomposition reruns this function with the same inputs.
                scope.updateBlock = HandleRestart(isStartHandle, direction, manager, changed)
            }
        }

        /**
         * Writes a 1 marker followed by the contents, or just a 0 marker for null. A reader must
         * read the int first to know whether contents follow.
         */
        @JvmStatic
        public fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
                return
            }
            parcel.writeInt(0)
        }

        @JvmStatic
        public fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only spans of the same class with exactly this start, end and flag value 33 are
            // removed. Same-class spans with other bounds or flags are kept, so the new span is
            // added alongside them.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        @JvmStatic
        public fun withAlpha(alpha: Float, color: Int): Int {
            // Replaces the alpha byte and keeps the RGB bytes. For example, alpha 0.5 rounds 127.5
            // to 128 (0x80), so 0xFF112233 becomes 0x80112233. Alpha outside 0 to 1 wraps through
            // the 0xff mask.
            return ((Math.round(alpha * 255.0f) and 0xff) shl 24) or
                (((color shr 16) and 0xff) shl 16) or
                (((color shr 8) and 0xff) shl 8) or
                (color and 0xff)
        }

        @JvmStatic
        public fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // For example, count 3 appends "?,?,?". A count of zero or less appends nothing.
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        public fun asList(vararg values: Int): List<*> {
            if (values.size == 0) {
                // Empty input returns the shared immutable EMPTY_LIST instead of a new wrapper.
                return Collections.EMPTY_LIST
            }
            return IntArrayList(values, 0, values.size)
        }

        /** Writes the trie node for byteStrings[fromIndex, toIndex) at the given depth into node. */
        @JvmStatic
        public fun buildTrie(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: List<*>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<*>
        ) {
            var from = fromIndex
            var depth = byteStringOffset
            // Preconditions: the range holds at least one string, each string is at least depth
            // bytes long, and the strings are sorted, as buildOptions leaves them. Nodes are int
            // sequences. A select node holds the range count, the prefix index, the distinct
            // bytes, then one reference per byte. A scan node holds the negated byte count, the
            // prefix index, the bytes, then one reference. A reference of 0 or more is an option
            // index, and a negative reference is the negated int offset of a child node.
            if (from >= toIndex) {
                throw IllegalArgumentException("Failed requirement.")
            }
            for (index in from until toIndex) {
                if ((byteStrings[index] as ByteString).size() < depth) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            var first = byteStrings[from] as ByteString
            val last = byteStrings[toIndex - 1] as ByteString
            val prefixIndex: Int
            // A string that ends exactly at this depth is a full match here. Its index becomes the
            // node's prefixIndex, and it is dropped from the range before the bytes are examined.
            if (depth == first.size()) {
                prefixIndex = (indexes[from] as Number).toInt()
                from++
                first = byteStrings[from] as ByteString
            } else {
                prefixIndex = -1
            }
            if (first.getByte(depth) != last.getByte(depth)) {
                // Select node: one entry per distinct byte at this depth
                var rangeCount = 1
                for (index in from + 1 until toIndex) {
                    if ((byteStrings[index - 1] as ByteString).getByte(depth) != (byteStrings[index] as ByteString).getByte(depth)) {
                        rangeCount++
                    }
                }
                val size = node.size
                val intSize = 4L
                // The absolute int offset at which this node's children start: the ints already in
                // node, plus nodeOffset, plus a 2-int header, plus rangeCount bytes and rangeCount
                // references.
                val childNodesOffset = size / intSize + nodeOffset + 2 + rangeCount * 2
                node.writeInt(rangeCount)
                node.writeInt(prefixIndex)
                for (index in from until toIndex) {
                    val rangeByte = (byteStrings[index] as ByteString).getByte(depth)
                    if (index == from || rangeByte != (byteStrings[index - 1] as ByteString).getByte(depth)) {
                        // Each distinct byte is written once, masked to 0 to 255 so that negative
                        // bytes sort as unsigned values.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = (byteStrings[rangeStart] as ByteString).getByte(depth)
                    var rangeEnd = rangeStart + 1
                    val next = rangeEnd
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex
                            break
                        }
                        if (rangeByte != (byteStrings[rangeEnd] as ByteString).getByte(depth)) {
                            break
                        }
                        rangeEnd++
                    }
                    // A range that is a single string ending right after this byte stores its
                    // option index directly. Any other range gets a negative reference to a child
                    // node built one byte deeper.
                    if (next == rangeEnd && depth + 1 == (byteStrings[rangeStart] as ByteString).size()) {
                        node.writeInt((indexes[rangeStart] as Number).toInt())
                    } else {
                        node.writeInt((childNodes.size / intSize + childNodesOffset).toInt() * -1)
                        buildTrie(childNodesOffset, childNodes, depth + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // Children are appended right after this node, which is where the precomputed
                // childNodesOffset expects them.
                node.writeAll(childNodes)
                return
            }
            // Scan node: a run of bytes shared by every string in the range
            val min = Math.min(first.size(), last.size())
            var scanByteCount = 0
            var position = depth
            // The run stops at the first differing byte or at the end of the shorter of first and
            // last. Since the range is sorted, the bytes they share are shared by every string
            // between them.
            while (position < min && first.getByte(position) == last.getByte(position)) {
                scanByteCount++
                position++
            }
            val size = node.size
            val intSize = 4L
            // Works like the select node offset, but with scanByteCount bytes and a single
            // reference.
            val childNodesOffset = size / intSize + nodeOffset + 2 + scanByteCount + 1L
            node.writeInt(-scanByteCount)
            node.writeInt(prefixIndex)
            val scanEnd = depth + scanByteCount
            while (depth < scanEnd) {
                node.writeInt(first.getByte(depth).toInt() and 0xff)
                depth++
            }
            if (from + 1 == toIndex) {
                // A single remaining string must end exactly where the scan ends, or this throws
                // IllegalStateException.
                if (scanEnd != (byteStrings[from] as ByteString).size()) {
                    throw IllegalStateException("Check failed.")
                }
                node.writeInt((indexes[from] as Number).toInt())
                return
            }
            val childNodes = Buffer()
            node.writeInt((childNodes.size / intSize + childNodesOffset).toInt() * -1)
            buildTrie(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
            node.writeAll(childNodes)
        }


        @JvmStatic
        public fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        public fun checkedCast(value: Long): Int {
            val result = value.toInt()
            // The round-trip condition is passed to Preconditions.checkArgumentFormat together
            // with the "Out of range" template. The returned value is the truncated int, so 2^32 +
            // 5 would give 5.
            Preconditions.checkArgumentFormat(value, "Out of range: %s", result.toLong() == value)
            return result
        }

        @JvmStatic
        public fun createCornerShape(family: Int): CornerShape {
            // Family 1 gives AlternateCornerShape. Every other value, including 0 and negatives,
            // gives DefaultCornerShape.
            if (family != 0) {
                if (family != 1) {
                    return DefaultCornerShape()
                }
                return AlternateCornerShape()
            }
            return DefaultCornerShape()
        }

        @JvmStatic
        public fun cameraIntent(context: Context): Intent {
            return Intent(context, CameraActivity::class.java)
        }


        @JvmStatic
        public suspend fun updateEntry(store: PreferenceStore, key: String) {
            // Suspends until the store finishes updating key with StoreTransform(5).
            store.update(key, StoreTransform(5))
        }

        @JvmStatic
        public fun intFromBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            // Big-endian assembly: b1 needs no mask because shifting by 24 pushes its sign bits
            // out. For example, 0x12, 0x34, 0x56, 0x78 give 0x12345678, and a b4 of -1 adds 0xFF.
            return (b1.toInt() shl 24) or ((b2.toInt() and 0xff) shl 16) or ((b3.toInt() and 0xff) shl 8) or (b4.toInt() and 0xff)
        }

        @JvmStatic
        public fun createDeviceId(context: Context): String {
            // Each call makes a new random UUID string of 36 characters.
            val deviceId = UUID.randomUUID().toString()
            if (TextUtils.isEmpty(deviceId)) {
                throw IllegalStateException("Can not write AlroVioDeviceId when it is null or empty")
            }
            val charset = Charset.forName("utf-8")
            val bytes = deviceId.toByteArray(charset)
            // Persist the new id in the background
            thread(block = WriteTask(context, bytes, 8))
            return deviceId
        }

        @JvmStatic
        public fun readDeviceId(context: Context): String {
            // The id lives in the file "hnid" under the app's files directory.
            val path = PathJoiner.join(context.filesDir.path, File.separator, "hnid")
            var deviceId: String? = null
            try {
                val file = File(path)
                val stream = FileInputStream(file)
                val charset = Charset.forName("utf-8")
                val reader = BufferedReader(InputStreamReader(stream, charset), 8192)
                // use closes the reader, and readText returns the whole file with no trimming.
                // Only FileNotFoundException is caught, so any other I/O error reaches the caller.
                deviceId = reader.use { it.readText() }
            } catch (e: FileNotFoundException) {
                // No id stored yet; a new one is created below
            }
            // A missing file or an empty file both lead to a freshly created id. Any other content
            // is returned exactly as read.
            if (deviceId != null) {
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = createDeviceId(context)
                }
            } else {
                deviceId = createDeviceId(context)
            }
            return deviceId
        }

        @JvmStatic
        public fun messagingPreferences(context: Context): SharedPreferences {
            val applicationContext = context.applicationContext
            // Falls back to the given context when applicationContext is null.
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        public fun requireBundle(bundle: Bundle, key: String): Bundle {
            // Returns the nested bundle stored under key. A missing entry, a null value or a value
            // of another type makes this throw IllegalArgumentException.
            val saved = bundle.getBundle(key)
            if (saved == null) {
                throw IllegalArgumentException(
                    a_2.g(
                        "No valid saved state was found for the key '",
                        key,
                        "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                    )
                )
            }
            return saved
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun buildOptions(vararg byteStrings: ByteString): ByteStringOptions {
            val length = byteStrings.size
            var index = 0
            if (length == 0) {
                // No options give an empty array and the trie [0, -1]: a select node with zero
                // ranges and no prefix match.
                return ByteStringOptions(emptyArray<ByteString>(), intArrayOf(0, -1))
            }
            val list = byteStrings.toMutableList()
            // The sorted copy is used for the trie; the caller's array keeps its order for the
            // result.
            list.sort()
            val size = list.size
            val indexes = ArrayList<Int>(size)
            for (position in 0 until size) {
                indexes.add(-1)
            }
            var originalIndex = 0
            for (byteString in byteStrings) {
                // indexes maps each sorted position back to the option's position in the caller's
                // array. Two equal options find the same slot, and the loop below rejects them as
                // duplicates.
                indexes[list.binarySearch(byteString)] = originalIndex
                originalIndex++
            }
            // After sorting, the shortest string comes first, so this checks for an empty option.
            if (list[0].size() <= 0) {
                throw IllegalArgumentException("the empty byte string is not a supported option")
            }
            // Drop options that can never match because an earlier option is their prefix
            var a = 0
            while (a < list.size) {
                val prefix = list[a]
                var b = a + 1
                val next = b
                while (b < list.size) {
                    val byteString = list[b]
                    if (!byteString.rangeEquals(0, prefix, prefix.size())) {
                        break
                    }
                    if (byteString.size() == prefix.size()) {
                        throw IllegalArgumentException("duplicate option: " + byteString)
                    }
                    // A later, longer option whose prefix was listed earlier is dropped, and one
                    // listed earlier is kept. For example, ("a", "ab") keeps only "a", while
                    // ("ab", "a") keeps both. next is fixed before any removal, so every remaining
                    // string is visited once as a prefix.
                    if (indexes[b] > indexes[a]) {
                        list.removeAt(b)
                        indexes.removeAt(b)
                        continue
                    }
                    b++
                }
                a = next
            }
            val node = Buffer()
            // For example, options ("ab", "ac") build a scan node for "a" at offset 0 that points
            // to offset 4, then a select node for 'b' and 'c' that stores indexes 0 and 1. The
            // result is [-1, -1, 'a', -4, 2, -1, 'b', 'c', 0, 1].
            buildTrie(0L, node, 0, list, 0, list.size, indexes)
            val count = (node.size / 4).toInt()
            val trie = IntArray(count)
            while (index < count) {
                trie[index] = node.readInt()
                index++
            }
            // The unsorted copy goes into the result, so the indexes in the trie address the
            // caller's original order.
            val copy = byteStrings.copyOf() as Array<ByteString>
            return ByteStringOptions(copy, trie)
        }
    }

    public open fun setInstanceConfig(byteBufferSource: ByteBufferSource): ByteStream {
        val buffer = checkNotNull(byteBufferSource.buffer)
        // The buffer must be non-null, at position 0, backed by an array and at array offset 0.
        // The combined condition goes to Preconditions.checkArgument before wrapBuffer is called.
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return wrapBuffer(byteBufferSource, buffer)
    }

    public open fun getChannelName(): String {
        // Answer uses its id, Questions uses its id with the "questions." prefix, and LiveChannels
        // and ScoringEvent share "live_streaming.channels". Any other subclass throws
        // NoWhenBranchMatchedException.
        if (this is Answer) {
            return this.id.toString()
        }
        if (this is Questions) {
            return StringConcat.withPrefix(this.id, "questions.")
        }
        if (this == LiveChannels) {
            return "live_streaming.channels"
        }
        if (this != ScoringEvent) {
            throw NoWhenBranchMatchedException()
        }
        return "live_streaming.channels"
    }

    public open fun getEventType(): String {
        // Each known subclass has a fixed event type string, and any other subclass throws
        // NoWhenBranchMatchedException. LiveChannels and ScoringEvent are tested with is here, but
        // with == in getChannelName.
        if (this is Answer) {
            return "answer"
        }
        if (this is Questions) {
            return "ai_answer.created"
        }
        if (this is LiveChannels) {
            return "list.updated"
        }
        if (this !is ScoringEvent) {
            throw NoWhenBranchMatchedException()
        }
        return "event.scoring_completed"
    }

    public abstract fun applyTypeface(typeface: Typeface, changed: Boolean)

    /**
     * setInstanceConfig calls this only after its buffer checks pass, so it receives a non-null,
     * array-backed buffer at position 0.
     */
    public abstract fun wrapBuffer(byteBufferSource: ByteBufferSource, buffer: ByteBuffer): ByteStream

    public abstract fun handle(event: Event): Any?

    public abstract fun onFailed(reason: Int)
}
