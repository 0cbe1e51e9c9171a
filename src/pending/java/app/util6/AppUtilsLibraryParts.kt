// Library parts of app.util6.AppUtils, moved here as they stood (this file stays out of the build;
// the class is named AppUtilsLibraryParts here so that it does not clash). The shrinker merged into
// AppUtils the app's own static helpers (the current user's answers and questions, the RTL check,
// the store products' prices, the country selector's intents, LiveData observing, the application
// object; they stand in AppUtils.kt) with library internals: an abstract view-animator helper,
// OkHttp's multipart form part, Media3's bitrate arithmetic, audio manager and media controller,
// Room's column lookups, WorkManager's input summary, Compose's translation callbacks, scope maps,
// string resources, frame waiting and text ellipsis offsets, Guava's math checks, ConstraintLayout's
// custom attribute setter, RxJava's subscribe errors and disposables, kotlinx.serialization's
// captured class. No own file calls these.
package app.util6

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.Layout
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.translation.ViewTranslationResponse
import androidx.annotation.StringRes
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.accessibility.TableSource
import app.animation.AnimatedProperty
import app.audio.AudioManagerTask
import app.billing2.ProductInfo
import billing.ProductType
import executor.ExecutorProvider
import app.codec.Latch
import app.codec.LocaleSettings
import rx.subscriptions.CompositeSubscription
import app.db.RowCursor
import app.debug.ViewDebug
import app.descriptors.SegmentDescriptor
import app.descriptors.wrapped.SegmentWrapper
import disposables.Disposable
import app.events.EventBus
import app.events.ObjectPool
import app.exceptions.SubscriptionException
import app.frames.FrameFlags
import app.frames.FrameInfoChecks
import app.frames.PageSource
import app.http.HeadersBuilder
import app.http.MultipartBodyPart
import app.http.RequestBody
import app.layout.LayoutCache
import app.media.SharedCache
import app.motion.PropertyTypes
import app.plugins.ErrorHandlers
import app.quoting.QuotedStrings
import app.table.AttributeKeys
import app.table.AttributeLookup
import app.table.TableRow
import app.translation.TranslationUtils
import app.ui.lambda.TextBuffer
import app.user.MediaControllerInterface
import app.user.MediaControllerProxy
import app.work.DataPacket
import app.work.WorkerParams
import billing.OfferDetails
import billing.ProductDetails
import billing.SubscriptionOffer
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.Currency
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.reflect.KClass

/**
 * Subclasses supply a layout index, an animator for a view at that index and a margin for a view
 * with its margin parameters. The companion holds helpers that need no instance, plus four mutable
 * shared fields.
 */
abstract class AppUtilsLibraryParts {
    abstract fun getLayoutIndex(): Int

    /**
     * The animator may be null, so callers must handle a view that gets no animator.
     */
    abstract fun createAnimator(
        view: View,
        layoutIndex: Int
    ): ViewPropertyAnimator?

    abstract fun measureMargin(
        v: View,
        lp: ViewGroup.MarginLayoutParams
    ): Int

