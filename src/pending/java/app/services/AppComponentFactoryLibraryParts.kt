/*
 * Builds small objects whose type code, fixed by the constructor, picks what later calls do, while
 * target holds the one object that type works on. The constructors fill target with a route
 * planner, a cached-thread executor, a value store entered once, a copied long list, an HTTP
 * client provider with a sized disk cache, or shared preferences that are cleared after a restore.
 * Most interface methods cast target to the one class they work on and read nothing else. The
 * second class does the same for two providers and an audio playback switch.
 */
package app.services


import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.StatFs
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.lifecycle.ManagedValuesStore
import api.ApiService
import app.chooser.Tag
import app.core2.DiskCache
import app.core2.HttpClientBuilder
import app.core2.HttpClientProvider
import app.di.ProviderFactory
import app.di.providers.ModuleProvider
import app.di.providers.ServiceModule
import app.http.CallContext
import app.http.CallDispatcher
import app.http.RoutePlanner
import app.http.RouteResponse
import app.lazyfetch.DataProducer
import app.player.PlaybackListener
import app.player.PlayerListener
import app.profileedit.ProfileEditPresenter
import app.questiondetail.VoteApiRepository
import app.questiondetail2.QuestionDetailItem
import app.tasks2.DispatchRunnable
import appstate.ApplicationRepository
import app.blockuser.BlockViewModel
import bundles.ComponentBundle
import cache.Preconditions2
import callbacks.TaskCallbacks
import calls.ApiCallRepository
import clients.ApiClientRepository
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.CountrySettingDescriptionPref
import compat.ContextFiles
import components.ComponentProvider
import components.ContextHolder
import config.ApiCallConfig
import country.CountryRepository
import crash.CrashHandler
import crash.CrashReportTask
import crash.CrashReportWaiter
import datastore.FileProducer
import datastore.StoreDefaults
import di.internal.Provider
import app.api2.ApiDispatcherHolder
import disposables.Disposable
import disposal.DisposableRefs
import functions.ThrowableConsumer
import images.ImageDownloader
import injection.ApiModule
import insets.WindowInsetsListener
import insets.WindowInsetsResult
import longlist.LongArrayBase
import longlist.LongArrayList
import modules.ContextModule
import notifications.NotificationBuilder
import repositories.ApiRepository
import runtime.RuntimeErrors
import settings.ScheduledJob
import snackbar.SnackbarWrapper
import storage.StoreFactory
import tasks.TaskCallback
import threads.AppThreadFactory
import values.StoreObserver
import java.io.File
import java.io.IOException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// The parts of app.services.AppComponentFactory (an R8 merge of the app's small classes with
// library internals) that only library code reaches: OkHttp's route planner, the executor of a
// thread factory, Compose's value store and long list, an rx observer's disposable, Material's
// snackbar insets, Picasso's disk cache, Firebase Messaging's and Crashlytics' internals. Moved
// here as they stand; this file stays out of the build.
class AppComponentFactoryLibraryParts : ThrowableConsumer, WindowInsetsListener, ComponentProvider, PlaybackListener,
    PlayerListener, TaskCallback, Provider, CallContext, StoreObserver {
    /**
     * The object this instance works on; its class depends on type, and most methods cast it back.
     */
    var target: Any? = null
    /**
     * Set once by each constructor; accept, get and the context constructor branch on it.
     */
    val type: Int;

    /**
     * Type 10: request and session both treat target as this route planner.
     */
    constructor(routePlanner: RoutePlanner) {
        this.type = 10
        target = routePlanner
    }

    /**
     * Type 7: an executor with no core threads and no upper bound, whose SynchronousQueue hands
     * each task straight to a thread and starts a new one when none is idle; idle threads end
     * after 60 seconds.
     */
    constructor(threadFactory: AppThreadFactory) {
        this.type = 7
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Type 19: the store is entered at most once; if it is already entered, an error is reported
     * through RuntimeErrors, and an abandoned store is left alone.
     */
    constructor() {
        this.type = 19
        val store = ManagedValuesStore(1)
        target = store
        if (!store.abandoned) {
            if (store.entered) {
                RuntimeErrors.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
            }
            store.onEnter()
            store.entered = true
        }
    }

    // Builds a list holding a copy of the given values, or an empty list for null.
    constructor(values: LongArray?) {
        this.type = 11
        val list: LongArrayBase
        if (values != null) {
            // index is read from the new list's size, so the values go at its end; the two checks
            // reject an index below zero or past the size.
            list = LongArrayList(values.size)
            val index = list.size
            if (index < 0) {
                Preconditions2.indexError("")
            }
            if (index > list.size) {
                Preconditions2.indexError("")
            }
            if (values.size != 0) {
                val newSize = list.size + values.size
                val content = list.content
                // Capacity grows to the larger of the needed size and one and a half times the old
                // capacity: with capacity 4 and 10 values needed, max(10, 6) gives 10; with
                // capacity 8, max(10, 12) gives 12.
                if (content.size < newSize) {
                    list.content = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val array = list.content
                val size = list.size
                // Moves the tail right to open a gap for an insert in the middle; since index was
                // read from size, the two are equal here and nothing moves.
                if (index != size) {
                    array.copyInto(array, values.size + index, index, size)
                }
                values.copyInto(array, index)
                list.size += values.size
            }
        } else {
            list = LongArrayList()
        }
        target = list
    }

    /**
     * Tries route attempts until one completes or the call is canceled; cancellation ends in
     * IOException("Canceled").
     */
    override fun request(): RouteResponse {
        val routePlanner = target as RoutePlanner
        var suppressedExceptions: IOException? = null

        while (!routePlanner.call.isCanceled()) {
            try {
                val call = routePlanner.nextAttempt()
                // An attempt that is not ready connects; if connect gave neither a follow-up nor a
                // failure, connectNext is tried.
                if (!call.isReady()) {
                    var next = call.connect()
                    if (next.next == null && next.failure == null) {
                        next = call.connectNext()
                    }

                    val sameRoute = next.next
                    val moreRoutes = next.failure
                    // A returned failure is thrown; if it is an IOException, the catch below
                    // records it like any other attempt failure.
                    moreRoutes?.let {
                        throw it
                    }

                    // A follow-up attempt is pushed to the front of pendingAttempts and the loop
                    // starts over.
                    if (sameRoute != null) {
                        routePlanner.pendingAttempts.addFirst(sameRoute)
                        continue
                    }
                }
                // Reached for a ready attempt, or for one whose connect gave no follow-up.
                return call.complete()
            } catch (e: IOException) {
                // The first failure is kept and later ones are attached to it as suppressed, so
                // the exception thrown once hasMoreRoutes(null) is false carries all of them.
                if (suppressedExceptions == null) {
                    suppressedExceptions = e
                } else {
                    suppressedExceptions.addSuppressed(e)
                }
                if (!routePlanner.hasMoreRoutes(null)) {
                    throw suppressedExceptions
                }
            }
        }
        throw IOException("Canceled")
    }

    // AppComponentFactory.accept, type 0
    override fun accept(disposable: Any) {
        // Only type 0 acts: it replaces the observer's disposable with the given one, and other
        // types ignore the call.
        when(type) {
            0 -> {
                val observer = target as AtomicObserver
                DisposableRefs.replace(observer, disposable as Disposable)
            }
        }
    }

    /**
     * Copies the left, top and right insets into the snackbar wrapper before applyInsets; the
     * bottom inset is not copied, and the insets are returned unchanged.
     */
    override fun applyWindowInsets(v: View, windowInsets: WindowInsetsResult): WindowInsetsResult {
        with(target as SnackbarWrapper) {
            insetLeft = windowInsets.left()
            insetTop = windowInsets.top()
            insetRight = windowInsets.right()
            applyInsets()
        }
        return windowInsets
    }

    /**
     * The route planner itself serves as the call dispatcher.
     */
    override fun session(): CallDispatcher {
        return target as RoutePlanner
    }

    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            23 -> {
                // Type 23: a disk cache in the picasso-cache directory under the app's cache
                // directory, created if absent.
                val file = File(context.applicationContext.cacheDir, "picasso-cache")
                if (!file.exists()) {
                    file.mkdirs()
                }
                // Fallback of 5242880 bytes (5 MiB), kept when StatFs throws
                // IllegalArgumentException.
                var size = 5242880L
                try {
                    val fs = StatFs(file.absolutePath)
                    // Two percent of the file system's total size.
                    size = fs.blockCountLong * fs.blockSizeLong / 50L
                } catch (e: IllegalArgumentException) {
                    // keep the default size when the directory can't be measured
                }
                // The size is clamped to 5 MiB..50 MiB: a 64 GiB volume gives about 1.37 GB, which
                // is cut to 52428800, and a 100 MB volume gives 2 MB, which is raised to 5242880.
                val max = Math.max(Math.min(size, 52428800L), 5242880L)
                val builder = HttpClientBuilder()
                builder.cache = DiskCache(file, max)
                target = HttpClientProvider(builder)
            }
            else -> {
                // Any other type: target holds these preferences.
                val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
                this.target = sharedPreferences
                // The no-backup directory is not restored from a backup. So if the marker file is
                // newly created while the preferences are not empty, they came from a restore and
                // are cleared; if the file already exists, nothing happens.
                val file = File(ContextFiles.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val empty: Boolean = synchronized(this) {
                                sharedPreferences.all.isEmpty()
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                synchronized(this) {
                                    // commit writes synchronously, so the preferences are empty
                                    // before the constructor returns.
                                    sharedPreferences.edit().clear().commit()
                                }
                            }
                        }
                    } catch (th: IOException) {
                        // A failure to create the file is only logged, and only when debug logging
                        // is on.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + th.message)
                        }
                    }
                }
            }
        }
    }

    fun handleUncaughtException(
        ts: ScheduledJob,
        th: Thread,
        suppressed: Throwable
    ) {
        // Holding the CrashHandler's lock handles uncaught exceptions from several threads one at
        // a time.
        val rfCrashlytics = target as CrashHandler

        synchronized(rfCrashlytics) {
            val message = "Handling uncaught exception \"" + suppressed + "\" from thread " + th.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            val currTimestamp = System.currentTimeMillis()
            val crashlyticsBackgroundWorker = rfCrashlytics.executors.common
            val lmr = CrashReportTask(rfCrashlytics, currTimestamp, suppressed, th, ts)

            // Chaining onto tail under the worker's lock runs the report after every task queued
            // before it and makes it the new tail for later tasks.
            val task = synchronized(crashlyticsBackgroundWorker.lock) {
                crashlyticsBackgroundWorker.tail = crashlyticsBackgroundWorker.tail.continueWithTask(
                    crashlyticsBackgroundWorker.executor, TaskCallbacks(lmr, 27))
                crashlyticsBackgroundWorker.tail
            }
            try {
                // Blocks the crashing thread until the report task ends; a timeout or any other
                // failure is only logged.
                CrashReportWaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }


    // AppComponentFactory.get(), the types that no own file constructs it with (own files pass 4, 5,
    // 17 and 25; 17 and the others' fall-through stand in AppComponentFactory)
    override fun get(): Any {
        // Builds a new object on each call from what target provides; a type without a branch
        // returns Unit.
        return when (this.type) {
            3 -> {
                val context = (target as ContextHolder).context as Context
                StoreFactory.create(DataProducer(StoreDefaults.instance), FileProducer(context, 0))
            }
            8 -> {
                val context = (target as ContextModule).context as Context
                ComponentBundle(context, CountryRepository(), Tag(), 13)
            }
            9 -> {
                ApiRepository((target as ModuleProvider).get() as ApiService)
            }
            13 -> {
                ImageDownloader((target as ModuleProvider).get() as HttpClientProvider)
            }
            15 -> {
                ApiCallRepository((target as ProviderFactory).get() as ApiCallConfig)
            }
            20 -> {
                ApplicationRepository((target as ServiceModule).get() as Application)
            }
            21 -> {
                val apiClient = (target as ServiceModule).get() as ApiService
                // The vote repository gets its API client through a field, not through its
                // constructor.
                val repository = VoteApiRepository()
                repository.apiClient = apiClient
                repository
            }
            else -> Unit
        }
    }

    // AppComponentFactory.accept's other type: app/profileedit/ProfileEditPresenter's tutorial step.
    // That presenter is constructed by no one (ProfileEditActivity uses app.listeners.
    // ProfileEditPresenter), so the case stays out with it.
    override fun accept(disposable: Any) {
        (target as ProfileEditPresenter).view.showTutorial()
        // Marks the tutorial as finished once showTutorial has been called.
        CountrySettingDescriptionPref.isFinished = true
    }
}

// AppComponentFactory's (ApiModule, ServiceModule) constructor, its providers (type 17's
// API client repository, the block view model) and setPlayback, moved as they stood: only the
// stays-out app/viewmodel2 coin fragments and app/questiondetail2/QuestionDetailAnswerItem (and
// other files that stay out) use them.
class AppComponentFactoryProviderParts : javax.inject.Provider<Any> {
    var target: Any? = null
    val type: Int

    /**
     * Sets type 17, whose get reads the API service from this ServiceModule.
     */
    constructor(module: ApiModule, e_: ServiceModule) {
        this.type = 17
        target = e_
    }

    override fun get(): Any {
        // Creates a new object on each call. Types without their own branch fall through to
        // BlockViewModel (the types that no own file passes stand in AppComponentFactoryLibraryParts.kt).
        return when (this.type) {
            17 -> {
                ApiClientRepository((target as ServiceModule).get() as ApiService)
            }
            else -> {
                BlockViewModel((target as ApiDispatcherHolder).get() as ApiDispatcherHolder)
            }
        }
    }

    /**
     * Plays or stops the current question's audio through the item's listener.
     */
    fun setPlayback(isPublic: Boolean) {

        var url: String? = null
        var messageId = (target as QuestionDetailItem).listener

        messageId.let {
            url = it.currentQuestion().audioUrl
            // A blank audio URL counts as none, and with none neither stop nor play runs, whatever
            // isPublic is.
            if (url.isNullOrBlank()) {
                url = null
            }
        }

        url?.let {
            // true stops the player; false plays this URL, with -10 as the first argument.
            if (isPublic) messageId.audioPlayer().stop()
            else messageId.audioPlayer().play(-10, it)
        }
    }
}
