/*
 * Implements several unrelated interfaces on one class, whose kind picks the behaviour only in
 * apply and toString; every other override returns a fixed value whatever the kind. The companion
 * builds the default cache policy that createFromJson also returns. It also packs bundle items
 * into marshalled Parcel bytes, builds a one-segment Path and maps a string code to a ResultCode.
 * encodeMessage is the only routine with state: it reads characters from the EncodingBuffer,
 * advancing its pos, and writes codewords back through it, so the buffer must already sit on the
 * first character to encode.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Path
import android.os.Bundle
import android.os.Parcel
import androidx.appcompat.widget.b0_2
import app.checks.Checks
import app.collections.BundleCollection
import app.components.ComponentFactory
import app.encoding.EncodingBuffer
import app.encoding.MessageEncoder
import app.language.ServiceLocator
import app.listeners.CountryOption
import app.mapping.Mapper
import app.media.BundleItem
import app.messages.ErrorMessages
import app.observers.ObserverHolder
import app.placeholders.PlaceholderResult
import app.playback.Clip
import app.playback.FixedSessionEvent
import app.playback.SessionEvent
import question.QuestionType
import app.rendering.Renderer
import app.results.ResultCode
import app.sampling.Sampler
import ie.Scheduler
import app.tracking.CacheFlags
import app.tracking.CacheOptions
import app.tracking.CachePolicy
import app.tracking.CacheSize
import app.tracking.PolicyFactory
import app.tracks.TrackRenderer
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import java.io.ByteArrayOutputStream
import org.json.JSONObject

// The parts of app.utils.CompositeHelper (an R8 merge of the app's small helpers with library
// internals) that only library code reaches: Crashlytics' settings defaults and JSON factory, media
// renderer/sampler/session defaults, the bundle packer, the data matrix message encoder, the
// analytics connector registrar and the identity function; with the members that no own file
// calls (createLinePath, fromCode). Moved here as they stand; the class is renamed
// CompositeHelperLibraryParts; this file stays out of the build.
class CompositeHelperLibraryParts(
    @JvmField val kind: Int
) : PolicyFactory, TrackRenderer, Mapper, Renderer, Sampler, ComponentFactory, Scheduler, MessageEncoder {


    override fun accepts(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun apply(input: Any?): Any? {
        // Any kind other than 8 or 9 returns input unchanged. Kinds 8 and 9 need an Array of
        // exactly 4 or 9 elements; any other size throws IllegalArgumentException naming the
        // actual size, and a non-array input fails the cast.
        return when (kind) {
            8 -> {
                val values = input as Array<*>
                if (values.size != 4) {
                    throw IllegalArgumentException("Array of size 4 expected but got " + values.size)
                }
                val first = values[0]
                val second = values[1]
                val third = values[2]
                val fourth = values[3]
                throw NullPointerException()
            }
            9 -> {
                val values = input as Array<*>
                if (values.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + values.size)
                }
                val first = values[0]
                val second = values[1]
                val third = values[2]
                val fourth = values[3]
                val fifth = values[4]
                val sixth = values[5]
                val seventh = values[6]
                val eighth = values[7]
                val ninth = values[8]
                throw NullPointerException()
            }
            else -> input
        }
    }

    companion object {
        /**
         * The locator is ignored and every field is fixed except expiresAt, which is read from the
         * wall clock on each call.
         */
        @JvmStatic
        fun createDefaultPolicy(locator: ServiceLocator?): CachePolicy {
            val size = CacheSize(8)
            val flags = CacheFlags(true, false, false)
            // 3600000 ms is one hour, so a call at time 1000 gives expiresAt 3601000.
            val expiresAt = System.currentTimeMillis() + 3600000
            val options = CacheOptions(false)
            return CachePolicy(expiresAt, size, flags, 10.0, 1.2, 60, options)
        }

        /**
         * Neither kind 20 nor kind 23 matches a branch in apply or toString, so both instances
         * pass input through unchanged and print the default class-and-hash form.
         */
        @JvmField
        val DEFAULT_INSTANCE = CompositeHelperLibraryParts(20)

        @JvmField
        val SECOND_INSTANCE = CompositeHelperLibraryParts(23)

        /**
         * Each item becomes its own Bundle. The list goes under "c" and the timestamp under "d" in
         * an outer Bundle, which is written to a pooled Parcel and marshalled. An empty collection
         * still yields bytes holding an empty list and the timestamp.
         */
        @JvmStatic
        fun packBundles(items: BundleCollection, timestamp: Long): ByteArray {
            val bundles = ArrayList<Bundle>(items.size)
            for (item in items as Iterable<BundleItem>) {
                val itemBundle: Bundle = item.toBundle()
                val bitmap: Bitmap? = item.bitmap
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument 0 has no effect. The Boolean result
                    // of compress is handed to Checks.checkState.
                    Checks.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    itemBundle.putByteArray(BundleItem.BITMAP_KEY, stream.toByteArray())
                }
                bundles.add(itemBundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", timestamp)
            val parcel: Parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes: ByteArray = parcel.marshall()
            // Recycling must come after marshall: the returned array is a separate copy, while the
            // parcel goes back to the pool.
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun fromCode(str: String?): ResultCode {
            if (str == null) {
                return ResultCode.ERROR
            }
            for (resultCode in ResultCode.values()) {
                if (resultCode.code == str) {
                    return resultCode
                }
            }
            return ResultCode.ERROR
        }
    }

    fun scaleFor(f: Float): Float = 1.0f

    /**
     * The json is ignored, so each call yields the default policy with a fresh one-hour expiry.
     */
    override fun createFromJson(locator: ServiceLocator?, json: JSONObject?): CachePolicy {
        return createDefaultPolicy(locator)
    }

    override fun createPlaceholder(): PlaceholderResult {
        throw IllegalStateException("not implemented")
    }

    override fun shouldSkip(f: Float): Boolean {
        return false
    }

    override fun getDuration(clip: Clip?): Long {
        return -1
    }

    override fun createSeekPosition(): SessionEvent {
        // The position equals Long.MIN_VALUE + 1, one above the lowest long.
        return FixedSessionEvent(-9223372036854775807L)
    }

    override fun getSpeed(): Float {
        return 1.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getVolume(): Float {
        return 0.0f
    }

    override fun seekTo(position: Long) {
    }

    // Writes a length header, then every character randomized by its codeword position
    override fun encodeMessage(context: EncodingBuffer) {
        val builder = StringBuilder()
        // Index 0 reserves the header slot. It is overwritten only when a header is needed;
        // otherwise its zero value is encoded as is.
        builder.append('\u0000')
        val codewords = context.codewords
        // After each copied character, lookAhead from the new position must still answer 5. Any
        // other answer sets newEncoding to 0 and stops the loop, leaving pos just past the last
        // copied character.
        while (context.hasMoreCharacters()) {
            builder.append(context.currentChar())
            val position = ++context.pos
            if (ErrorMessages.lookAhead(context.message, position, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        val dataCount = builder.length - 1
        // Counts existing codewords, the data and one header byte, and uses that total to choose
        // the symbol size.
        val lengthWithHeader = codewords.length + dataCount + 1
        context.updateSymbolInfo(lengthWithHeader)
        val mustPad = context.symbolInfo.dataCapacity - lengthWithHeader > 0
        if (context.hasMoreCharacters() || mustPad) {
            // Up to 249 characters fit one header byte, so 100 gives header 100. From 250 to 1555
            // two bytes are used: 300 gives 300/250+249 = 250, then 300%250 = 50. 1555 gives 255
            // and 55.
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount)
                }
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = builder.length
        for (index in 0 until length) {
            val ch = builder[index]
            // Adds (position*149 mod 255)+1 to the character and wraps into 0..255, where position
            // is codewords.length + 1. With 3 codewords: 4*149 = 596, 596 mod 255 = 86, +1 = 87;
            // character 200 gives 287, which wraps to 31.
            var value = (codewords.length + 1) * 149 % 255 + 1 + ch.code
            if (value > 255) {
                value -= 256
            }
            context.writeCodeword(value.toChar())
        }
    }

    override fun wrapAnalyticsInput(container: b0_2?): Any? {
        // The container goes straight to the registrar's static method, and its result is returned
        // unchanged.
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun toString(): String {
        // Only kind 10 reports IdentityFunction, the kind-independent pass-through of apply. Every
        // other kind falls back to Any's class-and-hash string.
        return if (kind != 10) {
            super.toString()
        } else {
            val builder = StringBuilder()
            builder.append("IdentityFunction")
            builder.toString()
        }
    }

}
