/*
 * Holds one object whose behaviour depends on which constructor ran: each constructor sets kind
 * and fills primary and secondary with the collaborators one role needs, and each role's methods
 * cast those two fields back to the types that constructor stored. The image-loading methods keep
 * the last request and its future in secondary, so repeating the same URI or bytes returns the
 * same future. The word-boundary methods pair a CharSequence in primary with a WordBreaker in
 * secondary. The TS consumer fills a parser's reader table from program association entries, and
 * the settings continuation fetches JSON, caches it to a file and publishes it. A role method
 * called on an instance built for another role throws at its first cast.
 */
package app.core3

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import api.ApiClient
import atomic.AtomicFlag
import audio.AudioCapabilitiesWatcher
import audio.AudioPolicy
import audio.AudioRenderer
import audio.AudioSink
import audio.AudioSinkBuilder
import audio.CapabilitiesBuilder
import auth.RequestInterceptor
import cachefile.SettingsFile
import capabilities.CapabilitiesSource
import checks.Assertions
import codec.CodecSelector
import codecs.EmptyDecoder
import codecs.EmptyEncoder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.ListenableFuture
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import core.HeaderInterceptor
import crash.CrashController
import crashsettings.FetchTask
import crashsettings.InstallInfo
import database.DatabaseBuilders
import datasource.ContextSource
import datasource.Source
import datasource.SourceFactory
import di.LazySource
import dispatch.DispatchDefaults
import dispatch.DispatchPolicy
import endpoint.EndpointService
import engine.ProgramMapReader
import engine.SettingsController
import events.AnswerEvent
import extract.ExtractorOutput
import answerfeedback.AnswerFeedbackUseCase
import feedbackui.FeedbackModel
import feedcell.FeedCellModel
import feedlist.FeedListener
import functions.Consumer as FunctionsConsumer
import functions.Function
import holder.Subject
import holders.Holder
import holders.MultiSource
import http.Client
import http.ClientBuilder
import httputil.Durations
import image.ImageRenderer
import imagedecode.ImageDecoderFactory
import inject.Provider as InjectProvider
import insets.Insets
import insets.InsetsListener
import insets.ViewInsets
import io.reactivex.rxjava3.core.Scheduler
import ioutil.CommonUtils
import items.ItemInteractor
import items.ItemRepository
import lambdas.SharedLambda
import media.MediaInfo
import metadatarender.MetadataRenderer
import motion.MotionRenderer
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import player.EventListener
import player.Renderer
import presenter.Presenter
import processing.AudioProcessor
import providers.CachedProvider
import questionlist.QuestionModel
import questions.QuestionRepository
import repository.Repository
import runtime.BaseSourceFactory
import runtime.CancelAction
import runtime.Cancellable
import runtime.FeedItemArgs
import scope.ScopeOwner
import api.ApiService
import settings.SettingsModel
import answers.AnswerScreen
import answers.DialogHolder
import subtitles.SubtitleRenderer
import text.SegmentFinder
import app.rx.TimedValue
import ts.SectionConsumer
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsParser
import usecase.UseCase
import util.BitReader
import util.ByteReader
import util.ImageLoader
import util.TimestampAdjuster
import util.WordBreaker
import video.VideoRenderer
import video.VideoRendererConfig
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileWriter
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import androidx.room.Room
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Provider

/**
 * Library code that R8 merged into [MultiFactory]: media3's bitmap loader cache, renderers, TS
 * section reader and data source, rx's timed values and cancellable, Compose's word-boundary
 * segment finder and input method manager, ViewPager's insets listener, Crashlytics' settings
 * fetch, the tracing encoders and a dispatch policy owner. No own file constructs these kinds or
 * calls these members; they are moved here as they stand and stay out of the build.
 */
