// Library parts of app.dispatch2.ActivityResultDispatcher, moved here as they stood (this file stays
// out of the build; the class is named ActivityResultDispatcherLibraryParts here so that it does not
// clash). The shrinker merged into ActivityResultDispatcher the app's activity-result callbacks with
// library internals: Play services task listeners, Media3 session controller tasks and caption
// readers, Gson's constructor factories, datatransport's event store (kinds 4 to 7; kind 7 is passed
// only by the datatransport internals merged into app/tasks2/DispatchRunnable), Media3's bitmap
// resizers (kinds 24 and 25; kind 25 is passed only by the Media3 bitmap-loader internals merged into
// action/CharArrayBuffer). Own files construct ActivityResultDispatcher(fragment, 10 / 26 / 27) as
// activity-result callbacks: onResult stands in ActivityResultDispatcher.kt with its cases.
// Also here: onResult case 11 (CountryEditFragment, reached only from the unbuilt app/profileedit
// ProfileEditPresenter, which nothing constructs), and, reached by no own file: onResult case 17 (another
// version's HomeFragment permission step, proceedToNextStep exists nowhere), refresh (another
// version's FeedFragment reload; FeedFragment sets its own refresh listener), run's
// FloatingHintView/FloatingProvideAnswerView hide (kind 28 and others).
package app.dispatch2

import analytics.NotificationEvent
import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.RemoteException
import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.dialog.ResultListener
import collect.Combiner
import collect.ListFactory
import collect.ListTransforms
import collect.PairFunction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.FloatingHintView
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView
import container.MessageConsumer
import countrydata.InterestedCountriesModel
import profile2.CountryItem
import app.countryselector.CountryEditFragment
import app.countryselector.InterestedCountryFragment
import cursors.CursorReader
import extractor.CaptionReader
import extractor.StreamMetadata
import extractor.TimestampConverter
import app.feed.FeedFragment
import functions.CapturingFunction
import futures.DoneFuture
import app.feed3.HomeFragment
import imaging.DimensionRule
import intents.getParcelableCompat
import json.Allocator
import json.InstanceFactory
import logging.Logger
import mediacommon.MediaEntry
import mediacommon.PlayerEvent
import mediacommon.PlayerUpdate
import mediautil.MediaMath
import mediautil.ParsedBytes
import mediautil.ValueConsumer
import metrics.DropReason
import metrics.HealthMetrics
import nativelanguage.NativeLanguagesModel
import persistence.EventDatabase
import queries.ContextQuery
import readers.CaptionStreamReader
import reflection.ReflectionUtils
import refresh.RefreshCallback
import results.ResultCallback
import scheduling.UploadScheduler
import session.AnswerRepository
import session.Controller
import session.ControllerCallback
import session.ControllerForwarder
import session.ControllerRef
import session.ControllerTask
import session.ResultPayload
import session.ResultSupplier
import session.SessionImpl
import session.SessionTasks
import storage.DatabaseFunction
import studydata.StudyLanguagesModel
import ixbevo.EditIxbeVoFragment
import ixbevo.NativeLanguageFragment
import thumbnails.ImageResizer
import transform.Mapper
import transport.EventContext
import uploads.MetricsUploader
import executors.ViewUtils
import java.util.Random
import java.util.concurrent.ScheduledFuture
import kotlin.math.max
import kotlin.math.min
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.util.AbstractAppHelper

/**
 * Single implementation of many callback interfaces; [kind] selects which behaviour runs
 * against the captured [owner].
 */
