/*
 * Bundles many callback, factory and helper roles on one class, with static helpers in the
 * companion that the instance methods call. Tab indicator placement flows from getViewBounds,
 * which measures one tab, into updateIndicatorBounds, which blends two of those rectangles into a
 * drawable's horizontal bounds. Codec setup runs createCodec and then configureAndStart, which
 * wraps the started MediaCodec in a SynchronousCodecAdapter. Other members flatten subtitle cues
 * into marshalled Parcel bytes, turn strings or files into StoragePath through PathParser, shorten
 * stack traces by collapsing repeated blocks, and write barcode data as a length-prefixed codeword
 * block. The instance methods keep no state of their own.
 */
package app.alrovio.support

// Library parts of the R8-merged SharedHelper, moved here as they stood: the interfaces and members
// that only library code reaches (Media3 codec and subtitle, Compose slot, Material tab indicator,
// Okio path, signature and stack-trace helpers) and the shared instances that only library copies
// read. The members that own files call (isJapanese, createBillingIntent, findByCode) stay in
// SharedHelper. This file stays out of the build.

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.support.v4.media.session.b_2
import android.view.Surface
import android.view.View
import androidx.appcompat.widget.c0_2
import anim.Interpolation
import app.settings.OthersSettingsFragment
import audio.CodecController
import barcode.EncoderState
import barcode.SymbolEncoder
import billing.PremiumParams
import checks.Checks
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo
import codecadapter.SynchronousCodecAdapter
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.ui.billing.BillingActivity
import crash.StackTraceCompressor
import encoding.ModeLookahead
import errors.UnhandledErrorException
import extractor.OutputSink
import extractor.SeekTable
import extractor.TrackSink
import immutable.ImmutableItems
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import lifecycle.DetachCallback
import lists.GrowableList
import lists.ListFactory
import lists.ProtoList
import locale.LanguageSource
import pathparsing.PathParser
import reactive.ValueConsumer
import reactive.ValueMapper
import reactive.ValuePredicate
import results.ResultCode
import security.SignatureSource
import slots.SlotBinder
import startup.ReadyCallback
import storage.StoragePath
import storage.TextBuffer
import subtitles.TextCue
import tablayout.TabItemView
import tabs.TabIndicatorHelper
import text.StringBuilders
import executors.ViewUtils

open class SharedHelperLibraryParts : LanguageSource, ReadyCallback, DetachCallback, ValueMapper<Array<Any?>, Any>, ValuePredicate<Any?>, ValueConsumer<Throwable>, CodecAdapterFactory, SlotBinder, StackTraceCompressor, TabIndicatorHelper, SymbolEncoder, ListFactory, OutputSink, SignatureSource, SuccessContinuation<Void, Boolean> {

