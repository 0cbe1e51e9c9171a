// Library parts of action.CharArrayBuffer, moved here as they stood (this file stays out of the
// build; the class is named CharArrayBufferLibraryParts here so that it does not clash). The shrinker
// merged into CharArrayBuffer the app's answer audio-button listener (kind 9, built by
// app/questiondetail2/QuestionDetailAnswerItem; it stands in CharArrayBuffer.kt) with library
// internals: Media3's bitmap loader and its resizer (ActivityResultDispatcher kind 25), a
// bottom-sheet state command, SQLite open-helper callbacks, an EBML varint reader, char-array
// pooling and appending (ActivityListWrapper, DependencyProvider's SQLite engine, also library
// code), ConstraintLayout state lookup, Play Billing's override service. No own file constructs
// these kinds.
package action

import accessibility.ViewCommand
import app.analytics.EventLogger
import android.content.Context
import android.content.res.XmlResourceParser
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import app.questiondetail2.QuestionDetailAnswerItem
import audio.AudioPlayability
import billing.BillingOverrideCallback
import billing.BillingOverrideClient
import billing.BillingResponses
import collect.IntList
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjs
import com.google.android.gms.internal.play_billing.zzp
import com.google.android.gms.internal.play_billing.zzr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bratetra.alrovio.data.preference.UserPref
import common.MenuAction
import database.MigrationDelegate
import app.dispatch2.ActivityResultDispatcher
import driver.DatabaseConnection
import extractor.PeekableInput
import extractor.ProfileRequest
import app.util.AppHelper
import java.io.File
import java.io.IOException
import layout.LayoutState
import layout.LayoutVariant
import layout.StyleableAttrs
import listener.AudioButtonListener
import media.MediaUtil
import media.ModelFactory
import media.ParsableByteArray
import org.xmlpull.v1.XmlPullParserException
import billing.PlayVideoOrAudioParams
import pool.CharArrayPools
import pool.PoolConfig
import result.ActivityResult2
import sqlite.SupportDatabase
import store.StoredValue
import task.FactoryLambda
import executors.ViewUtils

/**
 * One object whose behaviour is chosen by kind: payload holds the per-kind state (a char array, a
 * model factory, a bottom-sheet behavior, a sparse array of layout states, a billing client and
 * others), and index holds a per-kind int such as a write position, a state id, a schema version,
 * a major brand or an endpoint selector.
 */
class CharArrayBufferLibraryParts : ProfileRequest, ViewCommand, AudioButtonListener, zzr, ModelFactory {
    var payload: Any? = null
    var index: Int = 0
    var kind: Int = 0

    /**
     * Stores the three values as given, with no checks, so payload must already have the type that
     * the later calls for this kind will cast it to.
     */
    constructor(
        index: Int,
        kind: Int,
        payload: Any?,
    ) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    /**
     * Grows the buffer to the larger of the required length and twice size, keeping its contents;
     * for example, an array of 10 with size 8 and additional 5 needs 13, and since 10 <= 13 it is
     * copied into a new array of max(13, 16) = 16.
     */
    fun ensureCapacity(
        size: Int,
        additional: Int,
    ) {
        val required = additional + size
        val array = payload as CharArray
        if (array.size <= required) {
            var arrayCopy = array.copyOf(maxOf(required, size * 2))
            this.payload = arrayCopy
        }
    }
    /**
     * Delegates to the ModelFactory held in payload and wraps the result with a kind 25 dispatcher
     * built over this object; a null from the delegate is returned as null without wrapping.
     */
    override fun loadFromResult(result: ActivityResult2): FactoryLambda? {
        val modelFactory = payload as ModelFactory
        val factoryLambda: FactoryLambda? = modelFactory.loadFromResult(result)
        return factoryLambda?.let { ViewUtils.subscribeTo(it, ActivityResultDispatcher(this@CharArrayBufferLibraryParts, 25)) }
    }

