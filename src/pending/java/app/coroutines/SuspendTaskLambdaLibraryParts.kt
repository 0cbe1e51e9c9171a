/*
 * Runs one suspend body picked by caseIndex, casting the stored captured and argument values, and
 * in some cases the invoke receiver, to what that case needs. The bodies save a camera image and
 * publish a rotated bitmap, start media playback with a progress timer, and read country entries
 * from a local cache. Others record a query in a capped search history, show a toast, install a
 * chained profile update job, query in-app purchases, attach a picked photo to a question draft,
 * and run small checks and calls on a store state, a preference snapshot and a lifecycle. Only the
 * three constructor values are kept. Results differ by case: mostly Unit, a Boolean for cases 0,
 * 12 and 20, a cache value for 10 and 11, and null when a picked Intent has no data.
 */
package app.coroutines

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
import androidx.lifecycle.a0_2
import androidx.lifecycle.i0_2
import androidx.lifecycle.i_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.p_2
import androidx.lifecycle.t_2
import action.DaoAction
import app.dialog.AnswerSelectListener
import billing.BillingRepository
import cache.LocalCache
import camera.MediaCallback
import camera.MediaSaver
import app.camera.PhotoTaken
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.preference.InstallPref
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.MainActivity
import androidx.core.app.NotificationCompat
import app.di.providers.ComponentProvider
import billing.BillingManager
import app.lambda.CaseDispatcher
import countdown.CountdownTask
import app.flags.CountryIconCache
import dao.HistoryAction
import dbutil.DatabaseUtils
import deletion.HistoryDeletion
import app.media2.DispatchHolder
import app.contact.EditQuestionPresenter
import app.factory.FollowCollector
import app.factory.FollowListFragment
import app.util2.DynamicHolder
import search2.SearchQuery
import app.core.MultiHolder
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.Date
import java.util.Timer
import job.ChainedJobBlock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mapper.ResponseMappers
import migration.MigrationDefaults
import model.Country
import prefs.PreferenceSnapshot
import purchase.PurchasesListener
import history.SearchHistoryQuery
import app.purchase.QuestionCreateFragment
import app.pronounce.QuestionEditView
import app.rx.SchedulerSuppliers
import app.profile.ProfileFlowCollector
import app.profile.ScrollStateHost
import ui.search.result.SearchResultViewModel
import task.ProfileUpdateTask
import threading.MainThreadScheduler
import app.audio.AudioPlayer
import app.audio.BitmapUtils
import app.audio.ErrorState
import util.MenuListener
import app.camera.PlaybackErrorListener
import app.audio.PlaybackState
import app.audio.ProgressTimerTask
import injection.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.profile2.ProfileFragment

/**
 * Library code that R8 merged into [SuspendTaskLambda]: DataStore's update and migration checks
 * (cases 0, 12) and the lifecycle's LiveData and whenStateAtLeast internals (2-4); and case 16, the
 * other version's contact form, which stays out. No own file
 * passes these cases; they are moved here as they stand and stay out of the build.
 */