class ActivityResultDispatcherLibraryParts(val owner: Any?, val kind: Int) : OnCompleteListener<Any>, TimestampConverter, ResultCallback, RefreshCallback,
    ResultListener, MessageConsumer, PairFunction, InstanceFactory, ControllerTask, ValueConsumer, AnswerRepository, ControllerForwarder, Mapper, DatabaseFunction {

    /**
     * Fixes kind at 18, the only kind for which dispatch sends the payload through sendResult
     * instead of sendValue.
     */
    constructor(payload: ResultPayload) : this(payload, 18)

    /**
     * Reloads the feed using the type and id of the fragment's current feedInfo. When feedInfo is
     * null nothing is loaded and no error is raised.
     */
    override fun refresh() {
        (owner as FeedFragment).run { feedInfo?.let { feedViewModel.loadFeed(it.type, it.id) } }
    }

    // onResult's case 17 (the rest of onResult stands in ActivityResultDispatcher.kt):
    fun onResult(o: Any?) {
        // Branch order matters: 26 is tested first, the negated-membership branch then takes every
        // other kind except 11 and 17, and only those two reach their own branches further down.
        when (kind) {
            // Kinds 26 and the fallback (27), passed only by ixbevo/NativeLanguageFragment and ixbevo/EditIxbeVoFragment (another version that only the staying-out app/profileedit/ProfileEditPresenter constructs), moved as they stood.
            26 -> {
                // The owner must be a NativeLanguageFragment; any other owner throws
                // ClassCastException before the result is read.
                val fragment = owner as NativeLanguageFragment
                val result = o as ActivityResult
                val tag = NativeLanguageFragment.TAG

                // Returns before the result code is checked, so a cancelled result with no intent
                // does nothing, while a cancelled result that carries an intent still goes on to
                // the request-code switch.
                if (result.data == null) return
                Logger.instance.debug("onActivityResult")
                val rc = result.resultCode
                val data = result.data

                // The request code is read from the fragment rather than from the result, so it
                // must be set on the fragment before the launched activity returns. Codes that
                // match no branch are ignored.
                when (fragment.requestCode) {
                    // A result code of -1 is Activity.RESULT_OK; every branch below acts only on
                    // it.
                    7007 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            // Missing extras read as 0 in this branch; the values are narrowed to
                            // Int except the row id, which stays a Long.
                            val id = data!!.getLongExtra("ID", 0)
                            val languageId = data.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", 0).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", 0).toInt()

                            // Updates the level through the presenter, then flags the host
                            // activity both to refresh the profile and as having unsaved edits.
                            // The host must be a ProfileEditActivity or the cast throws.
                            invoke.updateNativeLanguageLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    // Handled the same way as request code 7007: same extras, same presenter call,
                    // same two activity flags.
                    9009 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", 0)
                            val languageId = data.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", 0).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", 0).toInt()

                            invoke.updateNativeLanguageLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    // Adds a native language from the picked language and level. The profile cache
                    // is edited directly here rather than through the presenter.
                    5005 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val languageId = data!!.getLongExtra("LANGUAGE_ID", 0).toInt()
                            val levelId = data.getLongExtra("LEVEL_ID", 0).toInt()
                            val coreInvoke = invoke.model as NativeLanguagesModel

                            // A zero language or level, which is also what a missing extra reads
                            // as, shows the common error toast instead of touching the cache. The
                            // activity flags below are set in both cases.
                            if (languageId != 0 && levelId != 0) {
                                val cache = ProfileCachePref.cachedProfile
                                // Looks for an entry of the same language that already has an id
                                // and is marked destroyed, so re-adding a removed language revives
                                // it instead of creating a second entry.
                                val deletedLanguageByLanguageId = cache.user.nativeLanguages.find { it.id != null && it.languageId == languageId && it.destroy }

                                if (deletedLanguageByLanguageId != null) {
                                    // Clearing destroy is the only change on revival; the revived
                                    // entry keeps its old level even when levelId differs.
                                    deletedLanguageByLanguageId.destroy = false
                                } else {
                                    val nLanguage = ProfileLanguageEntity()
                                    // The new entry gets a random id in the range 0 to
                                    // Int.MAX_VALUE - 1, drawn from a fresh Random each time.
                                    // Nothing here checks it against ids already in the list.
                                    nLanguage.id = Random().nextInt(Int.MAX_VALUE)
                                    nLanguage.languageId = languageId
                                    // Level ids 5 and 6 set isNative; any other level leaves
                                    // isNative at the entity's default.
                                    when (levelId) {
                                        5 -> nLanguage.isNative = true
                                        6 -> nLanguage.isNative = true
                                    }
                                    nLanguage.destroy = false
                                    nLanguage.level = levelId
                                    nLanguage.isAddedByUser = true
                                    cache.user.nativeLanguages.add(nLanguage)
                                }

                                // The edited cache is written back before the model is asked for
                                // languages, so the list shown next already contains the added or
                                // revived entry.
                                ProfileCachePref.putProfile(cache)
                                val languages = coreInvoke.languages()
                                (invoke.view as NativeLanguageFragment).showLanguages(languages)
                            } else {
                                Toast.makeText((invoke.view as NativeLanguageFragment).context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    // The !! throws NullPointerException when the intent has no LANGUAGE_INFO
                    // extra. Bundle.getInt yields 0 for an absent key, so dataExtras is null only
                    // when the intent has no extras bundle at all.
                    3003 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            dataExtras?.let {
                                // Replaces the old language id with the selected one, with the
                                // selected id narrowed from Long to Int.
                                fragment.presenter.replaceNativeLanguage(selectedLang.idAsLong.toInt(), it)
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                    // Same as 3003, except that a null extras bundle is passed on as old language
                    // id 0 instead of skipping the replace.
                    1001 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            fragment.presenter.replaceNativeLanguage(selectedLang.idAsLong.toInt(), dataExtras ?: 0)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                            (fragment.activity as ProfileEditActivity).isDirty = true
                        }
                    }
                }
            }
            // The owner must be an EditIxbeVoFragment. Unlike the 26 branch, nothing here sets
            // isDirty on the activity; only shouldProfileUpdate is set.
            !in listOf(11, 17) -> {
                val fragment = owner as EditIxbeVoFragment
                val result = o as ActivityResult
                val tag = EditIxbeVoFragment.TAG

                if (result.data == null) return
                val rc = result.resultCode
                val data = result.data

                when (fragment.requestCode) {
                    // Same flow as request code 5005 above, applied to the cached profile's
                    // studyLanguages list.
                    6006 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            // Extras default to -1 here rather than 0, so a missing extra passes
                            // the non-zero check below and only an explicit 0 reaches the error
                            // toast.
                            val languageId = data!!.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val levelId = data.getLongExtra("LEVEL_ID", -1).toInt()
                            val coreInvoke = invoke.model as StudyLanguagesModel

                            if (languageId != 0 && levelId != 0) {
                                val cache = ProfileCachePref.cachedProfile
                                val deletedLanguageByLanguageId = cache.user.studyLanguages.find { it.id != null && it.languageId == languageId && it.destroy }

                                if (deletedLanguageByLanguageId != null) {
                                    deletedLanguageByLanguageId.destroy = false
                                } else {
                                    // Builds the new study-language entry in one constructor call
                                    // with a random id, the picked language and level, and three
                                    // fixed boolean flags.
                                    cache.user.studyLanguages.add(ProfileLanguageEntity(Random().nextInt(Int.MAX_VALUE), languageId, levelId, false, true, false))
                                }

                                ProfileCachePref.putProfile(cache)
                                val languages = coreInvoke.languages()
                                (invoke.view as EditIxbeVoFragment).showLanguages(languages)
                            } else {
                                Toast.makeText((invoke.view as EditIxbeVoFragment).context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    // Updates an existing entry's level through the presenter; request code 8008
                    // below is handled identically.
                    1002 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", -1)
                            val languageId = data.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", -1).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", -1).toInt()

                            invoke.updateIxbeVoLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    // As with 3003, the replace is skipped only when the intent carries no extras
                    // bundle.
                    4004 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            dataExtras?.let {
                                fragment.presenter.replaceIxbeVo(selectedLang.idAsLong.toInt(), it)
                            }

                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    8008 -> {
                        if (rc == -1) {
                            val invoke = fragment.presenter
                            val id = data!!.getLongExtra("ID", -1)
                            val languageId = data.getLongExtra("LANGUAGE_ID", -1).toInt()
                            val newLevelId = data.getLongExtra("NEW_LEVEL_ID", -1).toInt()
                            val oldLevelId = data.getLongExtra("OLD_LEVEL_ID", -1).toInt()

                            invoke.updateIxbeVoLevel(languageId, newLevelId, id)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                    // As with 1001, a missing extras bundle becomes old language id 0.
                    2002 -> {
                        if (rc == -1) {
                            val selectedLang = IntentCompat.getParcelableExtra(data!!, "LANGUAGE_INFO", LanguageInfo::class.java)!!
                            val dataExtras = data.extras?.getInt("oldLanguageId")

                            fragment.presenter.replaceIxbeVo(selectedLang.idAsLong.toInt(), dataExtras ?: 0)
                            (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true
                        }
                    }
                }
            }

            // Applies a country picked in another activity to the cached profile and to the
            // fragment's profile argument.
            11 -> {
                val fragment = owner as CountryEditFragment
                val profileLazy = fragment.profileLazy
                val result = o as ActivityResult
                val tag = CountryEditFragment.TAG

                // shouldProfileUpdate is set as soon as the result is OK, before the data is
                // checked, so the error-toast paths below also leave it set. A non-OK result does
                // nothing.
                if (result.resultCode == -1) {
                    val data = result.data

                    (fragment.activity as ProfileEditActivity).shouldProfileUpdate = true

                    if (data != null) {
                        val newCountryId = data.getStringExtra("countryId")

                        if (newCountryId != null) {
                            // The countryId extra arrives as a String. toInt throws
                            // NumberFormatException if it is not a decimal integer, and that
                            // exception is not caught here.
                            val newId = newCountryId.toInt()
                            val viewModel = fragment.viewModel
                            viewModel.e
                            // The cache is updated and saved first, then its countryId is passed
                            // on to the view model.
                            val cache = ProfileCachePref.cachedProfile
                            cache.countryId = newId
                            ProfileCachePref.putProfile(cache)
                            viewModel.r(cache.countryId)
                            (profileLazy.value as ProfileEntity).countryId = newId
                            // Writes the edited profile back into the fragment's arguments under
                            // "profile", so a later read of that argument sees the new country id.
                            fragment.requireArguments().putParcelable("profile", (profileLazy.value as ProfileEntity))
                        } else {
                            AbstractAppHelper.showToast(R.string.error_common_message, fragment.requireContext())
                        }
                    } else {
                        AbstractAppHelper.showToast(R.string.error_common_message, fragment.requireContext())
                    }
                }
            }
            // Handles the answer to the notification permission request; o is the granted flag.
            17 -> {
                val fragment = owner as HomeFragment
                val isGranted = o as Boolean

                // The state is read once, so every event below logs the descriptionDisplayedCount
                // from before any update made here.
                val cache = UserPref.permissionCheckState
                // The request event is logged on every answer, before the granted or denied event.
                ViewUtils.logNotificationEvent(NotificationEvent.RequestNotification, cache.descriptionDisplayedCount)

                // Granting sets both flags true, whatever they held before.
                if (isGranted) {
                    UserPref.putPermissionCheckState(cache.copy(canDisplayDescription = true, canRequestNotificationPermission = true))
                    ViewUtils.logNotificationEvent(NotificationEvent.AuthorizedNotification, cache.descriptionDisplayedCount)
                } else {
                    // Below API 33 a denial changes no state and logs no second event.
                    // POST_NOTIFICATIONS only exists as a runtime permission from that level on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // If a rationale should be shown, the user can still be asked again, so
                        // asking stays allowed but the description is switched off. Otherwise the
                        // system will not show the prompt again, so asking is switched off.
                        val isRationaleNeed = fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                        if (isRationaleNeed) {
                            UserPref.putPermissionCheckState(cache.copy(canDisplayDescription = false, canRequestNotificationPermission = true))
                            ViewUtils.logNotificationEvent(NotificationEvent.UnauthorizedNotification, cache.descriptionDisplayedCount)
                        } else {
                            UserPref.putPermissionCheckState(cache.copy(canRequestNotificationPermission = false))
                            ViewUtils.logNotificationEvent(NotificationEvent.NotSelectedNotification, cache.descriptionDisplayedCount)
                        }
                    }
                }

                // Runs after every branch, granted or denied and on any API level.
                fragment.proceedToNextStep(isPermissionAlreadyActiveStep = false)
            }
        }
    }

    /**
     * Delivers the PlayerUpdate held as owner to the controller passed in. The forward method
     * below calls this through its owner.
     */
    override fun accept(o: Any?) {
        val update = owner as PlayerUpdate
        (o as Controller).receive(update)
    }

    /**
     * The task's outcome is ignored; only kind matters. Kind 0 releases the wake lock tied to the
     * intent, and kind 1 completes the request's completion source with null. trySetResult does
     * not throw if that source is already complete.
     */
    override fun onComplete(it: Task<Any>) {
        when (kind) {
            0 -> WakeLockHelper.release(owner as Intent)
            // Every kind other than 0 and 1 cancels the scheduled future without interrupting it
            // if it is already running.
            1 -> (owner as ServiceRequest).completion.trySetResult(null)
            else -> (owner as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * Kind 24 trims bitmap sides through the captured rule; every other kind caps both sides at
     * the resizer's maxDimension.
     */
    override fun apply(o: Any?): Any {
        when (kind) {
            24 -> {
                val transform = owner as CapturingFunction
                val imageBitmap = o as Bitmap
                val imageHeight = imageBitmap.height
                val imageWidth = imageBitmap.width
                val innerAdapter = transform.target as DimensionRule

                // Only the larger side decides whether any trimming happens. For example, if isOdd
                // holds for 1921 and for 1081, a 1921 by 1081 bitmap becomes 1920 by 1080. If it
                // does not hold for the larger side, the bitmap is returned unchanged even when
                // the smaller side would pass.
                val forcedDimension = max(imageHeight, imageWidth)

                if (innerAdapter.isOdd(forcedDimension)) {
                    val scaledHeight = if (innerAdapter.isOdd(imageHeight)) imageHeight - 1 else imageHeight
                    val scaledWidth = if (innerAdapter.isOdd(imageWidth)) imageWidth - 1 else imageWidth
                    val scaledBitmap = Bitmap.createScaledBitmap(imageBitmap, scaledWidth, scaledHeight, true)

                    // On API 31 and up the scaled bitmap is turned into an immutable shared-memory
                    // bitmap through asShared. An untrimmed input is returned as it came, without
                    // this conversion.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        scaledBitmap.asShared()
                    } else {
                        scaledBitmap
                    }
                }

                return imageBitmap
            }
            else -> {
                val resizer = owner as ImageResizer
                var imageBitmap = o as Bitmap
                val constantImageDimension = resizer.maxDimension

                // A bitmap already within the limit on both sides is not scaled, but it is still
                // converted to a shared bitmap below on API 31 and up.
                if (imageBitmap.width > constantImageDimension || imageBitmap.height > constantImageDimension) {
                    val width: Int = imageBitmap.width
                    val height: Int = imageBitmap.height

                    // Fit the larger side into the limit while keeping the aspect ratio
                    val scalingRatio = min(constantImageDimension.toFloat() / width, constantImageDimension.toFloat() / height)
                    // Truncating toInt can drop a pixel. For example, with a limit of 1024 a 4000
                    // by 3000 bitmap gives a ratio of min(0.256, 0.3413) = 0.256 and becomes 1024
                    // by 768.
                    val scaledWidth: Int = (width * scalingRatio).toInt()
                    val scaledHeight: Int = (height * scalingRatio).toInt()

                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, scaledWidth, scaledHeight, true)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    imageBitmap = imageBitmap.asShared()
                }

                return imageBitmap
            }
        }
    }

    /**
     * Converts a time in microseconds to a sample index and clamps it to 0 through totalSamples -
     * 1. For example, 500000 microseconds at 44100 samples per second gives 22050. The
     * multiplication runs before the division, so the product must fit in a Long.
     */
    override fun scale(l1: Long): Long {
        val metadata = owner as StreamMetadata
        return MediaMath.clamp(l1 * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * The list passed as the second argument is transformed through ListTransforms with the
     * combiner's mapper and the first argument captured together in a kind-13 CapturingFunction. A
     * second argument that is not a List throws ClassCastException.
     */
    override fun combine(o: Any?, o1: Any?): Any {
        val combiner = owner as Combiner
        val p1 = o1 as List<*>

        return ListTransforms.transform(p1, CapturingFunction(combiner.mapper, o, 13))
    }

    @Throws(RemoteException::class)
    override fun dispatch(t: ControllerCallback, i1: Int) {
        // Kind 18, set by the secondary constructor, sends a ResultPayload. Every other kind
        // treats the owner as a PlayerEvent, so a mismatched owner throws ClassCastException.
        when (kind) {
            18 -> t.sendResult(i1, owner as ResultPayload)
            else -> t.sendValue(i1, owner as PlayerEvent)
        }
    }

    /**
     * Kind 28 calls hide on the hint view held as owner; every other kind passes the owner to
     * FloatingProvideAnswerView.hide.
     */
    override fun run() {
        when (kind) {
            28 -> (owner as FloatingHintView).hide()
            else -> FloatingProvideAnswerView.hide(owner as FloatingProvideAnswerView)
        }
    }

    /**
     * The ControllerRef is ignored. The controller goes to the owner's accept, which for an
     * instance of this class casts its own owner to PlayerUpdate.
     */
    override fun forward(x: Controller, u: ControllerRef) {
        (owner as ValueConsumer).accept(x)
    }

    /**
     * Kind 21 works only on a session that is not yet released and always returns the empty done
     * future. Every other kind replaces the session's items with the single entry held as owner
     * and returns the future from setItems.
     */
    override fun process(e0: SessionImpl, u: ControllerRef, i1: Int): Any {
        when (kind) {
            21 -> {
                val forwarder = owner as ControllerForwarder
                if (!e0.isReleased()) {
                    // prepare runs before the controller is forwarded, and the result is sent only
                    // after the forward returns, so the forwarded work is done before the result
                    // goes out.
                    e0.prepare()
                    forwarder.forward(e0.controller, u)
                    SessionTasks.send(e0, u, i1, ResultSupplier(0))
                }
                return DoneFuture.EMPTY
            }
            else -> {
                val entry = owner as MediaEntry
                // Start index -1 and position TIMEOUT_UNSET are passed to setItems in place of an
                // explicit starting item and position.
                return e0.setItems(u, ListFactory.singleton(entry), -1, TIMEOUT_UNSET)
            }
        }
    }


    override fun schedule(l1: Long, u: ParsedBytes) {
        when (kind) {
            // Kind 12 uses consume and every other kind uses consumeRaw; both write to the
            // reader's outputs at time l1.
            12 -> CaptionReader.consume(l1, u, (owner as CaptionStreamReader).outputs)
            else -> CaptionReader.consumeRaw(l1, u, (owner as CaptionStreamReader).outputs)
        }
    }


    override fun create(): Any? {
        when (kind) {
            // Kind 15 calls the captured no-argument constructor. Any other kind allocates the
            // class held as owner through Allocator.
            15 -> {
                val constructor = owner as java.lang.reflect.Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: java.lang.InstantiationException) {
                    throw java.lang.RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    // For InvocationTargetException, the exception thrown by the constructor
                    // itself becomes the cause, not the reflection wrapper.
                    throw java.lang.RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e.cause)
                } catch (e: java.lang.IllegalAccessException) {
                    throw java.lang.RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }

            }
            else -> {
                val rawType = owner as Class<*>

                try {
                    // Any Exception from the allocator is rethrown as a RuntimeException that
                    // names the type.
                    return Allocator.instance.allocate(rawType)
                } catch (e: java.lang.Exception) {
                    throw java.lang.RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator"
                            + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Reads every row of log_event_dropped in one transaction and returns the
            // HealthMetrics that CursorReader builds from them.
            4 -> {
                val store = owner as EventDatabase
                // A fresh holder and an empty map are passed to the kind-11 CursorReader to
                // collect drop counts while the cursor is read.
                val initialState = StateHolder(26, false)
                initialState.primary = null
                initialState.secondary = ArrayList<Any?>()
                initialState.tertiary = null
                initialState.label = ""

                val droppedByLogSource = HashMap<Any?, Any?>()
                val dropEventsByTransportCursorQuery = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                val dropEventsByTransportKey = arrayOf<String>()

                val database = store.openDatabase()
                database.beginTransaction()
                val loadedMetrics = try {
                    val loaded = EventDatabase.readCursor(
                        database.rawQuery(dropEventsByTransportCursorQuery, dropEventsByTransportKey),
                        CursorReader(store, droppedByLogSource, initialState, 11)
                    ) as HealthMetrics
                    // The transaction is marked successful only after the read returns. If the
                    // read throws, endTransaction in the finally block ends it without that mark
                    // and the exception propagates.
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }

                return loadedMetrics
            }
            // Deletes events older than maxEventAge and first records them as dropped, per
            // transport, with reason MESSAGE_TOO_OLD.
            5 -> {
                val store = owner as EventDatabase
                // For example, with now at 10000000 ms and maxEventAge at 7000000 ms the threshold
                // is 3000000, and every event stamped below it is counted and deleted.
                val withEventsOlderThanThreshold: Long = store.clock.now() - store.config.maxEventAge

                val database = store.openDatabase()
                database.beginTransaction()
                val deletedCount = try {
                    val trackedDroppedMessagesCountThreshold = arrayOf<String>(withEventsOlderThanThreshold.toString())
                    // The count and the delete use the same threshold argument inside one
                    // transaction, so the recorded drop counts match the rows removed.
                    val c: Cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", trackedDroppedMessagesCountThreshold)
                    try {
                        while (c.moveToNext()) {
                            val messagesDroppedCount: Int = c.getInt(0)
                            val transport: String? = c.getString(1)

                            store.recordDroppedEvents(messagesDroppedCount, DropReason.MESSAGE_TOO_OLD, transport)
                        }
                    } finally {
                        // The cursor is closed in a finally block, so it is released even if
                        // recordDroppedEvents throws, before the delete runs.
                        c.close()
                    }

                    val deleted = database.delete("events", "timestamp_ms < ?", trackedDroppedMessagesCountThreshold)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }

                // Returns the number of deleted rows as reported by database.delete.
                return deletedCount
            }
            // Clears every recorded drop and stamps last_metrics_upload_ms with the current clock
            // time, in one transaction. It returns null like the last branch.
            6 -> {
                val store = (owner as MetricsUploader).metricsStore as EventDatabase

                val database = store.openDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // The holder's primary must be the EventDatabase and its secondary the
                // UploadScheduler. Each event context the kind-2 query returns is scheduled with
                // the arguments 1 and false.
                val state = owner as StateHolder

                for (context in (state.primary as EventDatabase).runInTransaction(ContextQuery(2)) as Iterable<EventContext>) {
                    (state.secondary as UploadScheduler).schedule(context, 1, false)
                }
            }
        }
        return null
    }


    companion object {
        /**
         * Equals Long.MIN_VALUE + 1; it is passed to setItems as the start position.
         */
        private const val TIMEOUT_UNSET = -9223372036854775807L
    }
}
