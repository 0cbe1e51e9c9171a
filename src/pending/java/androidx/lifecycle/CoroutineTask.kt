/*
 * Bundles many unrelated small actions into one suspend function object, choosing the action by
 * the integer kind fixed at construction. Each invoke call first decides whether the constructor's
 * receiver or the invocation value acts as receiver, then casts receiver and argument to the types
 * that kind expects and runs one branch. The branches cover lifecycle observer and scope wiring,
 * copying intent data to files, camera capture decoding, audio playback setup, network and cache
 * calls, and search history upkeep. If the kind and the supplied objects don't match, the call
 * fails at the cast.
 */
package androidx.lifecycle

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioAttributes
import android.media.Image
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import app.AppGraph
import attachment.AttachmentFragment
import background.BackgroundScheduler
import billing.BillingRepository
import cache.CacheLoader
import camera.CameraViewModel
import camera.CapturedImage
import camera.OnFinishedListener
import cleanup.DeleteHistory
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.preference.InstallPref
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import core.PreferenceKeys
import core.RestartBlock
import dbutil.DbUtil
import entity.SearchHistory
import feed.FeedBlock
import feed.FeedViewModel
import foreground.ForegroundScheduler
import handlers.ErrorHandler
import history.DeleteHistoryById
import home.HomeTab
import home.HomeViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Timer
import jobs.RestartableJob
import jobs.SuccessHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lambdas.BoundCallback
import listener.CompletionListener
import mapping.ProfileResponseMapper
import app.audio.AudioPlayer
import media.ErrorListener
import media.Failed
import media.MediaFiles
import media.Playing
import media.Preparing
import media.ProgressTask
import notifications.NotificationBuilder
import post.PostEditor
import prefs.MutablePrefs
import push.PushTokenService
import queries.HistoryQuery
import reply.ReplyEditor
import request.Request
import search.SearchViewModel
import session.SessionBlock
import session.SessionViewModel
import store.DataState
import store.StoreState
import util.ValueHolder

/**
 * Any kind not listed in invoke, including negative values and values above 23, falls to the last
 * branch, which launches a SessionBlock on the receiver scope. receiver is a var, so it can be
 * replaced between invocations.
 */
