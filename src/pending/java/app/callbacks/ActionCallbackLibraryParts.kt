/*
 * Acts as many unrelated callbacks at once, keeping only an int kind and an Any target fixed at
 * construction. Every method casts target to the type it expects, and the methods with several
 * cases pick the branch from kind, so a kind paired with the wrong target fails with
 * ClassCastException. handleResult carries most of the logic: it edits the cached profile after
 * the interested-country (kind 6) and home-country (kind 7) pickers return, forwards kind 8 to the
 * Facebook launcher, and records the notification-permission outcome for HomeFragment for any
 * other kind. Most other methods forward target to a single listener or helper.
 */
package app.callbacks

// Library parts of the R8-merged ActionCallback, moved here as they stood in ActionCallback: its
// supertypes (ConstantFunction0, AnimationListener, MenuListener, ActivityResultCallback,
// LoginClient.OnCompletedListener, ImageRequest.Callback, ResultHandler, ResultConsumer,
// StateListener, EventListener, ProgressListener, ActionRunnable), its ShareTarget and tracking
// constructors and the members below. No own file passes their kinds (Facebook login, Firebase,
// window-insets and media internals under obfuscated names, and the activity-result lambdas of
// other versions of the country and notification screens, which are built with their own). This
// file stays out of the build.

import android.Manifest
import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import app.animation.AnimationListener
import app.codec.ProgressListener
import app.codec.ResultConsumer
import billing.ToastHelper
import app.feed.FeedFragment
import app.funnel.FunnelEvent
import app.languageselector.InterestedCountryFragment
import app.languageselector.YourCountryFragment
import app.feed3.HomeFragment
import app.ui.showToast
import actions.ActionRunnable
import app.answer2.ConstantFunction0
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.FBLoginSSOLauncher
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.common.util.concurrent.c0_2
import com.google.android.gms.internal.measurement.a_2
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileCountryEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import com.bratetra.alrovio.util.customView.FloatingHintView
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView
import executors.ViewUtils
import results.ActivityResultCallback
import java.util.Random
import items.MediaInfo
import items.PlayerParams
import items.ProfileItem
import items.PromoItem
import items.ResultItem
import app.signup.SignUpEvent
import items.SharedCounter
import items.TicketBoostParams
import items.TrackInfo
import sharing.ShareItem
import viewcompat.MenuListener
import viewcompat.WindowInsetsCompat
import remote.ResultHandler
import remote.StateListener
import remote.EventListener
import remote.RemoteCallbacks
import remote.ShareTarget
import remote.ResultPayload
import remote.CallState
import remote.ServiceRequest
import remote.ClientHandle
import remote.RequestHelper
import app.billing.CameraSessionHolder
import app.billing.MediaRequest
import tracking.TrackingSession
import tracking.TrackingState
import insets.InsetsHolder
import insets.InsetGroup
import geometry.InsetRect
import modules.ModuleUtils
import scheduling.Scheduler

/**
 * kind selects the branch inside each method that has several cases. Methods with one body ignore
 * it and only cast target.
 */
internal class ActionCallbackLibraryParts(@JvmField val kind: Int, @JvmField val target: Any) {

    /**
     * Fixes kind at 11, the value dispatchResult checks before passing target to putTarget.
     */
    constructor(target: ShareTarget) : this(11, target) { }

    /**
     * The TrackingSession argument is not stored; like the two-argument constructor below, this
     * one keeps only kind and target.
     */
    constructor(tracking: TrackingSession, target: Any, kind: Int) : this(kind, target)
    constructor(target: Any, kind: Int) : this(kind, target)

    /**
     * Nothing is refreshed while feedInfo is null; otherwise its feedId and kind go to the view
     * model.
     */
    override fun refreshFeedInfo() {
        (target as FeedFragment).run { feedInfo?.let { feedViewModel.updateFeed(it.feedId, it.kind) } }
    }

