/*
 * Serves many unrelated roles through one class. The kind number set at construction and two
 * untyped slots, source and delegate, carry each role's inputs, and every method casts those slots
 * to the types its role expects. The roles include a wake lock owner, a one-entry cache in front
 * of another BitmapSource, a graphics layer recorder, a transport-stream program table reader, a
 * Firebase Crashlytics settings cache writer, dependency providers chosen by kind in get, and
 * helpers for the activity's root view, font results and log deletion. Calling a method on an
 * instance built for another role can throw ClassCastException at these casts.
 */
package app.core3

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.PowerManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import api.ApiClient
import apimodule.ApiModule
import apirepo.ApiRepository
import auth.AccessTokenInterceptor
import bits.BitReader
import builders.BuilderChecks
import cache.CacheEntry
import campaign.CampaignStore
import checks.Failures
import closing.CloseUtil
import collection.GrowableList
import com.google.android.gms.measurement.internal.a_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.e_2
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.MainActivity
import component.ComponentLookup
import component.ComponentProvider
import config.ModuleConfig
import core.AppContextHolder
import counters.Counter
import crashsettings.AppData
import data.Repository
import data.RepositoryProvider
import datasource.ContextSource
import datasource.Source
import datasource.SourceFactory
import database.SettingsCallable
import di.DatabaseModule
import di.HttpModule
import dialogs.DialogSource
import dialogs.ProgressDialogHolder
import extract.ExtractorSink
import app.services.AppComponentFactory
import feedback.AnswerFeedbackUseCase
import feedbackmodule.FeedbackModule
import feedbackui.AnswerFeedbackPresenter
import files.SettingsFile
import fonts.FontExecutor
import fonts.FontResult
import futures.PendingResult
import futures.TaskRunnable
import graphics.LayerProvider
import http.Client
import http.ClientBuilder
import httplog.LoggingInterceptor
import httputil.Durations
import inject.ValueProvider
import injection.Holder
import java.io.File
import java.io.FileWriter
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.AbstractCollection
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference
import json.JsonMapper
import layers.DrawLayer
import lazyviews.LazyViewFactory
import logging.LogOutput
import logstore.LogBatch
import logstore.LogDatabase
import logstore.LogRecord
import media.BitmapSource
import media.ByteReader
import media.MediaLog
import media.TimeAdjuster
import metadata.MediaInfo
import modules.PairProvider
import org.json.JSONObject
import providers.SwitchProvider
import refs.ReferenceArray
import repository.RepositoryModule
import room.DatabaseBuilders
import rx.ValueConsumer
import screens.RepositoryScreenModel
import settings.SettingsFetcher
import storage.LocalStore
import stores.StoreRepository
import support.ProgramMapReader
import support.ScheduledJob
import ts.SectionHandler
import ts.SectionReader
import ts.TrackIds
import ts.TsParser
import upstream.UpstreamFactory

/**
 * Only get branches on kind. The secondary constructors fix it, for example 18 for the dialog
 * constructor and 13 for the transport-stream one.
 */
class ViewHost constructor(kind: Int) :
    ValueProvider,
    LayerProvider,
    SectionReader,
    ValueConsumer,
    SourceFactory,
    BitmapSource,
    SuccessContinuation<Void?, Void?>