    companion object {

        /**
         * getAudioManager reads this after its latch wait with a non-null assertion, so it must be
         * set before the latch is released or that call throws NullPointerException.
         */
        var audioManager: AudioManager? = null


        /**
         * Builds the Content-Disposition value as form-data; name= followed by the quoted name,
         * and adds ; filename= with the quoted filename only when filename is non-null. The built
         * headers are then checked, and require throws IllegalArgumentException if they carry
         * Content-Type or Content-Length.
         */
        fun createFormDataPart(name: String, filename: String?, body: RequestBody): MultipartBodyPart {
            val disposition = buildString {
                append("""form-data; name=""")
                QuotedStrings.appendQuotedKey(name, this)
                if (filename != null) {
                    append("""; filename=""")
                    QuotedStrings.appendQuotedKey(filename, this)
                }
            }

            val headersBuilder = HeadersBuilder()
            headersBuilder.addUnsafeNonAscii("Content-Disposition", disposition)
            val headers = headersBuilder.build()
            require(headers.get("Content-Type") == null) { "Unexpected header: Content-Type" }
            require(headers.get("Content-Length") == null) { "Unexpected header: Content-Length" }

            return MultipartBodyPart(
                headers = headers,
                body = body,
            )
        }

        /**
         * Computes sampleCount times 8,000,000 divided by frameRate, rounded half up. For example,
         * 1000 and 1,000,000 give 8000. Non-positive inputs, and results that are not positive or
         * exceed Int.MAX_VALUE, give RATE_UNSET instead of a truncated Int.
         */
        fun safeMultiplyDiv(sampleCount: Long, frameRate: Long): Int {
            if (sampleCount <= 0 || frameRate <= 0) return RATE_UNSET

            val result =
                LocaleSettings.multiplyDivide(sampleCount, BITS_PER_BYTE_TIMES_MICROS, frameRate, RoundingMode.HALF_UP)
            return if (result <= 0 || result > Int.MAX_VALUE) RATE_UNSET else result.toInt()
        }

        var sharedCache: SharedCache? = null

        var eventBus: EventBus? = null

        var pool: ObjectPool? = null

        /**
         * Scans the columns in order and returns the first whose name equals field exactly, case
         * included. It returns -1 when there is no match, including when the cursor has zero
         * columns.
         */
        fun findColumnIndexExact(cursor: RowCursor, field: String): Int {
            val columnCount = cursor.columnCount
            for (i in 0 until columnCount) {
                if (field == cursor.getColumnName(i)) return i
            }
            return -1
        }

        /**
         * Falls back to the backquoted form, so "id" that is not found is retried as "`id`". It
         * returns -1 only if both lookups fail.
         */
        fun findColumnIndex(cursor: RowCursor, field: String): Int {
            var index = findColumnIndexExact(cursor, field)
            if (index >= 0) return index
            val replaceField = "`$field`"
            index = findColumnIndexExact(cursor, replaceField)
            return index
        }

        fun addDisposable(composite: CompositeSubscription, disposable: Disposable) {
            composite.add(disposable)
        }

        // Returned when the rate cannot be computed.
        private const val RATE_UNSET = -2147483647

        // Bits per byte multiplied by microseconds per second.
        private const val BITS_PER_BYTE_TIMES_MICROS = 8000000L

        /**
         * Pairs the worker's input data with its tags. No other field of the parameters is carried
         * over.
         */
        fun toSummary(param: WorkerParams): DataPacket {
            return DataPacket(param.inputData, param.tags)
        }

        /**
         * The whole body runs under the class lock, and that lock stays held during the latch
         * wait, so concurrent callers block until the first finishes. A caller on a looper thread
         * other than the main one hands the lookup to the executor and waits. The main thread and
         * threads without a looper fetch the service directly.
         */
        fun getAudioManager(context: Context): AudioManager {
            synchronized(AppUtilsLibraryParts::class.java) {
                val applicationContext = context.applicationContext
                if (applicationContext != null) {
                    audioManager = null
                }
                val existingAudioManager = audioManager
                if (existingAudioManager != null) {
                    return existingAudioManager
                }
                val looper = Looper.myLooper()
                if (looper != null && looper !== Looper.getMainLooper()) {
                    // Fetch the service on another thread and wait for it
                    val latch = Latch()
                    ExecutorProvider.get()
                        .execute(
                            AudioManagerTask(
                                applicationContext, latch, 2
                            )
                        )
                    latch.await()
                    // The non-null assertion throws NullPointerException if the field is still
                    // null once the latch opens.
                    return audioManager!!
                }
                // A null service result is cached as null and then makes the next line throw
                // NullPointerException.
                val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                audioManager = systemService
                return systemService!!
            }
        }

        /**
         * A null controller does nothing. Anything that is not a MediaControllerProxy fails the
         * cast with ClassCastException, which is not caught here. Only RemoteException from the
         * binder call is swallowed.
         */
        fun disconnectController(controller: MediaControllerInterface?) {
            if (controller != null) {
                try {
                    val proxy = controller as MediaControllerProxy
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.media3.session.IMediaController")
                        // The argument written after the interface token is 0, and the transaction
                        // carries no reply parcel.
                        parcel.writeInt(0)
                        // One-way transaction 3006 on the controller binder
                        proxy.remote.transact(3006, parcel, null, 1)
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle()
                    }
                } catch (ignored: RemoteException) {
                }
            }
        }

