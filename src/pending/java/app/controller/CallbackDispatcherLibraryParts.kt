/*
 * Routes several callback interfaces through one object that holds a target and a kind. Each
 * override casts target to the type its interface needs and forwards the call. invoke and
 * onActivityResult also switch on kind to choose the listener method. A second class does the same
 * for a pull-to-refresh listener and an RxJava single subscription: it restarts a question feed's
 * paging and records in preferences that the country-requirement dialog was shown. Every member
 * depends on target matching how the object was built, and a mismatched target fails at its cast.
 */
package app.controller

import accessibility.ViewCommand
import actions.DeferredAction
import analytics.EventContext
import analytics.MetricsListener
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.AppContextHolder
import captions.CaptionGroup
import collect.FrozenList
import collect.Lists
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.FBLoginSSOLauncher
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.bratetra.alrovio.data.preference.UserPref
import common.ValueFunction
import app.tormemex.ContactSettingFragment
import emitter.ResultEmitter
import events.QuestionFeedEvents
import futures.Completer
import futures.FutureResolver
import graphics.EdgeInsets
import app.feed.FeedViewModel
import home.HomeFragment
import insetsstate.InsetsGroup
import insetsstate.InsetsTracker
import io.TemplateSelectFragment
import io.reactivex.rxjava3.core.SingleOnSubscribe
import jobs.JobFilter
import jobs.UserJobDTO
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import player.AudioSettings
import player.MediaInfo
import player.PlaybackError
import player.PlaybackSettings
import player.PlayerListener
import player.TrackGroup
import player.TrackList
import result.ActivityResultCallback
import result.CastErrors
import app.activitylist.RefreshListener
import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import trackselection.TrackSelectionConfig
import ui.binding.BranchLambda
import app.question2.UnansweredFeedFragment
import ui.questions.QuestionsLoadJob
import ui.questions.RefreshingState
import app.unfolded.feed.UnfoldedFeedFragment
import util.ListenerEvent
import util.TextChecks
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import java.io.Serializable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import com.bratetra.alrovio.AppController
import androidx.activity.result.ActivityResultCallback as AndroidxActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Library code that R8 merged into [CallbackDispatcher]: a job filter, ExoPlayer track infos,
 * Material's bottom-sheet drag handle, the coroutine future adapter, the Cast player listeners,
 * window insets, Facebook login and profile picture callbacks (with the Facebook SSO result, kind
 * 11) and the constructor that takes an analytics EventContext. No own file constructs these kinds
 * or calls these members; they are moved here as they stand and stay out of the build.
 */
internal class CallbackDispatcherLibraryParts(@JvmField val target: Any?, @JvmField val kind: Int) {
    /**
     * The EventContext is not stored; the object keeps only target and kind.
     */
    constructor(eventContext: EventContext?, target: Any?, kind: Int) : this(target, kind)

    /**
     * Works as a filter step. A null entry yields null, and so does an entry whose label
     * TextChecks.isRestricted flags while the filter's flags include bit 1024. Any other entry
     * passes through unchanged. Example: flags 1024 with a restricted label gives null; flags 0
     * keeps the same entry.
     */
    public override fun apply(x: Any?): Any? {
        val target = target as JobFilter
        val it = x as UserJobDTO?
        if (it == null) return null
        if ((target.flags and 1024) != 0 && TextChecks.isRestricted(it.label)) {
            return null
        }
        return it
    }

    /**
     * Builds one TrackInfo per track in the group, pairing track i with values[i], so values must
     * hold at least group.length entries. A group of 3 tracks gives a frozen list of 3 infos that
     * share index and config.
     */
    public override fun createTrackInfos(index: Int, group: TrackGroup, values: IntArray): FrozenList {
        val config = target as TrackSelectionConfig
        val builder = Lists.builder()
        for (i2 in 0 until group.length) {
            builder.add(TrackInfo(index, group, i2, config, values[i2]))
        }
        return builder.build()
    }

    /**
     * The Boolean returned is whatever the drag handle returns from its expand-or-collapse
     * attempt.
     */
    public override fun perform(view: View): Boolean {
        return (target as BottomSheetDragHandleView).expandOrCollapseBottomSheetIfPossible()
    }

    /**
     * The completion handler fires when the Deferred finishes, whether it completes or is
     * cancelled, and gets the completer and the Deferred. The returned string serves only as a
     * label.
     */
    public override fun attachCompleter(address: Completer): Any {
        val data = target as Deferred<*>
        data.invokeOnCompletion(BranchLambda(address, data, 0))
        return "Deferred.asListenableFuture"
    }