class CoroutineTask(val kind: Int, var receiver: Any? = null, val argument: Any? = null) : suspend (Any?) -> Any?
{
    /**
     * Most kinds return Unit. Kinds 19 and 23 return a Boolean. Kinds 17 and 18 return the
     * blocking network result. Kinds 3, 4 and 12 return null when the intent has no data.
     */
    override suspend fun invoke(value: Any?): Any?
    {
        // Some kinds get their receiver from the invocation instead of the constructor.
        val receiver = when (kind)
        {
            // These kinds read the constructor's receiver. Every other kind uses the value passed
            // to invoke.
            0, 1, 3, 4, 5, 6, 7, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22 -> this.receiver
            else -> value
        }

        fun registerScope(scope: CoroutineScope, scopeImpl: LifecycleCoroutineScopeImpl)
        {
            val lifecycle = scopeImpl.lifecycle
            // DESTROYED is the only state ordered below INITIALIZED, so only a destroyed lifecycle
            // skips the observer and cancels the scope's context instead.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) lifecycle.addObserver(scopeImpl)
            else scope.coroutineContext.cancel()
        }

        return when (kind)
        {
            0 -> {
                (receiver as ObserverRegistry).register(argument as RegisteredObserver)
                Unit
            }

            1 -> {
                (receiver as ObserverRegistry).unregister(argument as PendingObserver)
                Unit
            }

            // registerScope returns Unit, so this branch yields Unit like the explicit ones.
            2 -> registerScope(receiver as CoroutineScope, argument as LifecycleCoroutineScopeImpl)

            // With no data uri the copy is skipped. Otherwise the content is copied into a file
            // and its path is stored on the fragment.
            3 -> (receiver as Intent).data?.let {
                val fragment = argument as AttachmentFragment
                fragment.filePath = MediaFiles.copyToFile(fragment.requireContext(), it).path
            }

            4 -> (receiver as Intent).data?.let {
                val presenter = argument as PostEditor
                presenter.state.attachmentPath = MediaFiles.copyToFile(presenter.context, it).path }

            5 -> Toast.makeText(receiver as Context, argument as String, Toast.LENGTH_SHORT).show()

            6 -> {
                InstallPref.apply {
                    // The post cache is cleared only when isVersionChanged reports a change for
                    // this version string, and the version is recorded afterward either way.
                    if (isVersionChanged("14.36.0")) PostCachePref.clear()
                    ensureCurrentVersion("14.36.0")
                }; (PushTokenService.getInstance().requestToken().addOnCompleteListener(CompletionListener(receiver as MainActivity, argument as List<*>, 12)))
                Unit
            }

            7 -> (receiver as UserPrefEntity).run {
                // The user is fetched on the io scheduler and handled on the main scheduler.
                // Success and error both go to handlers bound to the activity and this user
                // entity.
                AppGraph.instance().component().newApiClient.fetchUser(id)
                        .subscribeOn(BackgroundScheduler.io)
                        .observeOn(ForegroundScheduler.main())
                        .subscribe(SuccessHandler(argument as MainActivity, this, 27),
                                ErrorHandler(argument, this, 27))
                Unit
            }

            8 -> (argument as HomeViewModel).run {
                // runCatching discards any exception thrown by postValue, so this branch never
                // throws past the casts.
                runCatching { selectedTab.postValue(HomeTab.QUESTION) }
                Unit
            }

            9 -> {
                (receiver as MutablePrefs).set(PreferenceKeys.savedValue, argument as String)
                Unit
            }

            10 -> {
                (receiver as CoroutineScope).launch(block = FeedBlock(argument as FeedViewModel, null, 0))
                Unit
            }

            11 -> with(argument as BillingRepository) {
                // The purchase callback is bound to both the scope and the repository, so the
                // result can be handled inside that scope.
                client.queryPurchases("inapp", BoundCallback(receiver as CoroutineScope, this, 3))
            }

            12 -> (receiver as Intent).data?.let {
                val editor = argument as ReplyEditor
                editor.state.attachmentPath = MediaFiles.copyToFile(editor.context, it).path
            }

            13 -> with(argument as CameraViewModel)
            {
                (receiver as Image).run {
                    // get advances the buffer position, so the plane's remaining bytes are read
                    // exactly once and then reused for both the file write and the decode.
                    val buffer = planes[0].buffer
                    val bytes = ByteArray(buffer.remaining())
                    buffer.get(bytes)
                    FileOutputStream(outputFile).use { it.write(bytes) }
                    val capture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // The rotation is read back from the file just written, and the decoded bitmap
                    // is rotated by that amount.
                    MediaFiles.getRotation(getApplication<Application>(), Uri.fromFile(outputFile)).let {
                        val rotate = Matrix().apply { postRotate(it) }
                        val newCapture = Bitmap.createBitmap(capture, 0, 0, capture.width,
                                capture.height, rotate, true)
                        // createBitmap can hand back the source itself when no transform is
                        // needed. Recycling only a distinct source keeps the posted bitmap usable.
                        if (newCapture != capture) capture.recycle()
                        captureState.postValue(CapturedImage(newCapture))
                    }
                }
            }

            14 -> (receiver as AudioPlayer).run audio@{
                // created tracks the new player outside the try, so the catch block can release it
                // if setup fails partway.
                var created: MediaPlayer? = null
                try {
                    val mediaPlayer = MediaPlayer()
                    created = mediaPlayer

                    val file = argument as File?
                    state.postValue(Preparing)

                    mediaPlayer.setAudioAttributes(AudioAttributes
                            .Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build())
                    mediaPlayer.setOnCompletionListener(OnFinishedListener(this@audio, 1))
                    mediaPlayer.setOnErrorListener(ErrorListener(this@audio))

                    val uri = Uri.fromFile(file)
                    mediaPlayer.setDataSource(appController.value, uri)
                    // prepare is synchronous, so Playing is posted only after the data source is
                    // ready.
                    mediaPlayer.prepare()
                    state.postValue(Playing)
                    mediaPlayer.start()
                    val progressTask = ProgressTask(this@audio)
                    // The progress task starts at once and repeats every 20 ms until the timer is
                    // cancelled.
                    this@audio.timer = Timer().apply {
                        scheduleAtFixedRate(progressTask, 0L, 20L)
                    }
                    // The field is assigned last, so any failure earlier in the try leaves the
                    // previous player reference untouched.
                    this@audio.mediaPlayer = mediaPlayer
                } catch (t: Throwable) {
                    state.postValue(Failed(t))
                    // The new player is released here only when it was not already stored in the
                    // field, and release() then handles the player's own state.
                    if (this@audio.mediaPlayer !== created) created?.release()
                    release()
                }
                Unit
            }

            15 -> (receiver as ValueHolder).value.let {
                // A null manager in the holder silently skips the notification.
                val n = it as NotificationManager?; n?.notify(2131231651, (argument as NotificationBuilder).build())
                Unit
            }

            16 -> (argument as ProfileEntity).run {
                ProfileCachePref.putProfile(
                        ProfileCacheEntity.create(this))
            }

            17 -> (argument as String).let {
                // blockingFirst suspends nothing. It blocks the calling thread until the first
                // emission, while the request itself is subscribed on io.
                AppGraph.instance().component().newApiClient.fetchProfile(it).subscribeOn(BackgroundScheduler.io).run { blockingFirst() }
            }

            18 -> (argument as ProfileCacheEntity).run {
                val param = ProfileParams.create(
                        user.id,
                        user.name,
                        selfIntroduction,
                        countryId,
                        user.nativeLanguages,
                        user.studyLanguages,
                        user.interestedCountries
                )
                // The cached profile's fields become the update parameters. The response is mapped
                // to a ProfileEntity and awaited with a blocking call.
                AppGraph.instance().component().newApiClient.updateProfile(user.id, param).observeOn(ForegroundScheduler.main())
                        .subscribeOn(BackgroundScheduler.io)
                        .map(ProfileResponseMapper.toProfileEntity).run { blockingFirst() as ProfileEntity }
            }

            19 -> with(receiver as CoroutineScope) {
                val holder = argument as RestartableJob
                // The previous job is taken and the slot cleared atomically, so the restart block
                // receives the old job exactly once.
                val oldJob = holder.current.getAndSet(null)
                val current = holder.current
                val job = launch(block = RestartBlock(oldJob, holder, null, 17))
                var started = true
                // The new job is stored only if the slot is still empty. If another caller filled
                // it first, the loop exits with started false.
                while (!current.compareAndSet(null, job)) {
                    if (current.get() != null) {
                        started = false
                        break
                    }
                }
                started
            }

            // The load is keyed by the request's key. The result of load is returned as is.
            20 -> (receiver as CacheLoader).store.run { load((argument as Request).key) }

            21 -> (receiver as StoreViewModel).store.run { load((argument as Request).key) }

            22 -> (argument as String).let { query ->
                val dao = (receiver as SearchViewModel).database.searchHistoryDao()
                // The live data is created here but not observed, so histories holds whatever
                // value it already has.
                val liveData = dao.db.invalidationTracker.createLiveData(arrayOf("search_history"), false, HistoryQuery(16))
                val db = dao.db
                @Suppress("UNCHECKED_CAST")
                val histories = liveData.value as List<SearchHistory>?
                if (histories != null) {
                    // Iterating a copy keeps the loop independent of the list while matching rows
                    // are deleted.
                    for (history in histories.toList()) {
                        if (history.query == query) {
                            DbUtil.performBlocking(db, false, true, DeleteHistoryById(history.id, 1))
                        }
                    }
                }
                // If the Number from HistoryQuery(14) exceeds 10 (say 11), the row from
                // HistoryQuery(15) is deleted before the insert.
                if ((DbUtil.performBlocking(db, true, false, HistoryQuery(14)) as Number).toInt() > 10) {
                    val oldest = DbUtil.performBlocking(db, true, false, HistoryQuery(15)) as SearchHistory
                    DbUtil.performBlocking(db, false, true, DeleteHistory(dao, oldest))
                }
                // The new entry uses id 0 and the current time in milliseconds.
                val history = SearchHistory(query, 0, Date().time)
                DbUtil.performBlocking(db, false, true, BoundCallback(dao, history, 10))
                Unit
            }

            // This is true only when the receiver is a DataState whose version is at most the
            // argument's version. For example, versions 3 against 5 give true and 6 against 5 give
            // false.
            23 -> (receiver as StoreState).run {
                (this is DataState) &&
                (version <= (argument as StoreState).version)
            }

            else -> {
                (receiver as CoroutineScope).launch(block = SessionBlock(argument as SessionViewModel, null, 0))
                Unit
            }
        }
    }
}