{
    @JvmField
    val kind: Int=kind

    /**
     * Holds a role input whose type depends on kind, such as a Context, a BitmapSource, a message
     * String or a GrowableList of recorded layers.
     */
    @JvmField
    var source:Any?=null
    /**
     * The second role slot, which some methods also fill later. updateWakeLock stores its WakeLock
     * here, and the cache methods keep their single CacheEntry here.
     */
    @JvmField
    var delegate:Any?=null

    constructor(kind: Int, delegate: Any?, source: Any?, flag: Boolean) : this(kind) {
        this.delegate = delegate
        this.source = source
    }

    constructor(source: Any?, kind: Int) : this(kind) {
        this.source = source
    }

    constructor(source: Any?, delegate: Any?, kind: Int) : this(kind) {
        this.source = source
        this.delegate = delegate
    }

    /**
     * Keeps the toast message in source and the dialog holder in delegate, which are the two slots
     * accept reads.
     */
    constructor(message: String?, holder: ProgressDialogHolder?, callbacks: DialogSource?) : this(18) {
        this.source = message
        this.delegate = holder
    }

    /**
     * Kind 0 starts with a 16-slot ReferenceArray in source and a new ReferenceQueue in delegate.
     */
    constructor() : this(0) {
        source = ReferenceArray(arrayOfNulls<Reference<*>>(16))
        delegate = ReferenceQueue<Any?>()
    }

    /**
     * Stores the application context rather than the passed context, and puts an UpstreamFactory
     * in delegate, which is the layout createDataSourceFactory expects.
     */
    constructor(context: Context) : this(19) {
        val factory = UpstreamFactory(6)
        source = context.applicationContext
        delegate = factory
    }

    /**
     * The root container is built only when delegate's value is first read; later reads return the
     * same ViewGroup.
     */
    constructor(activity: MainActivity) : this(12) {
        source = activity
        delegate = lazy(LazyViewFactory(this, 16))
    }

    /**
     * The 4-byte scratch reader holds exactly one program table entry while parseTsPacket decodes
     * it.
     */
    constructor(parser: TsParser) : this(13) {
        delegate = parser
        source = BitReader(4, ByteArray(4))
    }

    companion object {
        @JvmStatic
        fun updateWakeLock(owner: ViewHost, acquire: Boolean, isPlaying: Boolean) {
            synchronized(owner) {
                if (acquire && owner.delegate == null) {
                    if ((owner.source as android.content.Context).checkSelfPermission(
                            android.Manifest.permission.WAKE_LOCK
                        ) != android.content.pm.PackageManager.PERMISSION_GRANTED
                    ) {
                        MediaLog.w("WakeLockManager",
                            "WAKE_LOCK permission not granted, can't acquire wake lock for playback")
                        return
                    }

                    val powerManager = (owner.source as android.content.Context)
                        .getSystemService("power") as android.os.PowerManager?
                    if (powerManager == null) {
                        MediaLog.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                        return
                    }

                    // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. With reference counting turned
                    // off, one release undoes any number of acquire calls.
                    val wakeLock = powerManager.newWakeLock(
                        1, "ExoPlayer:WakeLockManager")
                    owner.delegate = wakeLock
                    wakeLock.setReferenceCounted(false)
                }

                val wakeLock2 = owner.delegate as android.os.PowerManager.WakeLock?
                if (wakeLock2 == null) return

                // The lock is held only while acquire and isPlaying are both true. For example,
                // acquire true with isPlaying false releases it but keeps the lock object for the
                // next call.
                if (acquire && isPlaying) {
                    wakeLock2.acquire()
                } else {
                    val wakeLock3 = owner.delegate as PowerManager.WakeLock
                    wakeLock3.release()
                }
            }
        }

    }

    /**
     * Ignores value. Shows the message from source as a short toast (duration 0) only when an
     * AppController is current, then dismisses the holder's dialog if there is one. Needs the slot
     * layout set by the dialog constructor.
     */
    override fun accept(value: Any?) {
        val controller: AppController? = AppContextHolder.current()
        val message = source as String?
        if (controller != null) {
            Toast.makeText(controller, message, 0).show()
        }
        val dialog = (delegate as ProgressDialogHolder).dialog
        dialog?.dismiss()
    }

    /**
     * Forwards to the provider in delegate; if none is set, the layer is dropped.
     */
    override fun bindGraphicsResource(dest: DrawLayer) {
        val manager = delegate as LayerProvider?
        manager?.bindGraphicsResource(dest)
    }

    /**
     * delegate holds a one-entry memo. A hit needs a stored uri equal to artworkUri, or stored key
     * bytes equal to artworkData by content. On a miss, source is asked: a null answer returns
     * null and keeps the old entry, while any other answer replaces it. Example: after a request
     * with uri A and bytes X is cached, a request with uri B and bytes X still hits through the
     * key.
     */
    override fun getCachedSourceForRequest(manifest: MediaInfo): PendingResult? {
        val entry = delegate as CacheEntry?
        if (entry != null) {
            val oldUri = entry.uri as android.net.Uri?
            if (oldUri != null && oldUri == manifest.artworkUri) {
                val file = (delegate as CacheEntry).value as PendingResult?
                return file
            }
            val oldKey = entry.key as ByteArray?
            if (oldKey != null && Arrays.equals(oldKey, manifest.artworkData)) {
                val file = (delegate as CacheEntry).value as PendingResult?
                return file
            }
        }
        val newFile = (source as BitmapSource).getCachedSourceForRequest(manifest)
        if (newFile == null) return null
        val newEntry = CacheEntry()
        newEntry.key = manifest.artworkData
        newEntry.uri = manifest.artworkUri
        newEntry.value = newFile
        delegate = newEntry
        return newFile
    }

    /**
     * Matches on uri only. Unlike the request form, it caches the answer even when null and clears
     * the stored key, so a following key lookup misses.
     */
    override fun getCachedSourceForUri(uri: Uri): PendingResult? {
        val entry = delegate as CacheEntry?
        if (entry != null) {
            val oldUri = entry.uri as android.net.Uri?
            if (oldUri != null && oldUri == uri) {
                val file = (delegate as CacheEntry).value as PendingResult?
                return file
            }
        }
        val newFile = (source as BitmapSource).getCachedSourceForUri(uri)
        val newEntry = CacheEntry()
        newEntry.key = null
        newEntry.uri = uri
        newEntry.value = newFile
        delegate = newEntry
        return newFile
    }

    /**
     * Compares key bytes by content and caches a null answer too. The stored uri is cleared, so a
     * following uri lookup misses.
     */
    override fun getCachedSourceForKey(key: ByteArray): PendingResult? {
        val entry = delegate as CacheEntry?
        if (entry != null) {
            val oldKey = entry.key as ByteArray?
            if (oldKey != null && Arrays.equals(oldKey, key)) {
                val file = (delegate as CacheEntry).value as PendingResult?
                return file
            }
        }
        val newFile = (source as BitmapSource).getCachedSourceForKey(key)
        val newEntry = CacheEntry()
        newEntry.key = key
        newEntry.uri = null
        newEntry.value = newFile
        delegate = newEntry
        return newFile
    }

    /**
     * Needs a provider in delegate and reports "GraphicsContext not provided" through Failures
     * when there is none. Each context handed out is appended to the GrowableList in source, which
     * is created on the first call, so flushPendingResources can later bind them all back.
     */
    override fun getGraphicsContext(): DrawLayer {
        val manager = delegate as LayerProvider?
        if (manager == null) {
            Failures.throwIllegalState("GraphicsContext not provided")
        }
        val context = manager!!.getGraphicsContext()
        val list = source as GrowableList?
        if (list == null) {
            val created = GrowableList(1)
            created.add(context)
            source = created
            return context
        } else {
            list.add(context)
        }
        return context
    }

    /**
     * Reads a program association section of an MPEG transport stream. The table id must be 0 and
     * the section syntax bit must be set, or the packet is ignored. Skipping 6 bytes passes the
     * rest of the 8-byte header. Each remaining 4-byte entry holds a 16-bit program number, 3
     * reserved bits and a 13-bit PID.
     */
    override fun parseTsPacket(packet: ByteReader) {
        val factory = delegate as TsParser
        val descriptorsByPid = factory.readersByPid
        val scratch = source as BitReader
        // Skip unless the first byte is 0 and the next one has its high bit set.
        if (packet.readUnsignedByte() != 0 || (packet.readUnsignedByte() and 0x80) == 0) return
        packet.skip(6)
        val descriptorCount = packet.bytesLeft() / 4
        for (descriptorIndex in 0 until descriptorCount) {
            packet.readBytes(scratch.data, 0, 4)
            scratch.setPosition(0)
            val programNumber = scratch.readBits(16)
            scratch.skipBits(3)
            // Program 0 points to the network information table, so its PID is skipped. Example:
            // entry bytes 00 01 E1 00 give program 1 and PID 256.
            if (programNumber == 0) {
                scratch.skipBits(13)
            } else {
                val pid = scratch.readBits(13)
                // Only a PID that has no reader yet gets a new program map reader and increments
                // remainingPmts, so a repeated table does not count a program twice.
                if (descriptorsByPid.get(pid) == null) {
                    descriptorsByPid.put(
                        pid,
                        SectionHandler(ProgramMapReader(factory, pid))
                    )
                    factory.remainingPmts++
                }
            }
        }
        // Removing PID 0's reader stops the association table from being parsed again.
        descriptorsByPid.remove(0)
    }

    override fun onTracksChanged(
        trackGroups: TimeAdjuster,
        trackSelectionArray: ExtractorSink,
        trackSelections: TrackIds
    ) {
    }

    /**
     * Blocks on the settings fetch run on the fetcher's executor, and exceptions from get
     * propagate out of then. With JSON in hand, it parses the settings, stamps expires_at, writes
     * the cache file, saves the instance identifier and publishes the settings. A null JSON
     * publishes nothing. Either way the returned task is already complete with null.
     */
    override fun then(result: Void?): Task<Void?> {
        val job = delegate as ScheduledJob
        var cacheWriter: FileWriter? = null
        val settingsJson = (source as SettingsFetcher).worker.executor
            .submit(SettingsCallable(this, 4)).get() as JSONObject?

        if (settingsJson != null) {
            val settingsData = (job.parser as SwitchProvider).parse(settingsJson)
            val cacheFile = job.cacheFile as SettingsFile
            val expiresAt = settingsData.expiresAtMillis
            // Log level 2 is Log.VERBOSE.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            // Cache the fetched settings together with their expiry time.
            try {
                settingsJson.put("expires_at", expiresAt)
                cacheWriter = FileWriter(cacheFile.file as File)
                cacheWriter.write(settingsJson.toString())
                cacheWriter.flush()
            } catch (e: Exception) {
                // A write failure is only logged. The steps below still run, and the writer is
                // passed to closeOrLog either way.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CloseUtil.closeOrLog(cacheWriter, "Failed to close settings writer.")
            }
            ScheduledJob.logJson("Loaded settings: ", settingsJson)
            // The settings are set in settingsRef before taskRef's completion source gets its
            // result, so code woken by that task can read them. trySetResult leaves an already
            // completed task unchanged.
            val instanceId =
                (job.appData as AppData).instanceId
            val editor = (job.context as Context).getSharedPreferences(
                "com.google.firebase.crashlytics", android.content.Context.MODE_PRIVATE
            ).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (job.settingsRef as AtomicReference<Any?>).set(settingsData)
            ((job.taskRef as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settingsData)
        }

        val taskResult =
            Tasks.forResult<Void?>(null)
        return taskResult
    }

    /**
     * Pairs the application context with a new upstream source from the factory on every call.
     */
    override fun createDataSourceFactory(): Source {
        val fileSourceFactory = ContextSource(
            source as android.content.Context,
            (delegate as UpstreamFactory).createSource()
        )
        return fileSourceFactory
    }

    /**
     * Binds each recorded layer back through bindGraphicsResource in insertion order, then empties
     * the list. With no provider in delegate, the layers are dropped.
     */
    fun flushPendingResources() {
        val list = source as GrowableList?
        if (list != null) {
            val items = list.content
            val size = list.size
            for (i in 0 until size) {
                bindGraphicsResource(items[i] as DrawLayer)
            }
            list.clear()
        }
    }

    /**
     * Uses a default ModuleConfig when none was set, and checks that an ApplicationComponent was
     * supplied in delegate before wiring. One storage client provider is shared by first, second
     * and third. first is a kind-4 ViewHost whose get builds a CampaignStore, and third is a
     * kind-10 ViewHost whose get builds a StoreRepository.
     */
    fun buildModule(): Holder {
        if (source == null) {
            source = ModuleConfig()
        }
        BuilderChecks.requireSet(ApplicationComponent::class.java, delegate as ApplicationComponent?)
        val cloudFrontUrl = source as ModuleConfig
        val applicationComponent = delegate as ApplicationComponent
        val module = Holder()
        val urlProvider = SwitchProvider(cloudFrontUrl, 8)
        val bucketProvider = ComponentLookup(applicationComponent, 19)
        val storageClientProvider = PairProvider(cloudFrontUrl, bucketProvider, 16)
        module.first = ViewHost(urlProvider, storageClientProvider, 4)
        module.second = AppComponentFactory(storageClientProvider, 25)
        val localDataProvider = ComponentProvider(applicationComponent, 19)
        val redisProvider = ViewHost(localDataProvider, storageClientProvider, 10)
        module.third = redisProvider
        module.fourth = RepositoryProvider(localDataProvider, 1)
        return module
    }

    /**
     * Clears the producer's pending data before clearing the store's busy flag.
     */
    fun stopSession() {
        val handle = delegate as LogOutput
        val producer = handle.state
        producer.clearPending()
        ((handle.store as LogDatabase)).busy.set(false)
    }

    /**
     * Builds one dependency per call, chosen by kind. Each branch casts source and delegate first,
     * so a mismatched slot throws ClassCastException before anything is built. Any kind without
     * its own branch, such as 0, 12 or 19, takes the last branch and needs an ApiModule in source.
     */
    override fun get(): Any? {
        when (kind) {
            2 -> {
                val module = source as PairProvider
                val gson = (delegate as ComponentProvider).get() as JsonMapper
                return CampaignFile(
                    module.first as Context,
                    module.second as UserPrefEntity,
                    gson
                )
            }

            4 -> {
                val entity = (source as SwitchProvider).get() as UserPrefEntity
                val provider = (delegate as PairProvider).get() as PairProvider
                return CampaignStore(entity, provider)
            }

            5 -> {
                val module = source as RepositoryModule
                val repository = (delegate as AppComponentFactory).get() as Repository
                return RepositoryScreenModel(repository)
            }

            8 -> {
                val module = source as DatabaseModule
                val context = (delegate as ValueProvider).get() as Context
                return DatabaseBuilders.builder(context, AlroVioDatabase::class.java, "alrovio_database")
                    .build() as AlroVioDatabase
            }

            9 -> {
                val module = source as HttpModule
                val interceptor = (delegate as ValueProvider).get() as AccessTokenInterceptor
                // Read and write timeouts both come from Durations, and the logging interceptor is
                // added to the list before the access token interceptor.
                val builder = ClientBuilder()
                builder.readTimeout = Durations.timeoutMillis()
                builder.writeTimeout = Durations.timeoutMillis()
                val logging = LoggingInterceptor(1)
                val interceptors = builder.interceptors
                interceptors.add(logging)
                interceptors.add(interceptor)
                return Client(builder)
            }

            10 -> {
                val store = (source as ComponentProvider).get() as LocalStore
                val provider = (delegate as PairProvider).get() as PairProvider
                return StoreRepository(store, provider)
            }

            14 -> {
                val module = source as FeedbackModule
                val answerFeedbackUseCase = (delegate as ValueProvider).get() as AnswerFeedbackUseCase
                return AnswerFeedbackPresenter(answerFeedbackUseCase)
            }

            else -> {
                val module = source as ApiModule
                val apiClient = (delegate as ComponentLookup).get() as ApiClient
                return ApiRepository(apiClient)
            }
        }
    }

    /**
     * Adds the lazily built container to the window's root view when that root is a ViewGroup,
     * building the container on first use. The same view comes back every time, so this should run
     * only once, because Android's addView throws for a child that already has a parent.
     */
    fun attachRootView() {
        val content = (source as MainActivity).findViewById<View>(
            android.R.id.content) as ViewGroup
        val rootView = content.rootView
        val parentLayout = if (rootView is ViewGroup) rootView else null

        if (parentLayout != null) {
            parentLayout.addView(
                (delegate as Lazy<*>).value as ViewGroup)
        }
    }

    fun getRootContainer(): ViewGroup {
        return (delegate as Lazy<*>).value as ViewGroup
    }

    /**
     * Status 0 hands the typeface to a TaskRunnable. Any other status goes to e_2 together with
     * that status. Both are passed to the executor in delegate.
     */
    fun handleFontResult(res: FontResult) {
        val executor = delegate as FontExecutor
        val binding = source as AppComponentFactory

        if (res.status == 0) {
            val typeface: Typeface = res.typeface
            executor.execute(TaskRunnable(binding, typeface, 19))
        } else {
            executor.execute(e_2(res.status, 5, binding))
        }
    }

    /**
     * Resets the writer queue under its lock by clearing fourth and zeroing the counter. It then
     * deletes the batch's rows by id and finally clears the store's busy flag.
     */
    fun deleteLogsByIds() {
        val localLogWriter = delegate as LogOutput
        val queue = localLogWriter.state

        synchronized(queue) {
            queue.fourth = null
            (queue.second as Counter).count = 0
        }

        val metricsDao = localLogWriter.store
        val logsTable: AbstractCollection<*> = source as LogBatch
        (metricsDao as LogDatabase).let { dao ->
            val sb = StringBuilder("DELETE FROM logs WHERE id IN (")
            // Ids are joined with commas and the trailing comma is cut off. For example, ids 3 and
            // 7 build "3,7," and keep "3,7".
            val ids = if (!logsTable.isEmpty()) {
                val tempSb = StringBuilder()
                for (log in logsTable as AbstractCollection<LogRecord>) {
                    tempSb.append(log.id)
                    tempSb.append(',')
                }
                tempSb.substring(0, tempSb.length - 1)
            } else {
                ""
            }
            // a_2.k receives the prefix, the id list and the closing parenthesis to form the
            // statement that execSQL runs.
            val fullQuery = a_2.k(sb, ids, ")")
            dao.database.execSQL(fullQuery)
        }

        ((localLogWriter.store as LogDatabase)).busy.set(false)
    }

}