    /**
     * Kind 11 stores target as a ShareTarget at index i; any other kind assumes target is a
     * SignUpEvent.
     */
    override fun dispatchResult(u: ResultPayload, i: Int) {
        when (kind) {
            11 -> u.putTarget(i, target as ShareTarget)
            else -> u.putSignUp(i, target as SignUpEvent)
        }
    }

    override fun accept(o: Any?) = (o as RemoteCallbacks).applyTo(target as SharedCounter)

    override fun handleResult(o: Any?) {
        when (kind) {
            // Kind 6 handles the interested-country picker, and only on RESULT_OK. Position 2004
            // replaces oldCountryId with countryId; position 2005 restores or adds countryId.
            6 -> {
                val f = target as InterestedCountryFragment
                val result = o as ActivityResult
                val intent = result.data
                if (result.resultCode == Activity.RESULT_OK) {
                    when (f.selectedPosition) {
                        2004 -> {
                            if (intent != null) {
                                val presenter = f.presenter
                                // Both extras read as -1 when they are absent from the intent.
                                val countryId = intent.getLongExtra("countryId", -1L)
                                val oldCountryId = intent.getLongExtra("oldCountryId", -1L)
                                val pair = presenter.first
                                for (interestedCountry in pair.getInterestedCountries2()) {
                                    // Every entry of presenter.first holding oldCountryId is
                                    // processed, and each pass reloads the cached profile.
                                    if (interestedCountry.countryId != null && interestedCountry.countryId!!.toLong() == oldCountryId) {
                                        val masterId = interestedCountry.id?.toLong()
                                        val countryIdInt = countryId.toInt()
                                        val oldCountryIdInt = oldCountryId.toInt()

                                        // Look up the removed, the kept and the unsaved entry for this country
                                        val profile = ProfileCachePref.getCachedProfile()
                                        val found = profile.user.interestedCountries
                                        var e: ProfileCountryEntity? = null
                                        // e is the saved entry with this id that is marked
                                        // destroy, t the same entry still kept, and u an unsaved
                                        // entry (id null) still holding the old country.
                                        for (x in found) { if (x.id == masterId?.toInt() && x.destroy) { e = x; break } }
                                        var t: ProfileCountryEntity? = null
                                        for (x in found) { if (x.id == masterId?.toInt() && !x.destroy) { t = x; break } }
                                        var u: ProfileCountryEntity? = null
                                        for (x in found) { if (x.id == null && !x.destroy && x.countryId == oldCountryIdInt) { u = x; break } }
                                        // The first match wins. Reviving e by clearing destroy
                                        // leaves its country unchanged; otherwise t gets the new
                                        // country; u is changed only when masterId is exactly 0.
                                        // Each case writes the whole profile back. Example:
                                        // masterId 12 with {id 12, destroy true} only revives that
                                        // entry.
                                        if (masterId != null && e != null) {
                                            e.destroy = false
                                            ProfileCachePref.putProfile(profile)
                                        } else {
                                            if (masterId != null && t != null) {
                                                t.countryId = countryIdInt
                                                ProfileCachePref.putProfile(profile)
                                            } else {
                                                if (masterId != null && masterId == 0L && u != null) {
                                                    u.countryId = countryIdInt
                                                    ProfileCachePref.putProfile(profile)
                                                }
                                            }
                                        }
                                        // The view is refreshed from presenter.first's list, not
                                        // from the cached profile just written.
                                        presenter.view.updateInterestedCountries(pair.getInterestedCountries2())
                                    }
                                }
                            }
                            (f.activity as ProfileEditActivity).isEdited = true
                        }
                        2005 -> {
                            if (intent != null) {
                                val presenter = f.presenter
                                val countryId = intent.getLongExtra("countryId", -1L)
                                val pair = presenter.first
                                // A missing countryId extra (-1) shows the common error toast and
                                // leaves the cache untouched.
                                if (countryId != -1L) {
                                    val countryIdInt = countryId.toInt()
                                    val profile = ProfileCachePref.getCachedProfile()
                                    val found = profile.user.interestedCountries
                                    var matched: ProfileCountryEntity? = null
                                    // A saved entry for this country marked destroy is revived.
                                    // The second search below uses the same test, so specific is
                                    // that same entry.
                                    for (x in found) { if (x.id != null && x.countryId == countryIdInt && x.destroy) { matched = x; break } }
                                    if (matched != null) {
                                        var specific: ProfileCountryEntity? = null
                                        for (x in found) { if (x.id != null && x.countryId == countryIdInt && x.destroy) { specific = x; break } }
                                        specific?.destroy = false
                                    } else {
                                        // Otherwise a new entry is appended whose random id lies
                                        // in 0..2147483646; no check against existing ids is made.
                                        val newCountry = ProfileCountryEntity(Random().nextInt(Int.MAX_VALUE), countryIdInt, true, false)
                                        found.add(newCountry)
                                    }
                                    ProfileCachePref.putProfile(profile)
                                    presenter.view.updateInterestedCountries(pair.getInterestedCountries2())
                                } else {
                                    Toast.makeText(presenter.view.context, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                                }
                            }
                            (f.activity as ProfileEditActivity).isEdited = true
                        }
                    }
                }
            }
            // Kind 7 handles the home-country picker. isEdited is set on any RESULT_OK, even when
            // the country extra is missing.
            7 -> {
                val f = target as YourCountryFragment
                val lazy = f.profileLazy
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    (f.activity as ProfileEditActivity).isEdited = true
                    if (intent != null) {
                        val countryIdStr = intent.getStringExtra("countryId")
                        if (countryIdStr != null) {
                            // A non-numeric countryId string throws NumberFormatException, which
                            // is not caught here.
                            val countryIdInt = Integer.parseInt(countryIdStr)
                            val presenter = f.presenter
                            val profile = ProfileCachePref.getCachedProfile()
                            profile.countryId = countryIdInt
                            ProfileCachePref.putProfile(profile)
                            // The presenter page follows the saved country. The lazily held
                            // profile gets the same id and is put back into the fragment's
                            // arguments under "profile".
                            presenter.setPageIndex(profile.countryId)
                            lazy.value.countryId = countryIdInt
                            f.requireArguments().putParcelable("profile", lazy.value)
                        } else {
                            f.showToast(R.string.error_common_message)
                        }
                    } else {
                        f.showToast(R.string.error_common_message)
                    }
                }
            }
            8 -> FBLoginSSOLauncher.a(target as FBLoginSSOLauncher, o as ActivityResult)
            else -> {
                // For any other kind, o is the notification-permission result, and the request is
                // logged first. A grant marks the permission granted and requested. A denial on
                // API 33+ with a rationale marks it requested but not granted. A denial without a
                // rationale clears isRequested. Below API 33 a denial changes nothing. Loading
                // restarts in every case.
                val f = target as HomeFragment
                val isGranted = o as Boolean
                val state = UserPref.getCurrentPermissionCheckState()
                ViewUtils.logFunnelEvent(FunnelEvent.RequestNotification, state.descriptionDisplayedCount)
                if (isGranted) {
                    UserPref.putPermissionCheckState(state.copy(isGranted = true, isRequested = true))
                    ViewUtils.logFunnelEvent(FunnelEvent.AuthorizedNotification, state.descriptionDisplayedCount)
                } else if (Build.VERSION.SDK_INT >= 33) {
                    if (f.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        UserPref.putPermissionCheckState(state.copy(isGranted = false, isRequested = true))
                        ViewUtils.logFunnelEvent(FunnelEvent.UnauthorizedNotification, state.descriptionDisplayedCount)
                    } else {
                        UserPref.putPermissionCheckState(state.copy(isRequested = false))
                        ViewUtils.logFunnelEvent(FunnelEvent.NotSelectedNotification, state.descriptionDisplayedCount)
                    }
                }
                f.restartLoading(false)
            }
        }
    }

