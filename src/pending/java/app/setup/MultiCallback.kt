/*
 * Packs many unrelated single-method callbacks into one class, where the constructor value kind
 * picks the behaviour each method runs. A caller builds an instance with a fixed kind and passes
 * it to an API that expects one of the implemented interfaces. That method then switches on kind,
 * and any kind it does not list falls into its else branch. Most branches cast the untyped
 * argument to the type they expect, so a mismatched kind and argument fails with
 * ClassCastException. No state is kept beyond kind, except that kind 6 shares the process-wide
 * GlobalRegistry.
 */
package app.setup

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString

import androidx.appcompat.widget.c0_2

import app.instrumentation.Mapper
import app.services.Emitter

import captions.Caption
import captions.FlagSpan
import captions.LabeledSpan
import captions.MarkSpan
import captions.SpanKeys
import captions.TextSpan

import chunks.ChunkReader

import collect.ListCopies
import collect.ListViews

import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.protobuf.f_2
import com.google.protobuf.p_2
import com.bratetra.alrovio.data.preference.SignUpInfoPref

import components.ComponentCreator
import components.QualifiedType

import events.EventConsumer
import events.EventProvider

import extract.ReaderFactory
import extract.StreamReader

import functional.ValueConsumer

import io.reactivex.rxjava3.core.s_2

import java.io.IOException
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

import metadata.FrameFilter

import model.Entry

import packets.PacketReader

import prefs.PrefsMessage

import registry.GlobalRegistry
import registry.RegistryComponent
import registry.RegistryEntry

import shape.ClampedCornerValue
import shape.CornerTransform
import shape.CornerValue
import shape.FixedCornerValue

import timer.EntryGroup
import timer.ResourceHolder
import timer.TrackSource

import timing.TimeSource
import timing.TimedEntry

import transform.Converter

/**
 * kind never changes, so an instance always takes the same branch. A method with no case for that
 * kind uses its else branch; for example, MultiCallback(10).apply reads a TimedEntry's time.
 */
