// Library parts of app.helpers.AppHelper, moved here as they stood (this file stays out of the build;
// the class is named AppHelperLibraryParts here so that it does not clash). The shrinker merged into
// AppHelper the app's study-language use case (kind 14), its module objects (kinds 11 and 17) and
// helpers with library internals: Media3's codec adapter and decoder, Compose's platform typeface
// loader, ProfileInstaller's diagnostics, Crashlytics' analytics logger, rx's Function7 and
// EmptyConsumer, Material's inset padding listener, Guava futures. Own files construct AppHelper(11),
// AppHelper(context), AppHelper(repository) and call getIxbeVoItems, createCoinIntent and
// newCoinFragment: those stand in AppHelper.kt with the app's helpers that compile.
// Also here, with no caller in the project: toDurationLimit (its DurationLimit exists nowhere) and
// enqueueAnswerWorker (WorkManager internals inlined; its AnswerType exists nowhere).
package app.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.appcompat.widget.b0_2
import app.answer.AnswerType
import app.ralnoza.CoinBillingFragment
import com.bratetra.alrovio.AppController
import app.core3.MultiFactory
import app.dispatch3.OnLoadListener
import app.listeners.NativeLanguageItem
import app.messaging.ServiceHolder
import app.result.WorkManagerImpl
import app.ui.listener.PaddingState
import app.ui.listener.WindowInsetsListener
import app.util2.DynamicHolder
import app.util6.AppUtils
import callbacks.Callback
import codec.CodecInfo
import codec.CodecListener
import codec.CodecRenderer
import coin2.CoinHistoryFrom
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.data.worker.answer.AnswerWorker
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity
import decoder.DecoderInputBuffer
import duration.DurationLimit
import fonts.FontCallback
import fonts.FontFamily
import fonts.FontStyle
import functions.ConsumerCallback
import functions.Mapper
import functions.OnEventListener
import installer.OnProgressListener
import insets.WindowInsetsCompat
import interceptors.Interceptor
import java.io.File
import java.io.IOException
import java.io.Serializable
import observers.ObserverHolder
import k1.PathUtils
import question.QuestionType
import rating.ResponseRate
import result.DataBuilder
import result.ExistingWorkPolicy
import results.ResultItem
import tracks.TrackRenderer
import work.WorkerParams

/**
 * Kind is stored once and read only by toString; every override below behaves the same for any
 * kind, so one instance can serve as codec factory, sample reader, typeface loader, installer and
 * analytics logger, insets listener and consumer at once.
 */