internal class MultiFactoryLibraryParts {
    /**
     * Which constructor built this instance, for example 1 for the TS parser, 2 for the settings
     * continuation, 5 for cancel, 14 for the image loader and 24 for the ViewPager.
     */
    @JvmField var kind: Int = 0
    /**
     * First collaborator of the current role; the constructor decides its type, and some
     * constructors leave it null.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * Returns the cached future when the held request has an equal URI or byte-equal image data;
     * otherwise it loads and makes the new request the only cached entry. If the loader returns
     * null, the method returns null and the previous entry stays.
     */
    override fun loadFromMetadata(info: MediaInfo): ListenableFuture<*>? {
        // The image-loader constructor leaves secondary null, so the first call always loads.
        val holder = secondary as Holder?
        if (holder != null) {
            val uri = holder.uri as Uri?
            if (uri != null && uri == info.imageUri) {
                return (secondary as Holder).future as ListenableFuture<*>
            }
            // Arrays.equals compares contents, so a new array holding the same bytes still hits
            // the cache.
            val data = holder.data as ByteArray?
            if (data != null && Arrays.equals(data, info.imageData)) {
                return (secondary as Holder).future as ListenableFuture<*>
            }
        }
        val listFuture = (primary as ImageLoader).loadFromMetadata(info) ?: return null
        this.secondary = Holder(info, listFuture)
        return listFuture
    }

    override fun apply(o: Any?): Any? {
        val unit = primary as TimeUnit
        // Stamps the value with the scheduler's clock read in the unit held in primary; with
        // MILLISECONDS the stamp is the scheduler's time in milliseconds.
        return TimedValue(o, (this.secondary as Scheduler).now(unit), unit)
    }

    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {}