    override fun handleRequest(i0: ServiceRequest, v: ClientHandle, i: Int): Any {
        when (kind) {
            // For kind 14 an unfinished request is cancelled, its callbacks go to the listener,
            // and the task is rerun with CallState(0). c0_2.e is returned whether or not the
            // request was already done.
            14 -> {
                val listener = target as EventListener
                if (!i0.isDone) {
                    i0.cancelNow()
                    listener.consume(i0.callbacks, v)
                    RequestHelper.runTask(i0, v, i, CallState(0))
                }
                return c0_2.e
            }
            else -> return i0.submit(v, Scheduler.singletonOf(target as ResultItem), -1, Long.MIN_VALUE + 1)
        }
    }

    /**
     * Both branches read target's outputs; kind 0 uses consumePrimary and any other kind
     * consumeSecondary.
     */
    override fun dispatchTimeout(l: Long, t: ToastHelper) {
        when (kind) {
            0 -> ModuleUtils.consumePrimary(l, t, (target as OutputHolder).outputs)
            else -> ModuleUtils.consumeSecondary(l, t, (target as OutputHolder).outputs)
        }
    }

    override fun consume(o2: RemoteCallbacks, v: ClientHandle) = (target as ResultConsumer).accept(o2)

    /**
     * Takes the per-side maximum of the two inset types, once for visible insets and once ignoring
     * visibility. Only when either result differs from the stored pair are both stored and the
     * groups scanned; unchanged or all-empty groups return d2 as given.
     */
    override fun onWindowInsets(v: View, d2: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsHolder
        val groups = holder.groups
        val insets = d2.impl
        val visibleMax = InsetRect.max(insets.getInsets(519), insets.getInsets(64))
        val ignoringVisibilityMax = InsetRect.max(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64))
        if (visibleMax != holder.lastInsets || ignoringVisibilityMax != holder.lastIgnoringVisibilityInsets) {
            holder.lastInsets = visibleMax
            holder.lastIgnoringVisibilityInsets = ignoringVisibilityMax
            for (index in groups.size - 1 downTo 0) {
                val items = (groups[index] as InsetGroup).items
                val last = items.size - 1
                // Fails on the first non-empty group, scanning from the end
                if (last >= 0) {
                    throw a_2.e(last, items)
                }
            }
        }
        return d2
    }

    /**
     * Kinds 18 to 23 pass target to the matching TicketBoostParams callback, with kind 22 taking
     * the media info from the camera session. Kind 26 sets playerParams. Any other kind adds the
     * MediaRequest counts: totals 5 and 2 plus counts 3 and 1 become 8 and 3.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            18 -> (o as TicketBoostParams).onMediaInfoChanged(target as MediaInfo)
            19 -> (o as TicketBoostParams).onTrackInfoChanged(target as TrackInfo)
            20 -> (o as TicketBoostParams).onProfileItemChanged(target as ProfileItem)
            21 -> (o as TicketBoostParams).onShareItemChanged(target as ShareItem)
            22 -> (o as TicketBoostParams).onMediaInfoChanged((target as CameraSessionHolder).session.mediaInfo)
            23 -> (o as TicketBoostParams).onPromoItemChanged(target as PromoItem)
            26 -> (o as TrackingState).playerParams = target as PlayerParams
            else -> { val trackingState = o as TrackingState; val mediaRequest = target as MediaRequest; trackingState.primaryTotal = trackingState.primaryTotal + mediaRequest.primaryCount; trackingState.secondaryTotal = trackingState.secondaryTotal + mediaRequest.secondaryCount }
        }
    }

    override fun onCompleted(response: ImageResponse) = ProfilePictureView.a(target as ProfilePictureView, response)

    /**
     * Kind 28 hides a FloatingHintView; any other kind hides a FloatingProvideAnswerView through
     * hideWithAnimation.
     */
    override fun run() {
        when (kind) {
            28 -> (target as FloatingHintView).hide()
            else -> FloatingProvideAnswerView.hideWithAnimation(target as FloatingProvideAnswerView)
        }
    }

    override fun onCompleted(result: LoginClient.Result) = LoginFragment.p0(target as LoginFragment, result)
}
