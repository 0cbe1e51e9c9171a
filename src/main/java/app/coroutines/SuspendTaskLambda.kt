/*
 * Runs one of several one-off background jobs, chosen by the case index given at construction. The
 * jobs post a notification, cache or update a profile, check a user name, save a picked photo
 * path, run version and remote-config setup at startup, load a profile, or start follow
 * collection. Most cases return Unit, but cases 8 and 9 return the server result. Case 15 returns
 * null when there is nothing to do. Casts on argument and captured assume the launching code pairs
 * each case with the matching types.
 */
package app.coroutines

import android.app.NotificationManager
import android.content.Intent
import app.dialog.AnswerSelectListener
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
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.media2.DispatchHolder
import app.factory.FollowCollector
import app.factory.FollowListFragment
import app.util2.DynamicHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.purchase.QuestionCreateFragment
import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.audio.BitmapUtils
import util.MenuListener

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
     * Leaves captured null, so it suits only the cases that ignore captured (7, 8, 9, 22).
     */
    constructor(caseIndex: Int, argument: Any?) : this(caseIndex, null, argument)

    /**
     * The order the launching code builds it in: the value, the continuation (always null, unused)
     * and the case. captured is null, as above.
     */
    constructor(argument: Any?, continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex, null, argument)

    /**
     * Used by the cases that read captured (6, 15, 18 and 19); the continuation is dropped.
     */
    constructor(captured: Any?, argument: Any?, continuation: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, captured, argument)

    /**
     * Only case 22 reads receiver; an index not listed here throws NotImplementedError.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        val argument = argument
        return when (caseIndex) {
            6 -> {
                // If the holder's target is null, no notification is posted, but the case still
                // returns Unit.
                val nm = (captured as DispatchHolder).target as NotificationManager?
                nm?.notify(2131231651, (argument as NotificationCompat.Builder).build())
                Unit
            }
            7 -> {
                val ep = argument as ProfileEntity
                // Converts the entity to its cache form before storing it, so the cache holds
                // ProfileCacheEntity and not the raw entity.
                val c = ProfileCacheEntity.Companion.create(ep)
                ProfileCachePref.putProfile(c)
                Unit
            }
            8 -> {
                val p = argument as String
                // The validation result is the value this case returns.
                val observable = ComponentHolder.component().getNewApiClient()
                    .observeUserNameValidation(p)
                    .subscribeOn(SchedulerSuppliers.background)
                // blockingGet waits on the calling thread and throws if the request fails.
                observable.blockingGet()
            }
            9 -> {
                val p = argument as ProfileCacheEntity
                // Builds the request only from cached fields, with countryId widened to Long.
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
            15 -> {
                val data = (captured as Intent).data
                // A null result tells the caller that the intent carried no data. Otherwise the
                // prepared upload file's path is stored on the fragment.
                if (data != null) {
                    val f = argument as QuestionCreateFragment
                    val context = f.requireContext()
                    f.imageFilePath = BitmapUtils.prepareUploadPhoto(context, data).path
                    Unit
                } else {
                    null
                }
            }
            18 -> {
                // The version check runs before ensureCurrentVersion records the version, and the
                // post cache is cleared only when the check reports a change.
                if (InstallPref.isVersionChanged("14.38.0")) {
                    PostCachePref.clear()
                }
                InstallPref.ensureCurrentVersion("14.38.0")
                // The update check (MenuListener) reads the remote config's update flags once the
                // fetch has completed.
                @Suppress("UNCHECKED_CAST")
                val task = FirebaseRemoteConfig.getInstance().fetchAndActivate() as Task<Any?>
                // The case returns Unit right away, and the listener runs later, when the fetch
                // finishes.
                task.addOnCompleteListener(
                    MenuListener(
                        captured as MainActivity, argument, 28
                    )
                )
                Unit
            }
            19 -> {
                val newApiClient = ComponentHolder.component().getNewApiClient()
                val c = captured as UserPrefEntity
                val e = argument as MainActivity
                // Subscribing does not wait. The profile goes to AnswerSelectListener and errors
                // go to DynamicHolder, both on the main thread.
                newApiClient
                    .getProfile(c.id)
                    .subscribeOn(SchedulerSuppliers.background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AnswerSelectListener(e, c, 0), DynamicHolder(e, c, 28))
                Unit
            }
            22 -> {
                val target = receiver as CoroutineScope
                // launch starts a child of the receiver scope and returns at once, so this case
                // finishes before FollowCollector runs. Cancelling that scope also cancels the
                // collection.
                target.launch { FollowCollector(argument as FollowListFragment, 0).run() }
                Unit
            }
            else -> throw NotImplementedError()
        }
    }
}
