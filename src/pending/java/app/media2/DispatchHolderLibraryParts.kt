// Library parts of app.media2.DispatchHolder, moved here as they stood (this file stays out of the
// build; the class is named DispatchHolderLibraryParts here so that it does not clash). The shrinker
// merged into DispatchHolder the app's notification sender and auth-interceptor provider with
// library internals: ExoPlayer's track-name provider, Lottie's composition cache, protobuf's coded
// writer, Compose snapshot observers and request vectors, a coroutine state flow, AppCompat/Material
// menu and inset callbacks, HTTP header maps, parcel writers. Own files construct only
// DispatchHolder(kind, flag) (the workers' notification sender) and DispatchHolder(provider, 5)
// (DaggerApplicationComponent's auth interceptor), and call showNotification, vibrate2, startWorker,
// get and target: those stand in DispatchHolder.kt. Also here, reached by no own file (no file
// constructs their kinds): accept case 12 (another version's interested-country delete event, whose
// CountryDeleteEvent and presenter members exist nowhere), test's clear-button case over
// app.search.TextInputFragment (exists nowhere).
package app.media2

import app.coroutines.ErrorResult
import app.coroutines.ReadFailure
import app.coroutines.ResultState
import app.coroutines.StreamIdle
import app.coroutines.StreamReady
import app.coroutines.SuspendTaskLambda

import app.camera.DelayedScrollTask

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Parcel
import android.os.Vibrator
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w0_2
import androidx.datastore.preferences.protobuf.l

import app.coroutines3.SingleSubscriptionFlowManager
import app.coroutines3.MultiSubscriptionManager
import app.coroutines3.SubscriptionManager
import app.coroutines3.PendingSend
import app.coroutines3.SortComparator
import app.coroutines3.Assertions
import app.codec.CodedWriter
import app.media.ActionRunnable
import app.media.ValueCallback
import app.media.ConsumerCallback
import app.languageselector.InterestedCountryFragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.protobuf.j0_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.FloatingHintView

import database.CompositionLoader
import database.CompositionResult
import app.ui.ResultSink
import app.ui.InsetsSnapshot

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.ui.listener.PageChangeListener
import app.ui.listener.MenuListener
import widgets.InsetsListener
import app.menu.MenuModel
import app.menu.MenuPreparer

import app.access.ProfileEditActivityAccess
import app.notification.NotificationBuilder
import app.typeface.JeTypefaceCallback
import app.typeface.CollapsingTextController
import app.collection.ItemVector
import app.engine.PendingRequest
import app.collection.EmptyValues
import app.util.InlineChecks
import app.util.ULongUtils
import app.util.LongParam
import app.util.ValueQuoting
import app.util.ViewExtensions
import app.provider.ContextHolder
import app.scoped.ScopedProvider
import app.di.providers.ServiceModule
import app.di.ProvisionChecks
import app.event.CountryDeleteEvent
import ui.text.TextChangeEvent
import app.search.TextInputFragment
import app.mime.MimeTypeHelper
import app.state.SnapshotRegistry
import app.state.StateSnapshot
import app.log.CacheLog
import app.callback.IndexCallback

import androidx.media3.common.C
import androidx.media3.common.Format

/**
 * Keeps one role-specific object in target and picks its behaviour from the integer kind, so one
 * class serves as a lower-cased header map, a protobuf field writer, a media track labeller, a
 * composition loader with a temp-file cache, a state-flow reducer, a vector of pending requests, a
 * snapshot-read subscription manager and several UI callbacks. Each constructor fixes kind and
 * seeds target. The methods that use target cast it to the type their role needs, so calling one
 * on an instance built for another role throws ClassCastException. getTrackDescription builds on
 * getTrackLabel and getRoleFlagsLabel, and all three combine pieces through joinNonEmpty.
 * writeUnitValue writes through writeByte2 and writeFloat2. The only state that lasts across calls
 * is target, which runAndWatch can replace with a new manager.
 */