    /**
     * Kinds 0 to 5 pass a changed value to a PlayerListener, and kind 8 stores an error on a
     * MetricsListener. Every other kind, such as 6, 7 or 9 and above, adds frame counts to a
     * MetricsListener. Kind 4 takes its media info from the target's owner, not from the target
     * itself.
     */
    public override fun invoke(data: Any?) {
        when (kind) {
            0 -> (data as PlayerListener).onMediaInfoChanged(target as MediaInfo)
            1 -> (data as PlayerListener).onTrackListChanged(target as TrackList)
            2 -> (data as PlayerListener).onAudioSettingsChanged(target as AudioSettings)
            3 -> (data as PlayerListener).onCaptions(target as CaptionGroup)
            4 -> (data as PlayerListener).onMediaInfoChanged((target as DeleteConfirmListener).owner.mediaInfo)
            5 -> (data as PlayerListener).onPlaybackSettingsChanged(target as PlaybackSettings)
            8 -> (data as MetricsListener).pendingError = target as PlaybackError
            else -> {
                // The counts are added, not assigned, so calls add up: two calls with 3 and then 2
                // dropped frames raise droppedFrames by 5.
                val t = target as CoroutineScopeLambda
                (data as MetricsListener).droppedFrames += t.droppedCount
                data.playedFrames += t.renderedCount
            }
        }
    }

    public override fun onApplyInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val tracker = target as InsetsTracker
        val groups = tracker.groups
        val impl = insets.impl
        // Combines the two inset type masks with EdgeInsets.max, once for the current insets and
        // once for the insets ignoring visibility.
        val systemInsets = EdgeInsets.max(impl.getInsets(519), impl.getInsets(64))
        val ignoringInsets = EdgeInsets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64))
        // Nothing happens unless one of the combined values differs from what the tracker last
        // stored, so repeated identical insets skip the group walk. The new values are stored
        // before the groups are walked.
        if (systemInsets != tracker.systemInsets || ignoringInsets != tracker.ignoringInsets) {
            tracker.systemInsets = systemInsets
            tracker.ignoringInsets = ignoringInsets
            // The groups are walked from the last one to the first.
            for (groupIndex in groups.size - 1 downTo 0) {
                val members = (groups[groupIndex] as InsetsGroup).members
                val last = members.size - 1
                // Any registered member here fails its cast.
                if (last >= 0) {
                    throw CastErrors.elementAt(last, members)
                }
            }
        }
        // The same insets object is returned, so nothing is consumed on the way to child views.
        return insets
    }

    /**
     * Both onCompleted overloads pass the result to the target as is, even when it is null.
     */
    public override fun onCompleted(r: LoginClient.Result?) {
        (target as LoginFragment).onLoginClientCompleted(r)
        return
    }

    public override fun onCompleted(r: ImageResponse?) {
        (target as ProfilePictureView).processResponse(r)
        return
    }

    // onActivityResult's case 11 (the rest stands in CallbackDispatcher.kt):
    fun onActivityResult(x: Any?) {
        // Only kind 11 is handled; any other kind returns without touching the target.
        when (kind) {
            11 -> {
                (target as FBLoginSSOLauncher).handleActivityResult(x as ActivityResult)
                return
            }
        }
    }
}

// CallbackDispatcher's roles that no own file reaches, moved as they stood: the
// SwipeRefreshLayout.OnRefreshListener (app.question2.UnansweredFeedFragment's refresh) and the
// SingleOnSubscribe (io.TemplateSelectFragment's country-requirement flag; io/TemplateSelectFragment
// is the twin nobody opens) supertypes with their bodies.
internal class CallbackDispatcherUnreachedParts(val kind: Int, val target: Any?) :
    SwipeRefreshLayout.OnRefreshListener, SingleOnSubscribe<Any> {
    /**
     * Restarts paging at page 0 and sets the refreshing state before the load job starts, so
     * observers see the refresh state before any new results arrive.
     */
    public override fun onRefresh() {
        val vm = (target as UnansweredFeedFragment).viewModel
        vm.page = 0
        vm.loadState.setValue(RefreshingState)
        // The load runs in a coroutine launched on the view model, so onRefresh returns right
        // away.
        vm.launch { QuestionsLoadJob(vm).load() }
        return
    }

    /**
     * Looks up the fragment tagged questionFeed and casts it to HomeFragment, so that feed must
     * already be added under the tag or the cast fails. The steps then run in order: push the
     * current user to its view model, signal a refresh, store the shown flag, and only then report
     * success with TRUE.
     */
    public override fun subscribe(subscriber: SingleEmitter<Any>) {
        val e: Fragment = target as TemplateSelectFragment
        val fragment = e.requireActivity().supportFragmentManager.findFragmentByTag("questionFeed")
        (fragment as HomeFragment).viewModel.updateUser(UserPref.user)
        QuestionFeedEvents.notifyRefresh()
        // Mode 0 is MODE_PRIVATE. apply writes to disk in the background, so the flag may reach
        // disk after onSuccess has run.
        AppController.instance.getSharedPreferences("PreferenceCountryQuestion", 0).edit()
            .putBoolean("countryRequirementDialogShownFlag", true).apply()
        subscriber.onSuccess(java.lang.Boolean.TRUE)
        return
    }
}