class AppHelperLibraryParts(@JvmField val kind: Int) : TrackRenderer, OnEventListener, Mapper, ConsumerCallback, FontCallback,
        OnProgressListener, WindowInsetsListener, CodecListener, OnLoadListener, Interceptor, Callback
{

    // The context is not kept; this just yields kind 17.
    constructor(context: Context) : this(17)

    // The repository is not kept either; the result has kind 14.
    constructor(repository: ObserverHolder) : this(14)

    override fun openCodec(configuration: b0_2): CodecRenderer {
        // Held outside try so both catch blocks can release a codec created before the failure; it
        // stays null when createCodec itself throws, and then nothing is released.
        var mediaCodec: MediaCodec? = null
        try {
            mediaCodec = createCodec(configuration)
            // Configure and start each run inside their own named trace section, after
            // createCodec's section has already closed.
            Trace.beginSection("configureCodec")
            val surface = configuration.d as Surface?
            var flags = 0
            // Flags become 8 only with no surface, a codec info that requires a secure decoder,
            // and API 35 or later; any other case configures with 0.
            if (surface == null && (configuration.a as CodecInfo).requiresSecureDecoder && Build.VERSION.SDK_INT >= 35) {
                flags = 8
            }
            mediaCodec.configure(configuration.b as MediaFormat?, surface, configuration.e as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            mediaCodec.start()
            Trace.endSection()
            // Only a started codec is returned, wrapped together with f cast to a nullable
            // ServiceHolder.
            return DynamicHolder(mediaCodec, configuration.f as ServiceHolder?)
        } catch (throwable: IOException) {
            mediaCodec?.release()
            // The original exception is rethrown after release, so callers see the same
            // IOException or RuntimeException.
            throw throwable
        } catch (throwable2: RuntimeException) {
            mediaCodec?.release()
            throw throwable2
        }
    }

    override fun isReady(): Boolean {
        return true
    }

    // Example: 7 gives 6; any other input, 6 or 0 included, gives 3.
    fun mapQualityLevel(i: Int): Int {
        if (i == 7) { return 6 }
        return 3
    }

    // Ignores its inputs: every call sets the buffer's flags to exactly 4, discarding what was
    // there, and returns -4.
    override fun readData(multiFactory: MultiFactory, decoderInputBuffer: DecoderInputBuffer, i: Int): Int {
        decoderInputBuffer.flags = 4
        return -4
    }

    // The family is ignored; the name sans-serif goes to createTypeface, so weight and italic come
    // from fontStyle and i.
    override fun createDefaultTypeface(fontFamily: FontFamily, fontStyle: FontStyle, i: Int): Typeface {
        return createTypeface("sans-serif", fontStyle, i)
    }

    // A null name makes createTypeface start from Typeface.DEFAULT.
    override fun createSystemTypeface(fontStyle: FontStyle, i: Int): Typeface {
        return createTypeface(null, fontStyle, i)
    }

    override fun getCount(position: Long): Int {
        return 0
    }

    override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onReset() {
    }

    override fun onDone() {
    }

    override fun logAnalyticsSkipped(bundle: Bundle) {
        // Level 3 is Log.DEBUG; the bundle is never read, and nothing is logged unless debug
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
            return
        } else {
            return
        }
    }

    override fun onProfileInstallResult(resultCode: Int, throwable: Any?) {
        // Codes 9, 0, negatives and anything above 11 map to an empty message.
        val str = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 go to Log.e with throwable cast to a nullable Throwable; the rest, empty
        // messages included, go to Log.d. Example: 2 logs RESULT_ALREADY_INSTALLED at debug, 7
        // logs RESULT_IO_EXCEPTION as an error.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, throwable as Throwable?)
        }
    }

    override fun apply(`obj`: Any?): Any? {
        // A non-array argument fails here with ClassCastException, and a null one fails too,
        // before the size check.
        val objects = `obj` as Array<*>
        // Example: a five-element array throws with the message ending in 5.
        if (objects.size != 7) { throw IllegalArgumentException("Array of size 7 expected but got ".plus(objects.size)) }
        val first = objects[0]
        val second = objects[1]
        val third = objects[2]
        val fourth = objects[3]
        val fifth = objects[4]
        val sixth = objects[5]
        val seventh = objects[6]
        throw NullPointerException()
    }

    override fun accept(`obj`: Any?) {
    }

    override fun toString(): String {
        // Only kind 9 has its own name; other kinds use Object's default toString.
        return when (kind) {
            9 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    override fun applyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat, paddingState: PaddingState): WindowInsetsCompat {
        // Insets are added to paddingState, not assigned, so a second call with the same insets
        // adds them again.
        paddingState.bottom += windowInsetsCompat.getSystemWindowInsetBottom()
        var z: Boolean
        val layoutDirection: Int = view.getLayoutDirection()
        // 1 is View.LAYOUT_DIRECTION_RTL; in right-to-left layouts the left and right insets swap.
        // Example: left 10, right 0 in RTL gives left += 0 and right += 10.
        z = layoutDirection == 1
        val b: Int = windowInsetsCompat.getSystemWindowInsetLeft()
        val c: Int = windowInsetsCompat.getSystemWindowInsetRight()
        paddingState.left += if (z) c else b
        paddingState.right += if (z) b else c
        // setPaddingRelative reads left as start and right as end, which is why the sides were
        // swapped above; top keeps paddingState's value.
        view.setPaddingRelative(paddingState.left, paddingState.top, paddingState.right, paddingState.bottom)
        // The insets are returned as they came, not consumed.
        return windowInsetsCompat
    }


    companion object {

        @JvmField
        var instance: AppHelperLibraryParts? = null

        fun createTypeface(str: String?, fontStyle: FontStyle, i: Int): Typeface {
            // Shortcut: style NORMAL, i of 0 and a null or empty name return Typeface.DEFAULT.
            // Otherwise only i of 1 means italic; with i of 2 the weight is still applied and
            // italic is off.
            if (i == 0 && fontStyle == FontStyle.NORMAL && (str == null || str.length == 0)) {
                return Typeface.DEFAULT
            }
            // 0 is Typeface.NORMAL, so a named family is loaded plain before weight and italic are
            // applied.
            val defaultFromStyle: Typeface = if (str == null) Typeface.DEFAULT else Typeface.create(str, 0)
            return Typeface.create(defaultFromStyle, fontStyle.weight, i == 1)
        }

        fun createCodec(configuration: b0_2): MediaCodec {
            val name: String = (configuration.a as CodecInfo).name
            // The section is ended right after creation, so openCodec's later sections are not
            // nested in it.
            Trace.beginSection("createCodec:".plus(name))
            val code = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return code
        }

        fun toDurationLimit(j: Long): DurationLimit {
            val durationLimit: DurationLimit
            // Bounds are inclusive: 5 gives FIVE, 12 gives FIFTEEN, 60 gives SIXTY and 61 gives
            // ERROR; zero and negative values give FIVE.
            if (j <= 5L) {
                durationLimit = DurationLimit.FIVE
            } else if (j <= 10L) {
                durationLimit = DurationLimit.TEN
            } else if (j <= 15L) {
                durationLimit = DurationLimit.FIFTEEN
            } else if (j <= 30L) {
                durationLimit = DurationLimit.THIRTY
            } else if (j <= 45L) {
                durationLimit = DurationLimit.FORTY_FIVE
            } else {
                durationLimit = if (j <= 60L) { DurationLimit.SIXTY } else { DurationLimit.ERROR }
            }
            return durationLimit
        }

        // Bits set in mask mark arguments that fall back to their defaults.
        fun enqueueAnswerWorker(appHelper: AppHelperLibraryParts?, answerType: AnswerType, userId: Long, questionId: Long, answerId: Long, answerParamsEntity: AnswerParamsEntity, imageFilePath: String?, audioFilePath: String?, videoFilePath: String?, deletedImageId: Long?, deletedAudio: Long?, deletedVideo: Long?, ownerUserId: Long?, isNative: Boolean, mask: Int) {
            // Example: mask 0x300 drops deletedImageId and deletedAudio, which are later sent as
            // 0L.
            val deletedImage: Long? = if ((mask and 0x100) != 0) null else deletedImageId
            val deletedAudioId: Long? = if ((mask and 0x200) != 0) null else deletedAudio
            val deletedVideoId: Long? = if ((mask and 0x400) != 0) null else deletedVideo
            // Unlike the three ids above, a masked owner id becomes 0L, not null.
            val ownerId: Long? = if ((mask and 0x800) != 0) 0L else ownerUserId
            val native: Boolean = if ((mask and 0x1000) != 0) false else isNative
            // The params go to a file rather than into the work data; only the file's path is
            // passed on.
            val json: String = AppUtils.getGson().toJson(answerParamsEntity)
            val filesDir = AppController.instance.getFilesDir()
            val file = File(filesDir, "answer_worker")
            file.mkdirs()
            // listFiles gives null if the path is not a readable directory; otherwise every
            // earlier file is deleted, leaving only the one written next.
            val fileArray: Array<File>? = file.listFiles()
            if (fileArray != null) {
                for (str in fileArray) {
                    str.delete()
                }
            }
            val file2 = File(file, PathUtils.concat(System.currentTimeMillis(), "params_", ".json"))
            file2.writeText(json)
            val serviceHolder = ServiceHolder(AnswerWorker::class.java)
            // The three deleted ids reach the data as 0L when null, while the three file paths may
            // stay null.
            val pairs: Array<Pair<String, Any?>> = arrayOf(
                "type" to answerType.ordinal,
                "param_file" to file2.getAbsolutePath(),
                "image_file_path" to imageFilePath,
                "audio_file_path" to audioFilePath,
                "video_file_path" to videoFilePath,
                "userId" to userId,
                "question_id" to questionId,
                "answer_id" to answerId,
                "deleted_image_id" to (deletedImage ?: 0L),
                "deleted_audio" to (deletedAudioId ?: 0L),
                "deleted_video" to (deletedVideoId ?: 0L),
                "owner_user_id" to ownerId,
                "is_native" to native
            )
            val dataBuilder = DataBuilder(0)
            for (pair in pairs) {
                val first = pair.first
                dataBuilder.put(pair.second, first)
            }
            val data = dataBuilder.build()
            (serviceHolder.workSpec as WorkerParams).input = data
            val appController = AppController.instance
            val workManager = WorkManagerImpl.getInstance(appController)
            val policy = ExistingWorkPolicy.REPLACE
            // All answers share the unique work name AnswerWorker.
            workManager.enqueueUniqueWork("AnswerWorker", serviceHolder.buildWorkSpec())
        }

        fun combineFutures(list: List<*>): ListenableFuture<*> {
            // The cast is unchecked; an element that is not a ResultItem throws ClassCastException
            // when the loop reads it.
            for (resultItem in list as List<ResultItem>) {
                // The first item with null data makes the whole result a failed future; an empty
                // list succeeds with itself.
                if (resultItem.data == null) {
                    return Futures.immediateFailedFuture<Any>(UnsupportedOperationException())
                }
            }
            val listenableFuture = Futures.immediateFuture(list)
            return listenableFuture
        }

    }

}