class DispatchHolderLibraryParts : JeTypefaceCallback, ScopedProvider, w0_2, MenuListener, ResultSink,
    ValueCallback, ActionRunnable, ConsumerCallback, PageChangeListener, InsetsListener {
    /**
     * Chooses the branch in accept, test, toString and the menu callbacks. For the
     * no-argument-object constructor it also decides what target is created as.
     */
    val kind: Int
    /**
     * The object every role method casts and works on. It is null only when a constructor never
     * assigned it.
     */
    var target: Any? = null


    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Wraps any object under any kind without checks. obtainCollectionItemInfo uses this with kind
     * 1.
     */
    constructor(`object`: Any?, arg: Int) {
        kind = arg
        target = `object`
    }

    /**
     * Creates the container its kind needs: 11 gives a String-to-list map for the header methods,
     * 14 gives an ItemVector with room for 16 requests, 24 gives a SparseArray, and 28 gives a
     * ConcurrentHashMap. Every other number, including 0, gives a state flow that starts at
     * StreamIdle for updateState and getState.
     */
    constructor(argument: Int) {
        kind = argument
        when (argument) {
            11 -> {
                target = HashMap<String, MutableList<String?>>()
            }
            14 -> {
                target = ItemVector(arrayOfNulls<PendingRequest>(16))
            }
            24 -> {
                target = SparseArray<Any>()
            }
            28 -> {
                target = ConcurrentHashMap<Any, Any>(16)
            }
            else -> {
                target = MutableStateFlow<ResultState>(StreamIdle)
            }
        }
    }

    constructor(cache: CompositionCache, module: ServiceModule) {
        kind = 0
        target = cache
    }

    /**
     * Rejects a null writer with NullPointerException("output") before anything is stored. It then
     * links the writer back to this wrapper through writer.wrapper, so the writer and the wrapper
     * refer to each other.
     */
    constructor(writer: CodedWriter?) {
        kind = 13
        if (writer == null) {
            throw NullPointerException("output")
        }
        target = writer
        writer.wrapper = this
    }

    /**
     * Kind 19 keeps the given boolean in an AtomicBoolean.
     */
    constructor(value: Boolean) {
        kind = 19
        target = AtomicBoolean(value)
    }

    constructor(resources: Resources) {
        kind = 21
        target = resources
    }

    companion object {

        @kotlin.jvm.JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean
        ): DispatchHolderLibraryParts {
            // Calls the platform's obtain for CollectionItemInfo with all six arguments unchanged
            // and wraps the result under kind 1.
            return DispatchHolderLibraryParts(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                1
            )
        }
    }

    private fun discard(menu: MenuModel) {

    }


    /**
     * Merges newState into the flow with a compare-and-set loop, so concurrent callers never lose
     * an update. The loop repeats only when another thread changed the value between the read and
     * the compareAndSet. The rules: ReadFailure and StreamIdle are always replaced, StreamReady is
     * replaced only by a higher version, and ErrorResult is never replaced. For example, if the
     * current value is StreamReady version 3 and newState has version 2, new equals old, the
     * compareAndSet succeeds, and the value stays at version 3.
     */
    public fun updateState(newState: ResultState) {
        val stateFlow = target as MutableStateFlow<ResultState>
        // Loop until the state flow is updated
        do {
            val old = stateFlow.value
            val new = when (old) {
                is ReadFailure, StreamIdle -> newState
                is StreamReady -> if (newState.version > old.version) newState else old
                is ErrorResult -> old
            }
        } while (!stateFlow.compareAndSet(old, new))
    }

    @Throws(l::class)
    public fun writeMessage(
        i: Int,
        o: Any?,
        j: j0_2
    ) {
        // Throws ClassCastException unless o is the protobuf message type named here.
        o as com.google.protobuf.a_2
        var writer = target as CodedWriter
        // Writes a field header for field number i with wire type 2 (length-delimited). Next comes
        // the varint returned by o.h(j). Then j.e serialises the message through this wrapper, so
        // the prefix has to be written before the body.
        writer.writeTag(i, 2)
        writer.writeRawVarint32(o.h(j))
        j.e(o, this)
    }

    override fun onTypefaceLoaded(typeface: Typeface) {
        // Re-runs the layout calculation with false only when applyTypeface reports true, so
        // loading an identical typeface causes no recalculation.
        if ((target as CollapsingTextController).applyTypeface(typeface))
            (target as CollapsingTextController).recalculate(false)
    }

    override fun accept(p0: Any?) {
        when (kind) {
            12 -> {
                // The event's countryId must be non-null, because the !! below throws
                // NullPointerException otherwise. An entry matches only when its id and countryId
                // both equal the event's values.
                p0 as CountryDeleteEvent
                val fragment = target as InterestedCountryFragment
                val presenter = fragment.getPresenter()
                val id = p0.id
                val countryId = p0.countryId
                val countryIdInt = countryId!!.toInt()
                val repository = presenter.repository

                val profile = ProfileCachePref.getProfile()

                val addedCountry = profile.user.interestedCountries.find {
                    it.id == id?.toInt() &&
                            it.countryId == countryIdInt &&
                            it.isAddedByUser
                }
                val registeredCountry = profile.user.interestedCountries.find {
                    it.id == id?.toInt() &&
                            it.countryId == countryIdInt &&
                            !it.isAddedByUser
                }
                // An entry added by the user is removed from the cached list outright. A
                // registered entry is kept and only flagged with destroy = true. If neither
                // matches, the cached profile is left unchanged, but the view is still refreshed
                // and the activity is still marked edited.
                if (addedCountry != null) {
                    val newCountries = ArrayList(profile.user.interestedCountries.filterNot {
                        it.id == id?.toInt() &&
                                it.countryId == addedCountry.countryId &&
                                it.isAddedByUser
                    })

                    profile.user.interestedCountries = newCountries
                    ProfileCachePref.putProfile(profile)
                } else if (registeredCountry != null) {
                    registeredCountry.destroy = true
                    ProfileCachePref.putProfile(profile)
                }


                presenter.view.updateInterestedCountries(
                    repository.interestedCountryIds2()
                )
                (fragment.activity as ProfileEditActivity).isEdited = true


            }
            15 -> {
                (target as ActionRunnable).run()
            }
            else -> {
                // Throws ClassCastException unless the value is a Throwable. Apart from that
                // check, the value is ignored and the hint view is simply hidden.
                p0 as Throwable
                (target as FloatingHintView).hide()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float) {}

    /**
     * Returns the language's display name with its first code point upper-cased, joined with the
     * role label. If both are empty, it falls back to format.label, or to "" when that is empty
     * too. An empty language and the undetermined language code both give no language part.
     */
    public fun getTrackLabel(format: Format): String {

        var languageLabel = ""
        val language = format.language
        if (!TextUtils.isEmpty(language) && C.LANGUAGE_UNDETERMINED != language) {
            // Builds the name in the default display locale. For example, with a French display
            // locale the tag "en" gives "anglais", and the code below turns it into "Anglais".
            val languageLocale = Locale.forLanguageTag(language)
            var defaultDisplayLocale = Locale.getDefault(Locale.Category.DISPLAY)
            languageLabel = languageLocale.getDisplayName(defaultDisplayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Splits on the first code point rather than the first char, so a leading
                    // surrogate pair is upper-cased as a whole.
                    val firstCodePointEnd = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel =
                        languageLabel.substring(0, firstCodePointEnd).uppercase(defaultDisplayLocale) + languageLabel.substring(
                            firstCodePointEnd, languageLabel.length
                        )
                } catch (e: IndexOutOfBoundsException) {
                    // Keep the display name unchanged.
                }
            }
        }
        val trackName =
            joinNonEmpty(languageLabel, getRoleFlagsLabel(format))
        return if (TextUtils.isEmpty(trackName)) if (TextUtils.isEmpty(format.label)) "" else format.label!! else trackName
    }

    /**
     * Appends one resource string for each role bit found, in a fixed order: alternate,
     * supplementary, commentary, then closed captions. Either the caption flag or the
     * describes-music-and-sound flag adds the closed-captions string, and it is added only once.
     * For example, alternate plus commentary gives joinNonEmpty(alternate, commentary). No
     * matching bits give "".
     */
    public fun getRoleFlagsLabel(format: Format): String {
        var resources = target as Resources
        var roleFlags = format.roleFlags
        var trackName: String = ""
        if ((roleFlags and C.ROLE_FLAG_ALTERNATE) != 0) {
            trackName = resources.getString(R.string.exo_track_role_alternate)
        }
        if ((roleFlags and C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            trackName =
                joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and C.ROLE_FLAG_COMMENTARY) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_commentary))
        }
        return if ((roleFlags and (C.ROLE_FLAG_CAPTION or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_closed_captions)) else trackName
    }

    /**
     * Copies every continuation out first and only then cancels them. This way, changes the cancel
     * calls make to the vector do not affect which requests get cancelled.
     */
    public fun cancelRequests(exception: CancellationException) {
        var list = target as ItemVector
        var size = list.size
        var continuations = arrayOfNulls<CancellableContinuation<*>>(size)

        for (idx in 0 until size) {
            continuations[idx] = (list.content[idx] as PendingRequest).continuation
        }
        for (idx in 0 until size) {
            continuations[idx]!!.cancel(exception)
        }
        // Unlike resumeAll, this method never clears the vector itself. It expects the
        // cancellations to have emptied it, and raises an illegal-state error if any entries are
        // left.
        if (list.size != 0) {
            InlineChecks.throwIllegalState("uncancelled requests present")
        }
    }


    override fun onApplyWindowInsets(v: View, nextInsets: InsetsSnapshot): InsetsSnapshot {
        // Keeps the insets only when the bar fits system windows; otherwise it stores null. The
        // bar is updated, redrawn and re-laid-out only when that stored value actually changes.
        val applied =
            if ((target as AppBarLayout).getFitsSystemWindows()) nextInsets else null
        if (!Objects.equals(
                (target as AppBarLayout).t,
                applied
            )
        ) {
            (target as AppBarLayout).t =
                applied
            (target as AppBarLayout).setWillNotDraw(
                !((target as AppBarLayout).K != null && (target as AppBarLayout).topInset > 0)
            )
            (target as AppBarLayout).requestLayout()
        }
        // Returns the incoming insets unchanged in every case, so nothing is consumed here.
        return nextInsets
    }

    public fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    override fun onMenuItemSelected(menu : MenuModel, item: MenuItem): Boolean {

        // Both branches return false, so a selection is never reported as handled here.
        when (kind) {
            7 -> {
                return false
            }
            else -> {
                (target as NavigationView).javaClass
                return false
            }
        }

    }

    override fun onMenuModeChanged(menu: MenuModel) {
        when (kind) {
            7 -> {
                val toolbar = (target as Toolbar)

                var presenter = toolbar.c.G


                // The menu preparers run unless G exists and its i() returns true. After that, the
                // e0 callback, if one is set, is always notified for kind 7.
                if (presenter == null || !presenter.i()) {
                    val providers = toolbar.T.providers
                    for (provider in providers as CopyOnWriteArrayList<MenuPreparer>) {
                        provider.prepareMenu(menu)
                    }
                }
                val callback = toolbar.e0
                if (callback != null) {
                    callback.onMenuModeChanged(menu)
                }
            }
            else -> {

            }
        }


    }

    public fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /**
     * Writes a one-byte unit code and then, when the unit is not 0, the float value. The type 0
     * maps to code 0, 0x100000000 to 1, 0x200000000 to 2, and any other type also to 0. For
     * example, a value whose type is 0x200000000 is written as byte 2 followed by its float.
     */
    fun writeUnitValue(value: Long) {
        val unitKind = LongParam.type(value)
        val unitType = when (ULongUtils.same(unitKind, 0L)) {
            true -> 0
            false -> when {
                ULongUtils.same(unitKind, 0x100000000L) ->
                    1
                ULongUtils.same(unitKind, 0x200000000L) ->
                    2
                else ->
                    0
            }
        }
        writeByte2(unitType.toByte())
        if (!ULongUtils.same(LongParam.type(value), 0L)) {
            writeFloat2(LongParam.value(value))
        }
    }

    @Throws(IOException::class)
    fun fetchComposition(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        val cacheHandler = target as CompositionCache
        // Determine the file type based on the content type or extension
        val finalContentType = contentType ?: "application/json"
        // The URL's query is cut off before the extension is checked, so "a.lottie?v=1" is tested
        // as "a.lottie" and is read as a zip. A zip content type or the .lottie extension wins
        // over gzip; everything else is parsed as JSON.
        val file_Type = when {
            finalContentType.contains("application/zip") ||
                    finalContentType.contains("application/x-zip") ||
                    finalContentType.contains("application/x-zip-compressed") ||
                    url.split("?")[0].endsWith(".lottie") -> CompositionFormat.ZIP

            finalContentType.contains("application/gzip") ||
                    finalContentType.contains("application/x-gzip") ||
                    url.split("?")[0].endsWith(".tgs") -> CompositionFormat.GZIP

            else -> CompositionFormat.JSON
        }


        CacheLog.debug()
        // Parse composition
        val result = when (file_Type) {
            CompositionFormat.ZIP -> {

                // With a cache key, the stream is first copied to a temp cache file and parsed
                // from that file, with the URL passed along. Without one, the network stream is
                // parsed directly and null is passed where the URL would go.
                if (cacheKey != null) {
                    val fileTemp = cacheHandler.writeTempCacheFile(url, stream, CompositionFormat.ZIP)
                    CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(fileTemp)), url)
                } else {
                    CompositionLoader.fromZipStream(context, ZipInputStream(stream), null)
                }
            }
            CompositionFormat.GZIP -> {

                if (cacheKey != null) {
                    val fileTemp = cacheHandler.writeTempCacheFile(url, stream, CompositionFormat.GZIP)
                    CompositionLoader.fromJsonStream(url, GZIPInputStream(FileInputStream(fileTemp)))
                } else {
                    CompositionLoader.fromJsonStream(null, GZIPInputStream(stream))
                }
            }
            CompositionFormat.JSON -> {

                if (cacheKey != null) {
                    val fileTemp = cacheHandler.writeTempCacheFile(url, stream, CompositionFormat.JSON)
                    CompositionLoader.fromJsonStream(url, FileInputStream(fileTemp.absolutePath))
                } else {
                    CompositionLoader.fromJsonStream(null, stream)
                }
            }
        }
        // Move the temporary cache file to its final name if a cache key is provided
        val compositionResult = result
        // The temp file is renamed only after a successful parse, so a failed parse leaves no
        // final cache file. The name is rebuilt from the URL and format with true as the third
        // argument, and every ".temp" in the full path is then removed to get the final name.
        if (cacheKey != null && compositionResult.value != null) {
                val cacheName = CompositionCache.filenameForUrl(url, file_Type, true)
                val tempFile = File(cacheHandler.parentDir(), cacheName)
                val newCacheFile = File(tempFile.absolutePath.replace(".temp", ""))
                val renameSuccess = tempFile.renameTo(newCacheFile)

                newCacheFile.toString()
                CacheLog.debug()
                // A failed rename is only logged. The parsed result is still returned.
                if (!renameSuccess) {
                    CacheLog.warn("Unable to rename cache file " + tempFile.absolutePath + " to " + newCacheFile.absolutePath + ".")
                }

        }

        return result
    }


    public fun getState(): ResultState {
        return (target as MutableStateFlow<ResultState>).value
    }

    /**
     * Looks the name up lower-cased in the US locale, so "Accept" and "ACCEPT" find the same
     * entry. A missing name gives the shared empty list rather than null.
     */
    fun getEntries(name: String): List<*> {
        var list = (target as HashMap<String, List<*>>)
        return list.get(name.lowercase(Locale.US)) ?: EmptyValues.list
    }

    override fun run() {
        (target as ResultSink).accept(io.reactivex.rxjava3.core.n_2.b)
    }

    /**
     * Returns null only when the key is missing. Null values are skipped and the rest are joined
     * with a bare comma. For example, ["a", null, "b"] gives "a,b", and a list holding only nulls
     * gives "".
     */
    fun joinValues(name : String): String? {
        if (!(target as HashMap<String, MutableList<String?>>).containsKey(name.lowercase(Locale.US))) return null

        var builder = java.lang.StringBuilder()
        var first = true

        for (value in (target as HashMap<String, MutableList<String?>>).get(name.lowercase(Locale.US)) as MutableList<String?>) {
            if (value == null) continue
            if (!first) {
                builder.append(",")
            }
            builder.append(value)
            first = false
        }
        return builder.toString()
    }

    public fun getTrackDescription(format: Format): String {

        var resources = target as Resources
        var sampleMimeType = format.sampleMimeType
        var channelCount = format.channelCount
        var bitrate = format.bitrate
        var width = format.width
        var height = format.height
        var codecs = format.codecs
        var trackType = MimeTypeHelper.getTrackType(sampleMimeType)


        // When the MIME type does not identify the track, the type is inferred in order: the first
        // video codec in the codecs string, then the first audio codec, then any width or height
        // (video). If there is neither a channel count nor a sample rate, the track stays unknown;
        // otherwise it is audio.
        if (trackType == C.TRACK_TYPE_UNKNOWN) {
            var videoCodec : String? = null
            if (codecs != null) {
                // Trims the string and splits on commas together with the whitespace around them,
                // so " x , y " becomes ["x", "y"]. An empty string gives no entries.
                val codecStrings =     if (TextUtils.isEmpty(codecs)) emptyList()
                else codecs.trim()
                    .split("(\\s*,\\s*)".toRegex())
                for (s in codecStrings)
                {
                    val codec = MimeTypeHelper.getMediaMimeType(s)
                    if (codec != null && MimeTypeHelper.isVideo(codec)) {
                        videoCodec = codec
                        break
                    }
                }
            }
            if (videoCodec != null) {
                trackType = C.TRACK_TYPE_VIDEO
            } else {
                var audioCodec : String? = null
                if (codecs != null) {
                    val codecStrings =
                        if (TextUtils.isEmpty(codecs)) emptyList()
                        else codecs.trim()
                            .split("(\\s*,\\s*)".toRegex())
                    for (s in codecStrings) {
                        val codec = MimeTypeHelper.getMediaMimeType(s)
                        if (codec != null && MimeTypeHelper.isAudio(codec)) {
                            audioCodec = codec
                            break
                        }
                    }
                }
                if (audioCodec != null) {
                    trackType = C.TRACK_TYPE_AUDIO
                } else if (width != Format.NO_VALUE || height != Format.NO_VALUE) {
                    trackType = C.TRACK_TYPE_VIDEO
                } else if (channelCount == Format.NO_VALUE && format.sampleRate == Format.NO_VALUE) {
                    trackType = C.TRACK_TYPE_UNKNOWN
                } else {
                    trackType = C.TRACK_TYPE_AUDIO
                }
            }
        }



        val description: String

        description = when (trackType) {
            // Video joins the role label, the resolution when both dimensions are known, and the
            // bitrate in megabits. For example, a bitrate of 2500000 is passed as 2.5.
            C.TRACK_TYPE_VIDEO -> {
                joinNonEmpty(
                    getRoleFlagsLabel(format),
                    if (width == Format.NO_VALUE || height == Format.NO_VALUE)
                        ""
                    else
                        resources.getString(R.string.exo_track_resolution, width, height),
                    if (bitrate == Format.NO_VALUE)
                        ""
                    else
                        resources.getString(R.string.exo_track_bitrate, bitrate / 1e6f)
                )
            }
            C.TRACK_TYPE_AUDIO -> {
                val formatDescription = joinNonEmpty(
                    getTrackLabel(format),
                    if (channelCount == Format.NO_VALUE || channelCount < 1)
                        ""
                    else
                        when (channelCount) {
                            1 -> resources.getString(R.string.exo_track_mono)
                            2 -> resources.getString(R.string.exo_track_stereo)
                            6, 7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                            8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                            else -> resources.getString(R.string.exo_track_surround)
                        },
                    if (bitrate == Format.NO_VALUE)
                        ""
                    else
                        resources.getString(R.string.exo_track_bitrate, bitrate / 1e6f)
                )
                formatDescription
            }
            else -> {
                getTrackLabel(format)
            }
        }
        // An empty description falls back to the unknown-with-language string when the language
        // has non-blank text. Otherwise it uses the plain unknown string, so a language of only
        // spaces gets the plain one.
        return when {
            description.isEmpty() -> when {
                format.language?.trim()?.isEmpty()?.not() == true -> resources.getString(
                    R.string.exo_track_unknown_name,
                    format.language
                )
                else -> resources.getString(R.string.exo_track_unknown)
            }
            else -> description
        }

    }

    override fun test(t: Any?): Boolean {
        when (kind) {
            // Kind 16 acts as a type filter that accepts values of the stored class and its
            // subclasses. A null value is rejected.
            16 -> {
                return (target as Class<*>).isInstance(t)

            }
            else -> {

                var event = t as TextChangeEvent
                val trim = event.text.toString().trim()

                // Hides the clear button when the text is empty after trimming, and shows it
                // otherwise. This branch always returns true, so no event is filtered out.
                if (trim.toString().length == 0) {
                    ViewExtensions.hide((target as TextInputFragment).getBinding().clearBtn)

                } else {
                    ViewExtensions.show((target as TextInputFragment).getBinding().clearBtn)
                }

                return true
            }
        }

    }


    override fun toString(): String {
        when (kind) {
            11 -> {
                // Sorts the map entries with SortComparator(1) and prints them as {key=value,
                // key=value}, quoting each key and value. An IOException from quoting is rethrown
                // as AssertionError.
                var entrySet = ArrayList((target as HashMap<Any?, Any?>).entries)

                Collections.sort(entrySet, SortComparator(1))
                var stringBuilder = StringBuilder("{")
                var i = 0
                try {
                    for (entry in entrySet) {
                        if (i != 0) {
                            stringBuilder.append(", ")
                        }
                        stringBuilder.append(ValueQuoting.quote(entry.key)).append("=").append(ValueQuoting.quote(entry.value))
                        i = 1
                    }
                } catch (e: IOException) {
                    throw AssertionError(e)
                }
                return stringBuilder.append('}').toString()
            }
            else -> {
                return (super.toString())
            }
        }
    }

    /**
     * Skips empty items. The first non-empty item is used as it is, and each later one is merged
     * with the text so far through the list-format string. For example, ("English", "Commentary")
     * becomes the list string filled with those two words. No items, or only empty ones, give "",
     * and target is read only once a second non-empty item appears.
     */
    public fun joinNonEmpty(vararg items: String): String {
        var builder = ""
        for (item in items) {
            if (item.isEmpty()) continue
            builder = if (TextUtils.isEmpty(builder)) item else (target as Resources).getString(R.string.exo_item_list, builder, item)
        }
        return builder
    }

    /**
     * Resumes every waiting request with Unit and then clears the vector itself, unlike
     * cancelRequests.
     */
    public fun resumeAll() {
        var list = target as ItemVector
        for (idx in 0 until list.size) {
            (list.content[idx] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        list.clear()
    }

    public fun runAndWatch(
        channel: Channel<*>,
        function: Function0<*>
    ): Any? {
        if ((target as SubscriptionManager?) == null) {
            Assertions.fail("Called runAndWatch on a manager that has been disposed of")
        }
        // Check if we need to promote the current single subscription flow to handle a
        // second subscription.
        val current = target as SubscriptionManager?
        if (current is SingleSubscriptionFlowManager) {
            var manager = current

            // A single-channel manager is replaced by a multi-channel one only when a different
            // channel arrives. Calling again with the same channel, or when no channel is
            // connected yet, keeps the current manager.
            if (manager.channel != null && manager.channel != channel) {
                val newSubscriptionsManager = MultiSubscriptionManager()
                val previouslyConnectedChannel = manager.channel
                if (previouslyConnectedChannel == null) {
                    Assertions.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }

                var subscriptions = manager.scopes
                var pendingSends = newSubscriptionsManager.pendingSends

                // Every existing scope is moved across as a PendingSend tied to the previously
                // connected channel: the lone singleScope when there is no scope set, or each
                // element of the set otherwise.
                if (subscriptions == null) {
                    pendingSends.add(
                        PendingSend(
                            previouslyConnectedChannel,
                            manager.singleScope!!
                        )
                    )

                } else {
                    // The set keeps one Long of metadata per group of 8 slots, one byte per slot.
                    // A byte below 128 marks a filled slot, whose element sits at groupIndex * 8 +
                    // slotIndex.
                    var elements = subscriptions.elements
                    var metadata = subscriptions.metadata
                    var lastIndex = metadata.size - 2
                    var groupIndex = 0
                    if (lastIndex >= 0) {
                        while (true) {
                            var slots = metadata[groupIndex]
                            // Only groups holding at least one full slot are visited
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every group before lastIndex and 7 for the group at
                                // lastIndex. For example, at groupIndex 2 with lastIndex 2, the
                                // difference is 0, its inversion is -1, shifting right by 31 gives
                                // 1, and 8 - 1 = 7.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)

                                for (slotIndex in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slotIndex]
                                        pendingSends.add(
                                            PendingSend(
                                                previouslyConnectedChannel,
                                                element
                                            )
                                        )
                                    }
                                    slots = slots shr 8
                                }

                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // The pending sends are applied to the new manager before the old one is released,
                // and only then does target change. Once swapped, later calls use the
                // multi-channel manager.
                newSubscriptionsManager.applyPendingChanges()
                manager.release()
                target = newSubscriptionsManager
            }
        }
        // Subscribe the specified channel and call 'function'
        val subscriptionManager =
            target as SubscriptionManager

        // The function runs inside a nested snapshot that reports reads to this channel's
        // observer. The previous current snapshot is restored even if the function throws, and the
        // nested snapshot is always disposed.
        val readObserver = subscriptionManager.readObserver(channel)
        val snapshot = SnapshotRegistry.current().takeNested(readObserver)

        subscriptionManager.startTracking(channel)
        return try {
            var previous = snapshot.makeCurrent()
            try {
                function.invoke()
            } finally {
                // Restore the snapshot that was current before
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }.also {
            // Update any pending subscriptions
            subscriptionManager.applyPendingChanges()
        }
    }

    public fun putEntry(
        inputKey: String,
        valuesToAppend: String
    ) {
        // An empty key throws IllegalArgumentException.
        if (inputKey.isEmpty()) throw IllegalArgumentException()

        var map = (target as HashMap<String, MutableList<String>>)
        var key = inputKey.lowercase(Locale.US)


        // Any values already stored under the lower-cased key are dropped. Afterwards, the key
        // holds a new list containing only this value.
        map[key] = ArrayList<String>()
        map[key]!!.add(valuesToAppend)
    }

    /**
     * Stores p1 in the given map under the key that the IndexCallback computes from it. A later
     * value with the same key overwrites the earlier one.
     */
    override fun accept(p0: Any?, p1: Any?) {
        (p0 as MutableMap<Any?, Any?>).put((target as IndexCallback).apply(p1), p1)
    }


}
