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
import injection.ComponentHolder
import billing.BillingManager
import app.lambda.CaseDispatcher
import countdown.CountdownTask
import app.flags.CountryIconCache
import dao.HistoryAction
import dbutil.DatabaseUtils
import deletion.HistoryDeletion
import app.media2.DispatchHolder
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
import kotlinx.coroutines.launch
import model.Country
import purchase.PurchasesListener
import history.SearchHistoryQuery
import app.purchase.QuestionCreateFragment
import app.pronounce.QuestionEditView
import app.rx.SchedulerSuppliers
import app.profile.ProfileFlowCollector
import app.profile.ScrollStateHost
import ui.search.result.SearchResultViewModel
import task.ProfileUpdateTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.audio.AudioPlayer
import app.audio.BitmapUtils
import app.audio.ErrorState
import util.MenuListener
import app.camera.PlaybackErrorListener
import app.audio.PlaybackState
import app.audio.ProgressTimerTask

/**
 * Several suspend bodies in one class; [caseIndex] selects the one that runs.
 * Some bodies work on the value they are invoked with, the others on [captured].
 */
class SuspendTaskLambda(
    private val caseIndex: Int,
    private val captured: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    /**
     * captured is null here, so cases that cast captured to a non-null type throw when built this
     * way.
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    /**
     * The order the launching code builds it in: the value, the continuation (always null, unused)
     * and the case. captured is null, as above.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, null, argument)

    constructor(captured: Any?, argument: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, captured, argument)

    override suspend fun invoke(receiver: Any?): Any? {
        val argument = argument
        return when (caseIndex) {
            1 -> {
                // Sized to remaining, so reading it whole advances the buffer to its limit.
                val buf: ByteBuffer = (captured as Image).planes[0].buffer
                val remaining = buf.remaining()
                val photoBytes = ByteArray(remaining)
                buf.get(photoBytes)
                val saver = argument as MediaSaver
                // The bytes are saved before decoding because the rotation is read from the saved
                // file's EXIF through photoURI.
                FileOutputStream(saver.photoFile).use { output ->
                    output.write(photoBytes)
                }
                val rawBitmap = BitmapFactory.decodeByteArray(photoBytes, 0, remaining)
                val photoURI: Uri = Uri.fromFile(saver.photoFile)
                val application = saver.application()
                val rotate = BitmapUtils.getExifRotation(application, photoURI)
                val matrix = Matrix().apply { postRotate(rotate) }
                val processedBitmap = Bitmap.createBitmap(
                    rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true
                )
                // createBitmap can return its source unchanged when no rotation applies. Recycling
                // it then would break the bitmap published below.
                if (processedBitmap != rawBitmap) {
                    rawBitmap.recycle()
                }
                saver.stateLiveData.i(PhotoTaken(processedBitmap))
                Unit
            }
            5 -> {
                val target = captured as AudioPlayer
                val state = target.state
                // Any throw from here on, including the cast of argument or prepare(), publishes
                // ErrorState and releases the player.
                try {
                    val player = MediaPlayer()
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
                    // prepare() is synchronous, so Ready is posted only once the source can play.
                    player.prepare()
                    state.i(PlaybackState.Ready)
                    player.start()
                    val task = ProgressTimerTask(target)
                    // Progress ticks start at once and repeat every 20 ms, which is 50 updates per
                    // second.
                    val timer = Timer().apply { scheduleAtFixedRate(task, 0L, 20L) }
                    // The timer and player are stored only after start() succeeds.
                    target.progressTimer = timer
                    target.mediaPlayer = player
                } catch (err: Throwable) {
                    state.i(ErrorState(err))
                    target.release()
                }
                Unit
            }
            6 -> {
                val nm = (captured as DispatchHolder).target as NotificationManager?
                nm?.notify(2131231651, (argument as NotificationCompat.Builder).build())
                Unit
            }
            7 -> {
                val ep = argument as ProfileEntity
                val c = ProfileCacheEntity.Companion.create(ep)
                ProfileCachePref.putProfile(c)
                Unit
            }
            8 -> {
                val p = argument as String
                val observable = ComponentHolder.component().getNewApiClient()
                    .fetchResponse(p)
                    .subscribeOn(SchedulerSuppliers.background)
                // blockingFirst waits on the calling thread and throws if the stream errors or
                // completes empty.
                observable.blockingFirst()
            }
            9 -> {
                val p = argument as ProfileCacheEntity
                val params = ProfileParams.Companion.create(
                    p.user.id,
                    p.user.name,
                    p.selfIntroduction,
                    p.countryId.toLong(),
                    p.user.nativeLanguages,
                    p.user.studyLanguages,
                    p.user.interestedCountries
                )
                val id = p.user.id
                // The profile is returned through blockingGet, which waits on the calling
                // thread.
                ComponentHolder.component().getNewApiClient()
                    .updateProfile(id, params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(SchedulerSuppliers.background)
                    .map { it.profile }
                    .blockingGet()
            }
            10 -> {
                val that = captured as CountryIconCache
                val c = that.localCache as LocalCache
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
                // A null list deletes nothing. Rows whose text equals q are removed by id, so the
                // insert below doesn't store the same query twice alongside them.
                val sameQueryList = cur.d() as List<*>?
                sameQueryList?.toList()?.forEach { item ->
                    val history = item as SearchQuery
                    if (history.query == q) {
                        val sameId = history.id
                        DatabaseUtils.perform(db, false, true, HistoryAction(sameId, 0))
                    }
                }
                // The history is capped: with 11 stored rows, one row picked by
                // SearchHistoryQuery(20) is deleted before the insert. Only one row is removed per
                // call.
                val size = (DatabaseUtils.perform(db, true, false, SearchHistoryQuery(19)) as Number).toInt()
                if (size > 10) {
                    val last = DatabaseUtils.perform(db, true, false, SearchHistoryQuery(20)) as SearchQuery
                    DatabaseUtils.perform(db, false, true, HistoryDeletion(d, last))
                }
                // The id is 0 and the timestamp is the current time in milliseconds.
                val query = SearchQuery(0, q, Date().time)
                DatabaseUtils.perform(db, false, true, DaoAction(d, query, 12))
                Unit
            }
            14 -> {
                val target = receiver as CoroutineScope
                target.launch(block = ProfileFlowCollector(argument as ScrollStateHost, null, 0))
                Unit
            }
            15 -> {
                // A result without data returns null and leaves the target unchanged. Cases 16 and
                // the default case behave the same way.
                val data = (captured as Intent).data
                if (data != null) {
                    val f = argument as QuestionCreateFragment
                    val context = f.requireContext()
                    f.imageFilePath = BitmapUtils.prepareUploadPhoto(context, data).path
                    Unit
                } else {
                    null
                }
            }
            17 -> {
                Toast.makeText(captured as Context, argument as String, Toast.LENGTH_SHORT).show()
                Unit
            }
            18 -> {
                // The check must come before ensureCurrentVersion, so the post cache is cleared
                // once per version change and not on every run.
                if (InstallPref.isVersionChanged("14.38.0")) {
                    PostCachePref.clear()
                }
                InstallPref.ensureCurrentVersion("14.38.0")
                val task = BillingManager.instance().refresh()
                task.addOnCompleteListener(
                    MenuListener(
                        captured as MainActivity, argument as List<*>, 28
                    )
                )
                Unit
            }
            19 -> {
                val newApiClient = ComponentHolder.component().getNewApiClient()
                val c = captured as UserPrefEntity
                val e = argument as MainActivity
                newApiClient
                    .getProfile(c.id)
                    .subscribeOn(SchedulerSuppliers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AnswerSelectListener(e, c, 0), DynamicHolder(e, c, 28))
                Unit
            }
            20 -> {
                val target = receiver as CoroutineScope
                val self = argument as ProfileUpdateTask
                // Takes the previous job out of the slot so the new one can chain after it. The
                // new job is stored only while the slot is still empty. If another job got there
                // first, this returns false and the new job stays unstored.
                val old = self.currentJob.getAndSet(null)
                val ref = self.currentJob
                val new = target.launch(block = ChainedJobBlock(old, self, null, 21))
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
            22 -> {
                val target = receiver as CoroutineScope
                target.launch { FollowCollector(argument as FollowListFragment, 0).run() }
                Unit
            }
            23 -> {
                val target = receiver as CoroutineScope
                val repository = argument as BillingRepository
                // "inapp" is the Play Billing type for one-time products. The call's result is
                // returned.
                repository.billingClient.queryPurchases("inapp", PurchasesListener(target, repository, 15))
            }
            else -> {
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