    override fun loadFromUri(uri: Uri): FactoryLambda {
        val modelFactory = payload as ModelFactory
        val factoryLambda: FactoryLambda = modelFactory.loadFromUri(uri)
        return ViewUtils.subscribeTo(factoryLambda, ActivityResultDispatcher(this@CharArrayBufferLibraryParts, 25))
    }

    override fun loadFromBytes(bytes: ByteArray): FactoryLambda {
        val modelFactory = payload as ModelFactory
        val factoryLambda: FactoryLambda = modelFactory.loadFromBytes(bytes)
        return ViewUtils.subscribeTo(factoryLambda, ActivityResultDispatcher(this@CharArrayBufferLibraryParts, 25))
    }

    /**
     * Calls S on the behavior held in payload with index as its argument, and returns true
     * whatever that call does.
     */
    override fun perform(view: View?): Boolean {
        val sheetBehavior = payload as BottomSheetBehavior<*>
        sheetBehavior.S(index)
        return true
    }

    /**
     * The cast throws ClassCastException if payload holds another type; a null payload gives
     * false.
     */
    fun hasPayload(): Boolean = (payload as StoredValue?) != null

    /**
     * Wraps db in a DatabaseConnection and passes both versions unchanged to the delegate held in
     * payload.
     */
    fun onUpgrade(
        db: SupportDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        (payload as MigrationDelegate).migrate(DatabaseConnection(db), oldVersion, newVersion)
    }

