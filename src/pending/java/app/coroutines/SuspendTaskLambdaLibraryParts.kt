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
    suspend fun invoke(receiver: Any?): Any? {
        val argument = argument
        return when (caseIndex) {
            // Case 16 is not library code: it belongs to the contact form of the other version
            // (app.contact.EditQuestionPresenter), which stays out with app/contact/ContactSettingFragment.
            16 -> {
                val data = (captured as Intent).data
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
                // The enum comparison follows the declaration order of p_2.
                if ((lifecycle as a0_2).d >= p_2.INITIALIZED) {
                    lifecycle.a(owner)
                } else {
                    // Cancelling the context cancels the receiving scope's job.
                    target.coroutineContext.cancel()
                }
                Unit
            }
            12 -> {
                val t = receiver as PreferenceSnapshot
                // Only the names of stored preference keys are compared.
                val ids = t.asMap().keys.map { filter ->
                    filter.name
                }
                @Suppress("UNCHECKED_CAST")
                val keys = argument as Set<String>
                // This is an identity check. Only that exact set instance skips the scan and
                // yields true. An equal but distinct set is still scanned and yields true only if
                // some key is absent from the snapshot. An empty set yields false.
                if (keys !== MigrationDefaults.allKeys) {
                    keys.any {
                        it !in ids
                    }
                } else {
                    true
                }
            }
        }
    }
}