    companion object {
        @JvmField
        var lastInstance: SharedHelper? = null

        @JvmField
        val instance = SharedHelper()


        @JvmStatic
        fun getViewBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) return RectF()
            // Unless S is set, a TabItemView is measured by its content rather than its full view
            // bounds.
            if (!layout.S && view is TabItemView) {
                val tabViewContentBounds = view
                val tabViewContentWidth = tabViewContentBounds.contentWidth
                val tabViewContentHeight = tabViewContentBounds.contentHeight
                val minOverflowWidth = ViewUtils.dpToPx(24, tabViewContentBounds.context).toInt()
                // Keeps the content width at least 24 dp, so a narrow tab still gets a visible
                // indicator.
                val tabViewContentWidth2 = if (tabViewContentWidth < minOverflowWidth) minOverflowWidth else tabViewContentWidth
                // Centres a content-sized box on the view's midpoint using integer division, e.g.
                // left 100, right 300 and width 48 give 200 - 24 = 176 to 224.
                return RectF((tabViewContentBounds.right + tabViewContentBounds.left).div(2).minus(tabViewContentWidth2.div(2)).toFloat(), (tabViewContentBounds.bottom + tabViewContentBounds.top).div(2).minus(tabViewContentHeight.div(2)).toFloat(), (tabViewContentBounds.right + tabViewContentBounds.left).div(2).plus(tabViewContentWidth2.div(2)).toFloat(), (tabViewContentBounds.bottom + tabViewContentBounds.top).div(2).plus(tabViewContentHeight.div(2)).toFloat())
            }
            return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: c0_2): MediaCodec {
            val codecName = (configuration.a as CodecInfo).name
            // The trace section carries the codec name, so each codec shows up separately in a
            // system trace.
            Trace.beginSection("createCodec:$codecName")
            val createCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return createCodec
        }


        @JvmStatic
        fun marshallBundles(photos: ImmutableItems<TextCue>, codes: Long): ByteArray {
            // Each cue becomes a Bundle, and its bitmap, if any, travels inside that Bundle as PNG
            // bytes.
            val bundles = ArrayList<Bundle>(photos.size)
            for (photo in photos) {
                val bundle = photo.toBundle()
                val hintPreviewBitmap = photo.bitmap
                if (hintPreviewBitmap != null) {
                    val previewStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 0 has no effect; checkState
                    // rejects a failed compress rather than storing partial bytes.
                    Checks.checkState(hintPreviewBitmap.compress(Bitmap.CompressFormat.PNG, 0, previewStream))
                    bundle.putByteArray(TextCue.FIELD_BITMAP_BYTES, previewStream.toByteArray())
                }
                bundles.add(bundle)
            }
            val bundle = Bundle()
            // Keys "c" and "d" form the outer layout, so any reader must unmarshal with the same
            // keys.
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", codes)
            val marshalledBundle = Parcel.obtain()
            marshalledBundle.writeBundle(bundle)
            val configBytes = marshalledBundle.marshall()
            // The bytes are copied out by marshall() before the Parcel goes back to the pool.
            marshalledBundle.recycle()
            return configBytes
        }


        @JvmStatic
        fun parsePath(path: String, isExpanded: Boolean): StoragePath {
            val separator = PathParser.defaultSeparator
            val providerOrNull = TextBuffer()
            // PathParser reads from a TextBuffer, so the string is written into one first.
            providerOrNull.writeText(path)
            return PathParser.parse(providerOrNull, isExpanded)
        }

        @JvmStatic
        fun fileToPath(directory: File): StoragePath {
            val separator = StoragePath.SEPARATOR
            // Passes isExpanded as false, keeping File.toString() as given.
            return parsePath(directory.toString(), false)
        }
    }

    override fun onReady() {
    }

    override fun handleEvent(seekTable: SeekTable) {
        throw UnsupportedOperationException()
    }

    override fun createChannel(i: Int, i2: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun rejectOperation() {
        throw UnsupportedOperationException()
    }

    override fun test(value: Any?): Boolean {
        throw NullPointerException()
    }

    override fun onDetached() {
    }

    @Throws(IOException::class)
    override fun configureAndStart(configuration: c0_2): CodecAdapter {
        // Kept outside the try so the catch path can release a codec that was created but failed
        // to configure or start.
        var codec: MediaCodec? = null
        val failure: Exception
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Slots d, b, e and f of the configuration are cast to Surface, MediaFormat,
            // MediaCrypto and CodecController.
            val surface = configuration.d as Surface?
            // Flag 8 configures the codec for a detached output surface
            val flags = if (surface == null && (configuration.a as CodecInfo).supportsDetachedSurface && Build.VERSION.SDK_INT >= 35)
                8
            else
                0
            codec.configure(
                configuration.b as MediaFormat?,
                surface,
                configuration.e as MediaCrypto?,
                flags
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()

            return SynchronousCodecAdapter(codec, configuration.f as CodecController?)
        } catch (e: IOException) {
            failure = e
        } catch (e: RuntimeException) {
            failure = e
        }
        // Releases the codec before rethrowing, so a failed setup leaves no native codec behind;
        // the original exception is rethrown unchanged.
        codec?.release()
        throw failure
    }

    override fun call(): ProtoList {
        val initialSize = 16

        // Every call returns a new, empty list with initial capacity 16.
        return GrowableList(initialSize)
    }

    // Collapses runs of repeated frame sequences
    override fun compressStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last seen, so a repeat of a frame gives the
        // length of the block that may be repeating.
        val uniqueRepeatSize = mutableMapOf<StackTraceElement, Int>()
        // Output can never be longer than the input, so the input size is a safe bound.
        val output = arrayOfNulls<StackTraceElement>(stackTrace.size)

        var outIdx = 0
        var prevMaxRepeat = 1
        var i = 0

        while (i < stackTrace.size) {
            val element = stackTrace[i]
            val idx: Int? = uniqueRepeatSize[element]
            if (idx != null) {
                val repeatSize = i - idx
                val repeatEnd = i + repeatSize
                // The candidate block must fit before the end of the array, and all of its frames
                // must match the block just before it.
                if (repeatEnd <= stackTrace.size) {
                    var found = true
                    repeat(repeatSize) {
                        found = found && stackTrace[idx + it] == stackTrace[i + it]
                    }
                    if (found) {
                        // Keeps up to nine copies of a repeating block after its first occurrence
                        // and drops the rest, e.g. [A,B] repeated 12 times keeps 10 and drops 2.
                        val isRepeatActual = prevMaxRepeat < 10
                        if (isRepeatActual) {
                            System.arraycopy(stackTrace, i, output, outIdx, repeatSize)
                            outIdx += repeatSize
                            prevMaxRepeat++
                        }
                        // Moves A's last-seen index forward so the next block is compared against
                        // this one.
                        uniqueRepeatSize[element] = i
                        i += repeatSize
                        continue
                    }
                }
            }

            output[outIdx] = stackTrace[i]
            outIdx++
            prevMaxRepeat = 1

            uniqueRepeatSize[element] = i
            i++
        }

        // Returns the input array itself when nothing was dropped, and a trimmed copy otherwise.
        val isCompressed = outIdx < stackTrace.size
        @Suppress("UNCHECKED_CAST")
        return if (!isCompressed) stackTrace else output.copyOf(outIdx) as Array<StackTraceElement>
    }

    // Writes the data as a length-prefixed block of pseudo-randomised codewords
    override fun encodeMessage(state: EncoderState) {
        val data = StringBuilder()
        // Reserves slot 0 for the length prefix, filled in once the data length is known.
        data.append(0.toChar())

        while (state.hasMoreChars()) {
            data.append(state.currentChar())
            // Advances position before the lookahead, and stops with nextMode 0 as soon as the
            // lookahead at the new position returns anything other than 5.
            if (ModeLookahead.lookAheadTest(state.message, ++state.position, 5) != 5) {
                state.nextMode = 0
                break
            }
        }

        val len = data.length - 1
        // The extra 1 counts the prefix slot together with the data and the codewords already
        // written.
        val lenMod = len + state.codewords.length + 1
        state.updateSymbolInfo(lenMod)

        val isNecessaryData: Boolean = state.symbolInfo.dataCapacity - lenMod > 0
        // The length prefix is only written when characters remain or capacity is left over;
        // otherwise slot 0 stays 0.
        if (state.hasMoreChars() || isNecessaryData) {
            if (len <= 249) {
                data.setCharAt(0, len.toChar())
            } else if (len <= 1555) {
                // Lengths of 250 to 1555 take two characters, e.g. 1555 gives 1555/250 + 249 =
                // 255, then 1555 % 250 = 55.
                data.setCharAt(0, ((len / 250) + 249).toChar())
                data.insert(1, (len % 250).toChar())
            } else {
                error("Message length not in valid ranges: $len")
            }
        }

        for (i in 0..<data.length) {
            // Because * and % bind tighter than +, this is code + (149·(n+1) mod 255) + 1 with n
            // the current codeword count, e.g. code 5 with n = 0 gives 5 + 149 + 1 = 155; values
            // above 255 wrap by subtracting 256.
            var c2 = data[i].code + 149 * (state.codewords.length + 1) % 255 + 1
            if (c2 > 255) c2 -= 256
            state.writeCodeword(c2.toChar())
        }
    }

    override fun languageTag(): String {
        val language = Locale.getDefault().language
        // Locale may report the legacy codes in, iw and ji, which are mapped to id, he and yi.
        // Chinese adds the country with a hyphen, e.g. zh-CN.
        return when (language) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            "zh" -> StringBuilders.joined(language, "-").append(Locale.getDefault().country).toString()
            else -> language
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for a package that is not installed; the returned array can
        // be null.
        val packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val signingInfo = packageInfo.signatures
        return signingInfo
    }

    override fun onSlotBound(i: Int, t: Any?) {
    }

    fun updateIndicatorBounds(layout: TabLayout, startTab: View?, endTab: View?, f: Float, drawable: Drawable) {
        val startBounds = getViewBounds(layout, startTab)
        val endBounds = getViewBounds(layout, endTab)
        // Only left and right are blended by f through Interpolation.lerp; top and bottom stay as
        // the drawable already has them.
        drawable.setBounds(
                Interpolation.lerp(startBounds.left.toInt(), f, endBounds.left.toInt()),
                drawable.bounds.top,
                Interpolation.lerp(startBounds.right.toInt(), f, endBounds.right.toInt()),
                drawable.bounds.bottom)
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the previous result and returns an already completed Task holding TRUE.
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    override fun accept(error: Throwable) {
        // Wraps the error in UnhandledErrorException before passing it to b_2.D.
        b_2.D(UnhandledErrorException(error))
    }

    override fun apply(values: Array<Any?>): Any {
        // Any array whose size is not exactly 5 is rejected with IllegalArgumentException before
        // its elements are read.
        if (values.size != 5) {
            throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
        }
        val first = values[0]
        val second = values[1]
        val third = values[2]
        val fourth = values[3]
        val fifth = values[4]
        throw NullPointerException()
    }
}