    // Reads a variable-length unsigned integer whose byte count is given by the leading zero bits of the first byte.
    fun readVarint(input: PeekableInput): Long {
        // The first byte lands in data[0] and the remaining bytes in data[1..length]; the 8-byte
        // buffer from the (kind, marker) constructor fits the most this can need, one leading byte
        // plus seven more.
        val parsableByteArray = payload as ParsableByteArray
        input.peek(parsableByteArray.data, 0, 1, false)
        val firstByte = parsableByteArray.data[0].toInt() and 255

        // A zero first byte has no length marker, so the read returns Long.MIN_VALUE and index
        // does not move.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        } else {
            // Counts the leading zero bits to get how many bytes follow; for example, 0x41 (0100
            // 0001) stops at mask 64, giving length 1.
            var length = 0
            var mask = 128
            while ((firstByte and mask) == 0) {
                length++
                mask = mask shr 1
            }
            // Clears the marker bit and keeps the rest of the first byte as the high bits, so 0x41
            // leaves 1; a following byte 0x02 then gives (1 shl 8) + 2 = 258.
            var value = (firstByte and mask.inv()).toLong()
            input.peek(parsableByteArray.data, 1, length, false)
            var position = 0
            while (position < length) {
                value = (value shl 8) + (parsableByteArray.data[position + 1].toInt() and 255)
                position++
            }
            // index counts the bytes taken, the first byte plus length, which is 2 in that
            // example.
            index += length + 1
            return value.toLong()
        }
    }

    // Returns the buffer to the shared pool if the pool still has room for it.
    fun release() {
        val pool = CharArrayPools.shared
        val array = payload as CharArray

        // Checking and updating pool.size under the pool's lock keeps the running total in step
        // with the arrays in the deque; an array is kept only if the new total stays strictly
        // below PoolConfig.maxTotalChars, and otherwise it is not added.
        synchronized(pool) {
            val size = pool.size
            if (array.size + size < PoolConfig.maxTotalChars) {
                pool.size = size + array.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(array)
            }
        }
    }

    /**
     * Picks the constraint id for a state: with stateId -1 it uses the first stored state,
     * otherwise the state with that id, and then the first variant that matches (-1, -1).
     */
    fun findConstraintId(stateId: Int): Int {
        val sparseArray = payload as SparseArray<LayoutState>
        var matchIndex = -1
        var variantIndex = 0
        if (-1 == stateId) {
            val valueAt = if (stateId != -1) sparseArray[-1] else sparseArray.valueAt(0)
            if (valueAt != null) {
                val arrayList = valueAt.variants

                var position = 0
                while (true) {
                    if (position >= arrayList.size) break
                    if (arrayList[position].matches(-1.0f, -1.0f)) {
                        matchIndex = position
                        break
                    }
                    position++
                }
                // On the -1 path, a state with no matching variant gives -1 rather than the
                // state's own constraintId.
                if (matchIndex == -1) {
                    return -1
                } else {
                    if (matchIndex == -1) {
                        return valueAt.constraintId
                    } else {
                        return arrayList[matchIndex].constraintId
                    }
                }
            }
        } else {
            val state = sparseArray.get(stateId)
            if (state != null) {
                val arrayList2 = state.variants
                while (true) {
                    if (variantIndex >= arrayList2.size) break
                    if (arrayList2[variantIndex].matches(-1.0f, -1.0f)) {
                        matchIndex = variantIndex
                        break
                    }
                    variantIndex++
                }
                // For a given id, no matching variant falls back to the state's own constraintId;
                // an id that is not stored gives -1.
                if (matchIndex == -1) {
                    return state.constraintId
                } else {
                    return arrayList2[matchIndex].constraintId
                }
            }
        }
        return -1
    }

    fun append(text: String) {
        val length = text.length
        // Empty text returns early, so nothing is grown and index stays put.
        if (length == 0) {
            return
        }
        // Makes room for length more chars after index; for example, with index 3, appending "abc"
        // needs 6 chars, after which index is 6.
        ensureCapacity(index, length)
        val array = payload as CharArray
        val startIndex = index
        text.toCharArray(array, startIndex, 0, text.length)
        index += length
    }

    override fun toString(): String {
        return when (kind) {
            // Prints the major brand kept in index and each compatible brand from the IntList,
            // each through MediaUtil.brandToString.
            4 -> {
                val brands = payload as IntList
                val list = ArrayList<String>(brands.size)
                for (i in 0 until brands.size) {
                    list.add(MediaUtil.brandToString(brands.get(i)))
                }
                "UnsupportedBrands{major=" + MediaUtil.brandToString(index) + ", compatible=" + list + "}"
            }
            // Only the first index chars have been written by append; any chars past them are not
            // part of the text.
            6 -> String(payload as CharArray, 0, index)
            else -> super.toString()
        }
    }

    override fun zza(callback: zzp): Any {
        val billingClient = payload as BillingOverrideClient
        val i = index

        return try {
            val overrideService = billingClient.overrideService ?: throw NullPointerException()
            val packageName = billingClient.context.packageName
            val endpointName =
                when (i) {
                    2 -> "LAUNCH_BILLING_FLOW"
                    3 -> "ACKNOWLEDGE_PURCHASE"
                    4 -> "CONSUME_ASYNC"
                    5 -> "IS_FEATURE_SUPPORTED"
                    6 -> "START_CONNECTION"
                    else -> "QUERY_PRODUCT_DETAILS_ASYNC"
                }
            overrideService.zza(packageName, endpointName, BillingOverrideCallback(callback))
            "billingOverrideService.getBillingOverride"
        } catch (e: Exception) {
            // A missing override service throws the NullPointerException above and lands here like
            // any other failure: it is logged with code 28, reported through zzc.zzo, and then
            // zzb(0) is called on the callback.
            billingClient.logFailure(28, zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, BillingResponses.serviceCallError)
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", e)
            callback.zzb(0)
            "billingOverrideService.getBillingOverride"
        }
    }

    companion object {
        @JvmStatic
        fun deleteDatabaseFile(str: String) {
            // In-memory databases and blank names (trim drops every char up to and including a
            // space) have no file to delete.
            if (str.contains(":memory:") || str.trim { it <= ' ' }.isEmpty()) {
                return
            }

            Log.w("SupportSQLite", "deleting the database file: $str")
            // A failed delete is only logged; it is not rethrown to the caller.
            try {
                SQLiteDatabase.deleteDatabase(File(str))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }
    }

    constructor(
        kind: Int,
        marker: Byte,
    ) {
        this.kind = kind

        when (kind) {
            // Kind 6 starts with an empty char array, so the first append grows it; for example,
            // appending "hi" needs 2 chars, and since 0 <= 2 the new length is max(2, 0) = 2.
            6 -> this.payload = CharArray(0)
            10 -> {
                this.index = 255
                this.payload = null
            }
            else -> {
                // Every kind other than 6 and 10 gets the 8-byte scratch buffer that readVarint
                // reads into.
                this.payload = ParsableByteArray(8)
            }
        }
    }

    constructor(
        majorBrand: Int,
        compatibleBrands: IntArray?,
    ) {
        kind = 4
        index = majorBrand

        payload =
            if (compatibleBrands != null) {
                if (compatibleBrands.size != 0) {
                    // The brands are copied, so later changes to the caller's array do not reach
                    // this object; a null or empty array gives the shared IntList.EMPTY.
                    val brandsCopy = compatibleBrands.copyOf()
                    IntList(brandsCopy.size, brandsCopy)
                } else {
                    IntList.EMPTY
                }
            } else {
                IntList.EMPTY
            }
    }

    constructor(
        context: Context,
        xml: XmlResourceParser,
    ) {
        this.kind = 2
        this.index = -1
        val states = SparseArray<LayoutState>()
        this.payload = states

        val obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xml), StyleableAttrs.stateSet)

        val n = obtainStyledAttributes.indexCount
        for (i in 0 until n) {
            val attr = obtainStyledAttributes.getIndex(i)
            if (attr == 0) {
                // The resource id of the styleable attribute at index 0 goes into index, and index
                // stays -1 when that attribute is absent.
                index = obtainStyledAttributes.getResourceId(attr, index)
            }
        }
        obtainStyledAttributes.recycle()

        try {
            var eventType = xml.eventType
            var state: LayoutState? = null
            // XmlPullParser event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG; the walk
            // stops at the document's end or at the StateSet end tag.
            while (eventType != 1) {
                if (eventType != 2) {
                    if (eventType == 3 && "StateSet" == xml.name) {
                        return
                    }
                } else {
                    when (xml.name) {
                        "State" -> {
                            state = LayoutState(context, xml)
                            // Each State is stored under its own id, so a later State with the
                            // same id replaces the earlier one.
                            states.put(state.id, state)
                        }
                        "LayoutDescription" -> {
                        }
                        "StateSet" -> {
                        }
                        "Variant" -> {
                            val variant = LayoutVariant(context, xml)
                            // A Variant attaches to the most recent State; a Variant read before
                            // any State is dropped.
                            if (state != null) {
                                state.variants.add(variant)
                            }
                        }
                    }
                }
                eventType = xml.next()
            }
        } catch (e: XmlPullParserException) {
            // On a parse error the states read so far stay in payload and the error is only
            // logged.
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)
        } catch (e: IOException) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e)
        }
    }

    constructor(context: Context) {
        this.kind = 12
        this.payload = context
        index = -1
    }

    /**
     * Kind 7 keeps the migration delegate in payload and the schema version in index.
     */
    constructor(
        delegate: MigrationDelegate,
        version: Int,
    ) {
        this.kind = 7
        this.payload = delegate
        this.kind = 7
        this.index = version
    }

    /**
     * Kind 8 keeps the menu actions in payload and the given position in index.
     */
    constructor(
        index: Int,
        actions: Array<MenuAction>,
    ) {
        this.kind = 8
        this.index = index
        payload = actions
    }

    constructor(
        first: Boolean,
        second: Boolean,
        third: Boolean,
    ) {
        this.kind = 0
        // Kind 0 records only whether any flag is set: (false, true, false) gives 1, and all three
        // false gives 0.
        index = if (!first && !second && !third) 0 else 1
    }
}