    /**
     * Reads a program association section and registers a program-map reader for each program PID
     * not seen before. Each 4-byte entry holds a 16-bit program number, 3 skipped bits and a
     * 13-bit PID. For example, the bytes 00 01 E1 00 give program 1, skip the bits 111 and leave
     * PID 0x100 = 256.
     */
    override fun consume(data: ByteReader) {
        val parser = this.secondary as TsParser
        val readers = parser.readers
        val bits = this.primary as BitReader

        // the first byte must be 0 and the next one must have its top bit set
        if (data.readUnsignedByte() != 0 || (data.readUnsignedByte() and 0x80) == 0) {
            return
        }

        // Skips the six header bytes that follow the two checked ones, so the cursor sits at the
        // first entry.
        data.skipBytes(6)
        // Integer division drops any trailing 1 to 3 bytes; 12 bytes left give 3 entries.
        val count = data.bytesLeft() / 4
        for (i in 0 until count) {
            // The 4-byte BitReader buffer is reused for every entry, so the position must be reset
            // before each read or reading would continue past bit 32.
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 carries no program map, so its 13 PID bits are skipped and nothing
            // is registered.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A PID that already has a reader is left alone, so duplicate entries neither
                // replace readers nor raise pmtCount.
                if (readers.get(pid) == null) {
                    readers.put(pid, SectionReader(ProgramMapReader(parser, pid)))
                    parser.pmtCount++
                }
            }
        }
        // Drops the reader at PID 0, so this table is not parsed again.
        readers.remove(0)
    }

    /**
     * The action runs only while the flag does not hold 1. The flag starts at 0 and the first
     * call sets it to 1.
     */
    override fun cancel() {
        if ((secondary as AtomicFlag).compareAndSet(0, 1)) {
            (primary as CancelAction).invoke()
        }
    }

    // next boundary that starts a word, skipping whitespace
    override fun nextStartBoundary(i: Int): Int {
        // Returns -1 both when the breaker has no next boundary and when the boundary is the text
        // end, since no word can start there. If the breaker reports 1 and then 3 for "a  b",
        // index 1 holds a space, so the loop continues and returns 3.
        val text = this.primary as CharSequence
        var index = i
        do {
            index = (this.secondary as WordBreaker).nextBoundary(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * The same single-entry cache as loadFromMetadata, keyed on URI only; a hit returns the
     * earlier future without calling the loader.
     */
    override fun loadFromUri(uri: Uri): ListenableFuture<*> {
        val holder = secondary as Holder?
        if (holder != null) {
            val uriInput = holder.uri as Uri?
            if (uriInput != null && uriInput == uri) {
                return (secondary as Holder).future as ListenableFuture<*>
            }
        }
        val listFuture = (primary as ImageLoader).loadFromUri(uri)
        this.secondary = Holder(uri, listFuture)
        return listFuture
    }

    // previous boundary that ends a word, skipping whitespace
    override fun previousEndBoundary(i: Int): Int {
        // An end boundary sits just after a word's last character, so the test looks at index - 1;
        // index 0 is rejected first because nothing precedes it and index - 1 would be -1.
        var index = i
        do {
            index = (this.secondary as WordBreaker).previousBoundary(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    // previous boundary that starts a word, skipping whitespace
    override fun previousStartBoundary(i: Int): Int {
        // A start boundary is tested on the character at the index itself, so index 0 is a valid
        // result here.
        var index = i
        do {
            index = (this.secondary as WordBreaker).previousBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    // next boundary that ends a word, skipping whitespace
    override fun nextEndBoundary(i: Int): Int {
        // Unlike nextStartBoundary, the text length is accepted, because a word can end at the end
        // of the text.
        var index = i
        do {
            index = (this.secondary as WordBreaker).nextBoundary(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * Applies the insets to the pager itself and returns at once if that consumes them. Otherwise
     * it dispatches the same insets to each child separately, so no child sees what a sibling
     * consumed, and returns the smallest remainder per side. With left 10 and children returning
     * 10 and 0, the result has left 0.
     */
    override fun onApplyInsets(view: View, insets: Insets): Insets {
        val viewPager: ViewGroup = this.secondary as ViewPager

        val result: Insets = ViewInsets.applyInsets(view, insets)
        if (result.impl.isConsumed()) {
            return result
        }

        // start from our own insets and keep the smallest of every child's
        val mutableInsets = this.primary as Rect
        // The Rect in primary is shared scratch storage across calls; it is overwritten here
        // before the children are visited, so no value from a previous call survives.
        mutableInsets.left = result.left()
        mutableInsets.top = result.top()
        mutableInsets.right = result.right()
        mutableInsets.bottom = result.bottom()

        for (i in 0 until viewPager.childCount) {
            val childInsets: Insets =
                ViewInsets.dispatchInsets(viewPager.getChildAt(i), result)

            mutableInsets.left = kotlin.math.min(childInsets.left(), mutableInsets.left)
            mutableInsets.top = kotlin.math.min(childInsets.top(), mutableInsets.top)
            mutableInsets.right = kotlin.math.min(childInsets.right(), mutableInsets.right)
            mutableInsets.bottom = kotlin.math.min(childInsets.bottom(), mutableInsets.bottom)
        }

        return result.replace(
            mutableInsets.left,
            mutableInsets.top,
            mutableInsets.right,
            mutableInsets.bottom
        )
    }

    /**
     * Cache keyed on byte contents only; a different array with equal bytes returns the stored
     * future.
     */
    override fun decodeFromBytes(bs1: ByteArray): ListenableFuture<*> {
        val holder = secondary as Holder?
        if (holder != null) {
            val data = holder.data as ByteArray?
            if (data != null && Arrays.equals(data, bs1)) {
                return (secondary as Holder).future as ListenableFuture<*>
            }
        }
        val listFuture = (this.primary as ImageLoader).decodeFromBytes(bs1)
        this.secondary = Holder(bs1, listFuture)
        return listFuture
    }

    /**
     * Builds nine renderers in a fixed order: video, audio, one subtitle, four metadata, motion
     * and image. The codec selector from the context constructor is shared by the video and audio
     * renderers.
     */
    fun buildRenderers(
        handler: Handler,
        videoListener: EventListener,
        audioListener: EventListener,
        textListener: EventListener,
        metadataListener: EventListener
    ): Array<Renderer> {
        val mutableList: MutableList<Renderer> = ArrayList()
        val context: Context = this.primary as Context

        // video renderer
        val videoConfig = VideoRendererConfig(context)
        val codecSelector = secondary as CodecSelector
        videoConfig.codecSelector = codecSelector
        videoConfig.joiningTimeMs = 5000L
        videoConfig.handler = handler
        videoConfig.listener = videoListener
        videoConfig.maxDroppedFrames = 50
        // The built flag makes a config usable once; building it twice fails this check.
        Assertions.checkState(!videoConfig.built)
        val configHandler = videoConfig.handler
        // The handler and the listener must be both set or both null; here both come from the
        // parameters.
        Assertions.checkState(
            configHandler == null && videoConfig.listener == null ||
                configHandler != null && videoConfig.listener != null
        )
        videoConfig.built = true
        mutableList.add(VideoRenderer(videoConfig))

        // audio renderer
        val sinkBuilder = AudioSinkBuilder(context)
        Assertions.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // Without processors the sink gets an empty processing chain.
        if (sinkBuilder.processors == null) {
            sinkBuilder.processors = Holder(arrayOf<AudioProcessor>())
        }
        // When capabilities are already supplied, the else branch requires that no source or
        // policy was set as well, since they would be ignored.
        if (sinkBuilder.capabilities == null) {
            if (sinkBuilder.capabilitiesSource == null) {
                sinkBuilder.capabilitiesSource = CapabilitiesSource(context, 3)
            }
            if (sinkBuilder.policy == null) {
                sinkBuilder.policy = AudioPolicy.DEFAULT
            }
            val capabilitiesBuilder = CapabilitiesBuilder(context)
            val builderContext = capabilitiesBuilder.context
            if (builderContext == null) {
                capabilitiesBuilder.callback = null
            }
            // The builder takes the sink's source and policy, and falls back to a new source built
            // from the builder's own context when the sink had none.
            val source = sinkBuilder.capabilitiesSource as CapabilitiesSource?
            capabilitiesBuilder.source = source
            capabilitiesBuilder.policy = sinkBuilder.policy as AudioPolicy?
            if (source == null) {
                capabilitiesBuilder.source = CapabilitiesSource(builderContext, 3)
            }
            sinkBuilder.capabilities = AudioCapabilitiesWatcher(capabilitiesBuilder)
        } else {
            Assertions.checkState(sinkBuilder.capabilitiesSource == null)
            Assertions.checkState(sinkBuilder.policy == null)
        }
        val sink = AudioSink(sinkBuilder)
        mutableList.add(AudioRenderer(context, codecSelector, handler, audioListener, sink))

        val looper = handler.looper
        mutableList.add(SubtitleRenderer(textListener, looper))

        val metadataLooper = handler.looper
        // All four metadata renderers share one listener and the handler's looper.
        for (i in 0 until 4) {
            mutableList.add(MetadataRenderer(metadataListener, metadataLooper))
        }

        mutableList.add(MotionRenderer())

        mutableList.add(ImageRenderer(ImageDecoderFactory(context, 1)))
        return mutableList.toTypedArray()
    }

    fun inputMethodManager(): InputMethodManager {
        // The lazy from the View constructor uses LazyThreadSafetyMode.NONE, so the value is
        // computed on first access without locking and reused afterwards.
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    override fun createSource(): Source {
        // Each call wraps a fresh source from the factory; for this role the constructor stored
        // the application context, not the caller's context.
        return ContextSource(primary as Context, (secondary as BaseSourceFactory).createSource())
    }

    /**
     * Blocks on the executor until the fetch finishes. A null result caches and publishes nothing.
     * Otherwise the settings are parsed, written to the cache file with expires_at added, logged,
     * and stored in settingsRef before the pending task completes. A completed null task is
     * returned in both cases.
     */
    override fun then(o: Void?): Task<Void?> {
        val controller = this.secondary as SettingsController
        val json = (this.primary as CrashController).worker.executor
            .submit(FetchTask(this, 0)).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val values = (controller.parser as MultiSource).parseSettings(json)
            val settingsFile = controller.cacheFile as SettingsFile
            val expiresAt: Long = values.expiresAt
            // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v(
                    "FirebaseCrashlytics",
                    "Writing settings to cache file...",
                    null
                )
            }
            try {
                // Adding expires_at before writing makes the cached copy and the logged JSON carry
                // the expiry.
                json.put("expires_at", expiresAt)
                writer = FileWriter(settingsFile.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CommonUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings(json, "Loaded settings: ")
            val instanceId: String = (controller.installInfo as InstallInfo).instanceId
            // Mode 0 is Context.MODE_PRIVATE; apply() writes the identifier asynchronously.
            val edit = (controller.context as Context).getSharedPreferences(
                "com.google.firebase.crashlytics",
                0
            ).edit()
            edit.putString("existing_instance_identifier", instanceId)
            edit.apply()
            (controller.settingsRef as AtomicReference<Any?>).set(values)
            ((controller.taskRef as AtomicReference<*>).get() as TaskCompletionSource<Any?>)
                .trySetResult(values)
        }
        return Tasks.forResult(null)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 19 gets a byte buffer with 512 bytes of initial capacity and a DataOutputStream
            // writing into it; every other kind gets the empty encoder and decoder.
            19 -> {
                val stream = ByteArrayOutputStream(512)
                this.primary = stream
                this.secondary = DataOutputStream(stream)
            }
            else -> {
                primary = EmptyEncoder.INSTANCE
                secondary = EmptyDecoder.INSTANCE
            }
        }
    }

    constructor(action: CancelAction) {
        this.kind = 5
        this.primary = action
        // The flag starts at 0, so the first cancel runs the action.
        this.secondary = AtomicFlag(0)
    }

    constructor(loader: ImageLoader) {
        this.kind = 14
        // secondary stays null, so the image cache starts empty.
        this.primary = loader
    }

    constructor(view: View) {
        this.kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE, SharedLambda(this, 17))
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 22 sets up buildRenderers; any other kind sets up createSource with the
            // application context.
            22 -> {
                primary = context
                secondary = CodecSelector(context)
            }
            else -> {
                val factory = BaseSourceFactory(1)
                primary = context.applicationContext
                secondary = factory
            }
        }
    }

    constructor(secondary: SettingsController, primary: CrashController) {
        this.kind = 2
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(subject: Subject) {
        this.kind = 29
        this.secondary = subject
    }

    constructor(secondary: ViewPager) {
        this.kind = 24
        this.secondary = secondary
        this.primary = Rect()
    }

    /**
     * The 4-byte buffer holds exactly one program association entry.
     */
    constructor(secondary: TsParser) {
        this.kind = 1
        this.secondary = secondary
        this.primary = BitReader(4, ByteArray(4))
    }

    constructor(owner: ScopeOwner) {
        this.kind = 12
        val policy: DispatchPolicy = DispatchDefaults.DEFAULT
        this.primary = owner
        this.secondary = policy
    }
}

// MultiFactory's roles that no built file reaches, moved as they stood: the rx Consumer
// (the answer event and dialog dismiss; BlockUserAdapter, the one own holder of a MultiFactory as
// a listener, never calls it) and the provider kinds 4, 7, 8, 11, 15, 16 (passed only by the
// ui/search/result screens, which stay out) and 20.
internal class MultiFactoryUnreachedParts(val kind: Int, var primary: Any?, var secondary: Any?) : Consumer<Any> {
    /**
     * The argument is ignored; the answer event is posted before the dialog, if any, is dismissed.
     */
    override fun accept(o: Any) {
        val answer: AnswerEntity = (this.primary as AnswerScreen).answer
        EventBus.getDefault().post(AnswerEvent(answer))

        val currentDialog = this.secondary as DialogHolder
        currentDialog.dialog?.dismiss()
    }

    /**
     * Each call builds a new object from its providers, and any kind not listed throws
     * NotImplementedError.
     */
    fun get(): Any? {
        return when (kind) {
            4 -> {
                val repository = (primary as Provider<*>).get() as Repository
                val useCase = (secondary as CachedProvider<*>).get() as UseCase
                Presenter(repository, useCase)
            }
            7 -> {
                val user = (primary as MultiSource).get() as UserPrefEntity
                val apiService = (secondary as MultiFactory).get() as ApiService
                SettingsModel(user, apiService)
            }
            8 -> {
                val repository = (secondary as MultiSource).get() as ItemRepository
                ItemInteractor(repository)
            }
            11 -> {
                val questionRepository = (primary as CachedProvider<*>).get() as QuestionRepository
                val apiService = (secondary as MultiFactory).get() as ApiService
                QuestionModel(questionRepository, apiService)
            }
            15 -> FeedbackModel(
                (secondary as Provider<*>).get() as AnswerFeedbackUseCase
            )
            16 -> EndpointService(
                (secondary as CachedProvider<*>).get() as ApiClient
            )
            20 -> ApiService(
                (secondary as LazySource<*>).get() as ApiClient
            )
            else -> throw NotImplementedError()
        }
    }
}