class MultiCallback(
    val kind: Int
) : ValueConsumer, FeatureManager.Callback, ComponentCreator, Mapper, Converter, FrameFilter, ReaderFactory,
    SuccessContinuation<Any?, Any?>, EventConsumer, s_2, CornerTransform {
    override fun accept(p1: Any?) {
        // Kind 10 releases the holder's resource, and every other kind shuts the argument down as
        // an ExecutorService.
        when (kind) {
        10 -> {
            (p1 as ResourceHolder).resource.release()
            return
        }
        else -> {
            (p1 as ExecutorService).shutdown()
            return
        }
        }
    }

    override fun apply(p1: Any?): Any?  {
        when (kind) {
        0 -> {
            // The array is sized exactly by h(null) and filled through f_2 by i. It is returned
            // only when the output's f value equals that size.
            val message: p_2 = p1 as PrefsMessage
            try {
                val size = message.h(null)
                val bytes = ByteArray(size)
                val output = f_2(size, bytes)
                message.i(output)
                if (size - output.f != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                return bytes
            } catch (e: IOException) {
                throw RuntimeException("Serializing " + PrefsMessage::class.java.name
                        + " to a byte array threw an IOException (should never happen).", e)
            }
        }
        8 -> {
            val reader = p1 as StreamReader
            return reader.javaClass.simpleName
        }
        9 -> {
            // Maps each group of the source's tracks through MultiCallback(11), which returns each
            // Entry's value, and returns ListCopies.copyOf of the mapped list.
            return ListCopies.copyOf(ListViews.transform((p1 as TrackSource).tracks().groups, MultiCallback(11)))
        }
        11 -> {
            return (p1 as Entry).value
        }
        13 -> {
            return (p1 as TimedEntry).time
        }
        14 -> {
            return (p1 as TimedEntry).payload
        }
        19 -> {
            val group = p1 as EntryGroup
            val bundle = Bundle()
            val key = EntryGroup.FIELD_ENTRIES
            val entries = group.entries
            // The list is presized to the entry count and keeps entry order. An empty group still
            // stores an empty list under FIELD_ENTRIES.
            val list = ArrayList<Bundle>(entries.length)
            val iterator = entries.listIterator(0)
            while (iterator.hasNext()) {
                list.add((iterator.next() as Entry).toBundle())
            }
            bundle.putParcelableArrayList(key, list)
            return bundle
        }
        // Rebuilds a Caption from a Bundle. A missing optional key becomes an unset marker,
        // Int.MIN_VALUE or -3.4028235E38f (which is -Float.MAX_VALUE), instead of an error.
        25 -> {
            val bundle = p1 as Bundle
            var text: CharSequence? = bundle.getCharSequence(Caption.KEY_TEXT)
            if (text != null) {
                val spanBundles = bundle.getParcelableArrayList<Bundle>(Caption.KEY_SPANS)
                if (spanBundles != null) {
                    val string = SpannableString.valueOf(text)
                    text = string
                    for (spanBundle in spanBundles) {
                        val start = spanBundle.getInt(SpanKeys.START)
                        val end = spanBundle.getInt(SpanKeys.END)
                        val flags = spanBundle.getInt(SpanKeys.FLAGS)
                        // type is -1 when absent. Any type other than 1 to 4 matches no case, so
                        // that span is dropped.
                        val type = spanBundle.getInt(SpanKeys.TYPE, -1)
                        val params = spanBundle.getBundle(SpanKeys.PARAMS)
                        when (type) {
                            // Types 1, 2 and 4 dereference params with !!, so a span bundle
                            // without PARAMS throws NullPointerException. Type 3 needs no params.
                            1 -> string.setSpan(
                                LabeledSpan(Objects.requireNonNull(params!!.getString(LabeledSpan.KEY_LABEL)),
                                    params.getInt(LabeledSpan.KEY_VALUE)),
                                start, end, flags)
                            2 -> string.setSpan(
                                MarkSpan(params!!.getInt(MarkSpan.KEY_FIRST), params.getInt(MarkSpan.KEY_SECOND),
                                    params.getInt(MarkSpan.KEY_THIRD)),
                                start, end, flags)
                            3 -> string.setSpan(FlagSpan(), start, end, flags)
                            4 -> string.setSpan(
                                TextSpan(Objects.requireNonNull(params!!.getString(TextSpan.KEY_TEXT))),
                                start, end, flags)
                        }
                    }
                }
            } else {
                text = null
            }
            val alignment = bundle.getSerializable(Caption.KEY_ALIGNMENT) as Layout.Alignment?
            val secondAlignment = bundle.getSerializable(Caption.KEY_SECOND_ALIGNMENT) as Layout.Alignment?
            var bitmap = bundle.getParcelable<Bitmap>(Caption.KEY_BITMAP)
            // A parcelled Bitmap wins; otherwise KEY_BITMAP_BYTES is decoded. In both cases text
            // is cleared, so the caption carries only the image.
            if (bitmap != null) {
                text = null
            } else {
                val byteArray = bundle.getByteArray(Caption.KEY_BITMAP_BYTES)
                if (byteArray != null) {
                    bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    text = null
                } else {
                    bitmap = null
                }
            }
            val line: Float
            val lineType: Int
            // Line and its type are read as a pair. For example, KEY_LINE 0.5 without
            // KEY_LINE_TYPE yields line -3.4028235E38f and lineType Int.MIN_VALUE. Text size below
            // follows the same rule.
            if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
                line = bundle.getFloat(Caption.KEY_LINE)
                lineType = bundle.getInt(Caption.KEY_LINE_TYPE)
            } else {
                line = -3.4028235E38f
                lineType = Int.MIN_VALUE
            }
            val lineAnchor = if (bundle.containsKey(Caption.KEY_LINE_ANCHOR)) bundle.getInt(Caption.KEY_LINE_ANCHOR) else Int.MIN_VALUE
            val position = if (bundle.containsKey(Caption.KEY_POSITION)) bundle.getFloat(Caption.KEY_POSITION) else -3.4028235E38f
            val positionAnchor = if (bundle.containsKey(Caption.KEY_POSITION_ANCHOR)) bundle.getInt(Caption.KEY_POSITION_ANCHOR) else Int.MIN_VALUE
            val textSize: Float
            val textSizeType: Int
            if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE)
                textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE)
            } else {
                textSize = -3.4028235E38f
                textSizeType = Int.MIN_VALUE
            }
            val size = if (bundle.containsKey(Caption.KEY_SIZE)) bundle.getFloat(Caption.KEY_SIZE) else -3.4028235E38f
            val height = if (bundle.containsKey(Caption.KEY_HEIGHT)) bundle.getFloat(Caption.KEY_HEIGHT) else -3.4028235E38f
            val windowColor: Int
            val hasWindowColor: Boolean
            if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
                windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR)
                hasWindowColor = true
            } else {
                windowColor = -16777216
                hasWindowColor = false
            }
            // This is true only when KEY_WINDOW_COLOR_SET is true and KEY_WINDOW_COLOR is also
            // present.
            val windowColorSet = if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) false else hasWindowColor
            val verticalType = if (bundle.containsKey(Caption.KEY_VERTICAL_TYPE)) bundle.getInt(Caption.KEY_VERTICAL_TYPE) else Int.MIN_VALUE
            val shear = if (bundle.containsKey(Caption.KEY_SHEAR)) bundle.getFloat(Caption.KEY_SHEAR) else 0.0f
            val zIndex = if (bundle.containsKey(Caption.KEY_Z_INDEX)) bundle.getInt(Caption.KEY_Z_INDEX) else 0
            // The constructor takes textSizeType before textSize, the reverse of the order in
            // which they are read.
            return Caption(text, alignment, secondAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
                textSizeType, textSize, size, height, windowColorSet, windowColor, verticalType, shear, zIndex)
        }
        else -> {
            val time = (p1 as TimedEntry).time
            // The sentinel -9223372036854775807 (Long.MIN_VALUE + 1) is reported as 0, and any
            // other time is returned unchanged. Kind 13 returns the raw time instead.
            return if (time == -9223372036854775807L) 0L else time
        }
        }
    }

    override fun onEvent(event: EventProvider) {
    }

    override fun createComponent(c: c0_2): Any?  {
        when (kind) {
        4 -> {
            return AbtRegistrar.a(c)
        }
        6 -> {
            // Pairs the RegistryEntry set obtained from c.e with the single shared GlobalRegistry.
            val set = c.e(QualifiedType.of(RegistryEntry::class.java))
            // The instance is read once without a lock, then again inside the class lock. This
            // way, threads that race past the first check still create only one registry.
            var registry = GlobalRegistry.instance
            if (registry == null) {
                synchronized(GlobalRegistry::class.java) {
                    registry = GlobalRegistry.instance
                    if (registry == null) {
                        registry = GlobalRegistry()
                        GlobalRegistry.instance = registry
                    }
                }
            }
            return RegistryComponent(set, registry)
        }
        28 -> {
            // The cast throws ClassCastException if the stored executor is not a
            // ScheduledExecutorService.
            return ExecutorsRegistrar.a.get() as ScheduledExecutorService
        }
        else -> {
            return ExecutorsRegistrar.c.get() as ScheduledExecutorService
        }
        }
    }

    // Accepts the frame codes 67,79,77,77 and 77,76,76,84; for headerCode0 == 2 the last code is not checked.
    override fun matchesCodes(headerCode0: Int, headerCode1: Int, headerCode2: Int, headerCode3: Int, framesType: Int): Boolean {
        // && binds tighter than ||, so each line is a full check of three codes plus the frame
        // test. For example, 67,79,77 with framesType 0 matches only when headerCode0 is 2.
        return headerCode1 == 67 && headerCode2 == 79 && headerCode3 == 77 && (framesType == 77 || headerCode0 == 2)
                || headerCode1 == 77 && headerCode2 == 76 && headerCode3 == 76 && (framesType == 84 || headerCode0 == 2)
    }

    override fun createEncoders(): Array<StreamReader> {
        when (kind) {
        // Each call returns a new single-element array.
        15 -> {
            return arrayOf<StreamReader>(PacketReader(TimeSource.SHARED, 16))
        }
        else -> {
            return arrayOf<StreamReader>(ChunkReader())
        }
        }
    }

    override fun f(emitter: Emitter) {
        // Emits exactly one item and then completes: kind 23 sends nativeLanguages, and every
        // other kind sends studyLanguages.
        when (kind) {
        23 -> {
            emitter.onNext(SignUpInfoPref.info.nativeLanguages)
            emitter.onComplete()
            return
        }
        else -> {
            emitter.onNext(SignUpInfoPref.info.studyLanguages)
            emitter.onComplete()
            return
        }
        }
    }

    override fun wrap(d: CornerValue): CornerValue {
        val v = MaskableFrameLayout.v
        // Only a FixedCornerValue is converted, into a ClampedCornerValue of the same size. Any
        // other value is returned as the same instance.
        if (d is FixedCornerValue) {
            return ClampedCornerValue(d.size)
        }
        return d
    }

    override fun onCompleted(z: Boolean) {
        // Forwards the flag by kind: 1 to InstrumentManager.b, 2 to a, and any other kind to c.
        when (kind) {
        1 -> {
            InstrumentManager.b(z)
            return
        }
        2 -> {
            InstrumentManager.a(z)
            return
        }
        else -> {
            InstrumentManager.c(z)
            return
        }
        }
    }

    override fun then(p1: Any?): Task<Any?>  {
        // Both branches ignore the input and return an already completed task whose result is
        // null.
        when (kind) {
        16 -> {
            return Tasks.forResult(null)
        }
        else -> {
            return Tasks.forResult(null)
        }
        }
    }
}