        /**
         * For each view id with a translation response, this finds the matching table row and
         * passes the translated text to that cell's translation callback. If any link is missing
         * (response, value, text, row, cell, attribute or callback), that entry is skipped
         * silently.
         */
        fun updateTranslations(
            rootTableSource: TableSource,
            viewIdToTranslation: LongSparseArray<ViewTranslationResponse>
        ) {
            val findView = fun(viewId: Long): TableRow? {
                // The long view id is narrowed to Int for the table lookup. The cast throws
                // ClassCastException if the stored element is not a TableRow.
                return rootTableSource.getTable().get(viewId.toInt()) as TableRow?
            }

            for (i in 0 until viewIdToTranslation.size()) {
                val viewId = viewIdToTranslation.keyAt(i)
                val translationResponse = viewIdToTranslation.get(viewId)

                translationResponse?.let {
                    val tv = TranslationUtils.getValue(translationResponse)
                    tv?.text?.let { text ->
                        findView(viewId)?.cell?.let { cell ->
                            AttributeLookup.find(
                                cell.attributes,
                                AttributeKeys.TRANSLATION_CALLBACK
                            )?.callback?.invoke(
                                TextBuffer(
                                    text = text.toString(),
                                )
                            )
                        }
                    }
                }
            }
        }


        /**
         * mode is fixed to UNNECESSARY, so x must be a positive power of two, and the exponent
         * comes from the final return. For example, x = 8 passes the check (8 and 7 is 0) and
         * returns 31 - 28 = 3. x = 1 returns 0, and x = 6 throws ArithmeticException.
         */
        fun log2Ceil(x: Int): Int {
            val mode = RoundingMode.UNNECESSARY
            require(x > 0) { "x ($x) must be > 0" }

            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    // A positive x has exactly one bit set when clearing its lowest set bit with x
                    // and (x - 1) leaves zero.
                    if (!(x > 0 && (x and (x - 1)) == 0)) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // -1257966797 is 0xB504F333, the unsigned bits of sqrt(2) scaled by 2^31
                    val cmp = -1257966797 ushr leadingZeros
                    return 31 - leadingZeros + ((cmp - x) ushr 31)
                }
                else -> throw AssertionError()
            }
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        /**
         * Looks up a public setter named "set" plus the property name on the view's runtime class
         * and calls it with values converted by type code. Missing, inaccessible or throwing
         * setters are only logged. Other exceptions escape to the caller, including the
         * RuntimeException for strings and index errors when values is too short.
         */
        fun applyAnimationValue(elem: AnimatedProperty, view: View, values: FloatArray) {
            val viewClass: Class<out View?> = view.javaClass
            val setter = "set" + elem.propertyName

            try {
                when (PropertyTypes.typeOf(elem.typeCode)) {
                    // int
                    0 -> {
                        // Int::class.java is the primitive int class, so only a setter taking int
                        // matches, not one taking Integer.
                        val viewMethod = viewClass.getMethod(setter, Int::class.java)
                        viewMethod.invoke(view, values[0].toInt())
                    }

                    // float
                    1 -> {
                        val viewMethod = viewClass.getMethod(setter, Float::class.java)
                        viewMethod.invoke(view, values[0])
                    }

                    // color as int
                    2 -> {
                        val viewMethod = viewClass.getMethod(setter, Int::class.java)
                        // Each RGB channel is raised to the power 1/GAMMA before scaling to
                        // 0..255, while alpha is scaled linearly. For example, 0.5 gives 0.7297 *
                        // 255 = 186 for a channel but 127 for alpha. The four bytes are packed as
                        // ARGB.
                        val r = clampByte((values[0].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val g = clampByte((values[1].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val b = clampByte((values[2].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val transparency = clampByte(((values[3] * 255.0f).toInt()))
                        var color: Int = (transparency) shl 24 or (r shl 16) or (g shl 8) or (b)
                        viewMethod.invoke(view, color)
                    }

                    // color as drawable
                    3 -> {
                        // Uses the same ARGB packing as the int case, wrapped in a new
                        // ColorDrawable for setters that take a Drawable.
                        val viewMethod = viewClass.getMethod(setter, Drawable::class.java)
                        val r = clampByte((values[0].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val g = clampByte((values[1].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val b = clampByte((values[2].toDouble().pow(1.0 / GAMMA).toFloat() * 255.0f).toInt())
                        val transparency = clampByte(((values[3] * 255.0f).toInt()))
                        var color: Int = (transparency) shl 24 or (r shl 16) or (g shl 8) or (b)
                        val drawable = ColorDrawable()
                        drawable.color = color
                        viewMethod.invoke(view, drawable)
                    }

                    // string
                    4 -> throw RuntimeException("unable to interpolate strings " + elem.propertyName)

                    // boolean
                    5 -> {
                        // Boolean::class.java is the primitive boolean class. Values above 0.5 map
                        // to true, and exactly 0.5 maps to false.
                        val viewMethod = viewClass.getMethod(setter, Boolean::class.java)
                        viewMethod.invoke(view, values[0] > .5f)
                    }

                    // dimension
                    6 -> {
                        // Dimensions are passed through as raw floats, exactly as in the float
                        // case.
                        val viewMethod = viewClass.getMethod(setter, Float::class.java)
                        viewMethod.invoke(view, values[0])
                    }
                    else -> Unit
                }
            } catch (e: NoSuchMethodException) {
                Log.e("CustomSupport", "No method $setter on View \"" + ViewDebug.getName(view) + "\"", e)
            } catch (e: IllegalAccessException) {
                Log.e("CustomSupport", "Cannot access method $setter on View \"" + ViewDebug.getName(view) + "\"", e)
            } catch (e: InvocationTargetException) {
                Log.e("CustomSupport", "Cannot invoke method $setter on View \"" + ViewDebug.getName(view) + "\"", e)
            }
        }

        private const val GAMMA = 2.2

        // Clamps the value to the range 0..255 without branching.
        fun clampByte(inValue: Int): Int {
            // A negative input masks to 0. Subtracting 255 makes the second step keep only results
            // that are still negative. For example, -5 becomes 0, then -255, then 0. 300 becomes
            // 45, masked to 0, then 255. 100 becomes -155, kept, then 100.
            val outValue =
                (inValue and (inValue shr 31).inv()) - 255
            return (outValue and (outValue shr 31)) + 255
        }

        fun checkNonNegative(value: Long, name: String) {
            // Throws IllegalArgumentException with the name and value in the message, for example
            // "count (-1) must be >= 0".
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        fun checkRoundingUnnecessary(doRound: Boolean) {
            if (!doRound) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        // Removes the value from every entry; entries holding a set are dropped once the set is empty.
        fun MutableScatterMap<Any, Any>.removeValue(value: Any) {
            // Plain entries are matched by identity, while set members are removed by equality
            // through the set.
            removeIf { _, v ->
                if (v is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val set = v as MutableScatterSet<Any>
                    set.remove(value)
                    set.isEmpty()
                } else {
                    v === value
                }
            }
        }

        /**
         * Removes the value only under the given key and returns whether anything was removed,
         * with false for a missing key. A set entry is dropped from the map once it becomes empty.
         * A plain entry is compared with equals, unlike the identity test in removeValue.
         */
        fun removeIfEqual(scopeMap: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
            val found = scopeMap[key] ?: return false
            if (found is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = found as MutableScatterSet<Any>
                val removed = set.remove(value)
                if (removed && set.isEmpty()) {
                    scopeMap.remove(key)
                }
                return removed
            }
            if (found == value) {
                scopeMap.remove(key)
                return true
            }
            return false
        }

        // Stores the value under the key, turning the entry into a set once it holds more than one value.
        fun addValue(scopeMap: MutableScatterMap<Any, Any>, key: Any, value: Any) {
            // Adding "a" then "b" under one key gives the set {a, b}. Adding the same instance "a"
            // again leaves the plain entry unchanged. An equal but different instance still
            // creates a set, which then holds a single element because the set deduplicates by
            // equality.
            scopeMap.compute(key) { _, existing ->
                when (existing) {
                    null -> value
                    is MutableScatterSet<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        (existing as MutableScatterSet<Any>).add(value)
                        // The same set object is returned, so compute keeps the existing entry in
                        // place.
                        existing
                    }
                    else -> if (existing !== value) {
                        val set = MutableScatterSet<Any>()
                        set.add(existing)
                        set.add(value)
                        set
                    } else {
                        existing
                    }
                }
            }
        }

        @Composable
        @ReadOnlyComposable
        fun getStringRes(@StringRes resId: Int): String {
            // Reads the resources from the current composition local, so an unknown resId throws
            // Resources.NotFoundException as Resources.getString does.
            return LocalResources.current.getString(resId)
        }

        /**
         * Suspends repeatedly on main-frame snapshots and returns the first entry of the first
         * snapshot that passes both the flag test and the readiness check for every entry.
         * Otherwise it loops indefinitely, and it has no timeout of its own.
         */
        suspend fun awaitResult(source: PageSource): Any? {
            while (true) {
                val snapshot = source.awaitSnapshot(FrameFlags.Main)
                val flags = snapshot.flags
                val entries = snapshot.entries
                // Only snapshots with one of the 0x42 flag bits set can end the wait
                if ((flags and 0x42) != 0) {
                    var allReady = true
                    // The scan stops at the first entry that is not ready, and the snapshot is
                    // then discarded in favour of the next one.
                    for (i in 0 until entries.size) {
                        if (!FrameInfoChecks.isReady(entries[i])) {
                            allReady = false
                            break
                        }
                    }
                    if (allReady) return entries[0]
                }
            }
        }

        /**
         * Reports the error to the error handlers instead of throwing, so the caller keeps running
         * after the call.
         */
        fun failMultipleSubscribe(sourceClass: Class<*>) {
            val sourceName = sourceClass.name
            ErrorHandlers.reportError(
                SubscriptionException(
                    "It is not allowed to subscribe with a(n) " + sourceName + " multiple times." +
                            " Please create a fresh instance of " + sourceName +
                            " and subscribe that to the target source instead."
                )
            )
        }

        fun firstNonNull(first: Any?, second: Any?): Any {
            // Returns first when it is non-null and otherwise second. It throws
            // NullPointerException only when both are null.
            return first ?: second ?: throw NullPointerException("Both parameters are null")
        }

        /**
         * Uses findColumnIndex, so a backquoted column name also matches. On failure the message
         * lists every column in order, for example "Column 'x' does not exist. Available columns:
         * [id, name]". A null column name appears as "null".
         */
        fun getColumnIndexOrThrow(stmt: RowCursor, name: String): Int {
            var i = findColumnIndex(stmt, name)
            if (i >= 0) return i

            fun getColumnNames(stmt: RowCursor): String {
                val tmp = ArrayList<String?>(stmt.columnCount)
                run {
                    var i = 0
                    val _limit = stmt.columnCount
                    while (i < _limit) {
                        tmp.add(stmt.getColumnName(i))
                        i++
                    }
                }
                val columns = tmp.joinToString(", ")
                return columns
            }

            val columns = getColumnNames(stmt)
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$columns]")
        }

        /**
         * Recurses through nested SegmentWrapper layers via original until it reaches a descriptor
         * that is not a wrapper, and returns null for that descriptor.
         */
        fun capturedKClass(descriptor: SegmentDescriptor): KClass<*>? {
            if (descriptor is SegmentWrapper) {
                return capturedKClass(descriptor.original)
            }
            return null
        }

        /**
         * Gives a non-zero offset only for ellipsized left-to-right lines whose left edge is
         * negative. The hidden width runs from the line's left edge to the ellipsis start, and the
         * ellipsis glyph width is added to it. For example, left -40, ellipsis start at x 60,
         * glyph width 10 and layout width 200 give a visible width of 110. A centered line then
         * returns 40 + 45 = 85, and any other alignment returns 40 + 90 = 130.
         */
        fun getLineStartOffsetRtl(layout: Layout, line: Int, paint: Paint): Float {
            val lineStartX = layout.getLineLeft(line)
            val localLayouts = LayoutCache.threadLocal
            val originalEllipsisCount = layout.getEllipsisCount(line)
            return if (originalEllipsisCount > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == Layout.DIR_LEFT_TO_RIGHT && lineStartX < 0f) {
                    val lineStart = layout.getLineStart(line)
                    val hiddenWidth =
                        layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line)) -
                                lineStartX
                    val visibleWidth = paint.measureText("\u2026") + hiddenWidth
                    val paragraphAlignment = layout.getParagraphAlignment(line)
                    when (paragraphAlignment) {
                        Layout.Alignment.ALIGN_CENTER ->
                            abs(lineStartX) + (layout.width.toFloat() - visibleWidth) / 2f
                        else ->
                            abs(lineStartX) + layout.width.toFloat() - visibleWidth
                    }
                } else {
                    0f
                }
            } else {
                0f
            }
        }

        /**
         * Mirrors the start offset for ellipsized right-to-left lines whose right edge passes the
         * layout width. For example, width 200, right edge 260, ellipsis start at x 150 and glyph
         * width 10 give a visible width of 120. A centered line then returns -60 - 40 = -100, and
         * any other alignment returns -60 - 80 = -140.
         */
        fun getLineEndOffsetRtl(layout: Layout, line: Int, paint: Paint): Float {
            val localLayouts = LayoutCache.threadLocal
            val originalEllipsisCount = layout.getEllipsisCount(line)
            return if (originalEllipsisCount > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT &&
                    layout.width < layout.getLineRight(line)
                ) {
                    val lineStart = layout.getLineStart(line)
                    val hiddenWidth = (layout.getLineRight(line) -
                            layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line)))
                    val visibleWidth = paint.measureText("\u2026") + hiddenWidth
                    when (layout.getParagraphAlignment(line)) {
                        Layout.Alignment.ALIGN_CENTER -> {
                            (layout.width.toFloat() - layout.getLineRight(line)) -
                                    (layout.width.toFloat() - visibleWidth) / 2f
                        }
                        else -> {
                            (layout.width.toFloat() - layout.getLineRight(line)) -
                                    (layout.width.toFloat() - visibleWidth)
                        }
                    }
                } else {
                    0f
                }
            } else {
                0f
            }
        }

        /**
         * Creates an empty map whose entries addValue, removeIfEqual and removeValue keep as
         * either a single value or a MutableScatterSet of values.
         */
        fun createScopeMap(): MutableScatterMap<Any, Any> {
            return MutableScatterMap()
        }

    }


}