internal class SuspendTaskLambdaLibraryParts(
    private val caseIndex: Int,
    private val captured: Any?,
    private val argument: Any?,
) {
    /**
     * receiver is read only by cases 0, 4, 12, 14, 20 and 23; every other case ignores it.
     */
    suspend fun invoke(receiver: Any?): Any? {
        val argument = argument
        return when (caseIndex) {
            // Case 14, passed only by app/profile/ProfileFlowCollector, which only SuspendTaskLambda case 14 constructs (no other own file reaches either), moved as it stood.
            14 -> {
                val target = receiver as CoroutineScope
                // The collector is launched as a child of the receiver scope, and the case returns
                // at once.
                target.launch { ProfileFlowCollector(argument as ProfileFragment, 0).invoke() }
                Unit
            }
            // Cases 1, 5, 10, 11, 13, 17, 20, 21, 23 and the fallback: app bodies that no own file passes (moved as they stand).
            1 -> {
                // Reads the first plane's buffer from its position to its limit. Those bytes go to
                // photoFile unchanged, so the rotation below affects only the bitmap.
                val buf: ByteBuffer = (captured as Image).planes[0].buffer
                val remaining = buf.remaining()
                val photoBytes = ByteArray(remaining)
                buf.get(photoBytes)
                val saver = argument as MediaSaver
                FileOutputStream(saver.photoFile).use { output ->
                    output.write(photoBytes)
                }
                val rawBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, remaining)
                val photoURI: Uri = Uri.fromFile(saver.photoFile)
                val application = saver.application()
                val rotate = BitmapUtils.getExifRotation(application, photoURI)
                val matrix = Matrix().apply { postRotate(rotate) }
                // With rotation 0 the matrix is identity. A 90 from the EXIF data turns the bitmap
                // a quarter turn and swaps its width and height.
                val processedBitmap = Bitmap.createBitmap(
                    rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true
                )
                // createBitmap can return the source itself when nothing changes, so the original
                // is recycled only when a new bitmap was made.
                if (processedBitmap != rawBitmap) {
                    rawBitmap.recycle()
                }
                saver.stateLiveData.i(PhotoTaken(processedBitmap))
                Unit
            }
            5 -> {
                val target = captured as AudioPlayer
                val state = target.state
                var created: MediaPlayer? = null
                // created is set as soon as the player exists, so the catch can release it even if
                // setup fails before it is stored on target.
                try {
                    val player = MediaPlayer().also { created = it }
                    val file = argument as File
                    state.i(PlaybackState.Loading)
                    player.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    player.setOnCompletionListener(MediaCallback(target, 1))
                    player.setOnErrorListener(PlaybackErrorListener(target))
                    player.setDataSource(target.uri.value, Uri.fromFile(file))
                    // Loading is published before setup, and Ready only after the blocking
                    // prepare() returns.
                    player.prepare()
                    state.i(PlaybackState.Ready)
                    player.start()
                    val task = ProgressTimerTask(target)
                    // The progress task runs at once and then every 20 ms. Timer and player are
                    // stored on target only after start() succeeds. Any failure publishes an
                    // ErrorState and releases both the new player and target.
                    val timer = Timer().apply { scheduleAtFixedRate(task, 0L, 20L) }
                    target.progressTimer = timer
                    target.mediaPlayer = player
                } catch (err: Throwable) {
                    state.i(ErrorState(err))
                    created?.release()
                    target.release()
                }
                Unit
            }
            10 -> {
                val that = captured as CountryIconCache
                val c = that.localCache as LocalCache
                // Returns the cache lookup for the country id; case 11 does the same through
                // MultiHolder.config.
                c.get((argument as Country).id)
            }
            11 -> {
                val that = captured as MultiHolder
                val c = that.config as LocalCache
                c.get((argument as Country).id)
            }
            13 -> {
                val q = argument as String
                val d = (captured as SearchResultViewModel).database.searchHistoryDao()
                val cur = d.db.invalidationTracker()
                    .createLiveData(arrayOf("search_history"), false, SearchHistoryQuery(21))
                val db = d.db
                // Every entry in the SearchHistoryQuery(21) list whose query equals q is deleted
                // first, so the query is not kept twice. toList copies the results before the
                // deletes run.
                val sameQueryList = DatabaseUtils.perform(db, true, false, SearchHistoryQuery(21)) as List<*>?
                sameQueryList?.toList()?.forEach { item ->
                    val history = item as SearchQuery
                    if (history.query == q) {
                        val sameId = history.id
                        DatabaseUtils.perform(db, false, true, HistoryAction(sameId, 0))
                    }
                }
                val size = (DatabaseUtils.perform(db, true, false, SearchHistoryQuery(19)) as Number).toInt()
                // At most one entry, the one fetched with SearchHistoryQuery(20), is removed per
                // call: a size of 11 removes one entry, and so does a size of 14.
                if (size > 10) {
                    val last = DatabaseUtils.perform(db, true, false, SearchHistoryQuery(20)) as SearchQuery
                    DatabaseUtils.perform(db, false, true, HistoryDeletion(d, last))
                }
                // Stamped with the current time in milliseconds.
                val query = SearchQuery(0, q, Date().time)
                DatabaseUtils.perform(db, false, true, DaoAction(d, query, 12))
                Unit
            }
            17 -> {
                Toast.makeText(captured as Context, argument as String, Toast.LENGTH_SHORT).show()
                Unit
            }
            20 -> {
                val target = receiver as CoroutineScope
                val self = argument as ProfileUpdateTask
                // The previous job is taken out of currentJob and handed to the new block, then
                // the loop tries to install the new job.
                val old = self.currentJob.getAndSet(null)
                val ref = self.currentJob
                val new = target.launch(block = ChainedJobBlock(old, self, null, 21))
                // A failed compareAndSet while the slot still reads null retries. Once another job
                // is stored the case returns false; true means the new job is the current one.
                while (!ref.compareAndSet(null, new)) {
                    if (ref.get() != null) {
                        return false
                    }
                }
                true
            }
            21 -> {
                val task = argument as CountdownTask
                try {
                    task.state.i(CaseDispatcher.QUESTION)
                } catch (err: Throwable) {
                    // A failed update is ignored
                }
                Unit
            }
            23 -> {
                val target = receiver as CoroutineScope
                val repository = argument as BillingRepository
                // Queries the "inapp" type with a listener holding the receiver scope and
                // repository; whatever queryPurchases returns is this case's result.
                repository.billingClient.queryPurchases("inapp", PurchasesListener(target, repository, 15))
            }
            // Case 16 is not library code: it belongs to the contact form of the other version
            // (app.contact.EditQuestionPresenter), which stays out with app/contact/ContactSettingFragment.
            16 -> {
                val data = (captured as Intent).data
                // Without data on the Intent, the draft is untouched and the case yields null.
                // Otherwise the picked image is prepared for upload and its path is stored.
                if (data != null) {
                    val p = argument as EditQuestionPresenter
                    val ch = p.questionDraft
                    val path = BitmapUtils.prepareUploadPhoto(p.context, data).path
                    ch.imagePath = path
                    Unit
                } else {
                    null
                }
            }
            0 -> {
                // A current state that is not StoreData never matches. Example: current data at
                // version 3 matches a given version of 5 or 3, but not 2.
                val current = receiver as StoreState
                // Only a data state whose version is not newer than the given one matches
                current is StoreData && current.version <= (argument as StoreState).version
            }
            2 -> {
                (captured as i0_2).f(argument as i_2)
                Unit
            }
            3 -> {
                (captured as i0_2).j(argument as k0_2)
                Unit
            }
            4 -> {
                val target = receiver as CoroutineScope
                val owner = argument as t_2
                val lifecycle = owner.c
                // Only a state ordered below INITIALIZED cancels the receiver's whole coroutine
                // context; otherwise a(owner) is called on the lifecycle.
                if ((lifecycle as a0_2).d >= p_2.INITIALIZED) {
                    lifecycle.a(owner)
                } else {
                    target.coroutineContext.cancel()
                }
                Unit
            }
            12 -> {
                val t = receiver as PreferenceSnapshot
                val ids = t.asMap().keys.map { filter ->
                    filter.name
                }
                @Suppress("UNCHECKED_CAST")
                val keys = argument as Set<String>
                // Identity check: the shared MigrationDefaults.allKeys set always yields true.
                // Otherwise the result is true when any requested key is missing from the
                // snapshot. For example, keys {x, y} against names {x} give true, against {x, y,
                // z} false, and an empty set gives false.
                if (keys !== MigrationDefaults.allKeys) {
                    keys.any {
                        it !in ids
                    }
                } else {
                    true
                }
            }
            else -> {
                // Same as case 16, but the path goes into the QuestionEditView's draft.
                val data = (captured as Intent).data
                if (data != null) {
                    val e = argument as QuestionEditView
                    val v = e.questionDraft
                    val path = BitmapUtils.prepareUploadPhoto(e.context, data).path
                    v.imagePath = path
                    Unit
                } else {
                    null
                }
            }
        }
    }
}
