/*
 * Routes callbacks from several unrelated interfaces through one class, choosing behaviour by the
 * constructor's kind value. Module creation, event dispatch and completion handling each switch on
 * kind, and any kind without its own case falls to a default branch rather than failing. Tab
 * titling, post-request creation and referrer handling ignore kind and act the same for every
 * instance. Nothing is stored but kind, so instances share no state and need no call order.
 */
package app.callbacks

import app.coroutines3.ResultListener
import app.codec.TimeoutPolicy
import events.EventDispatcher
import events.EventPayload
import events.EventSink
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.facebook.internal.InstallReferrerUtil
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import extras.FallbackModule
import formatting.Formatters
import org.json.JSONObject
import splashscreen.CoinTab
import splashscreen.TabTextBinder
import modules.ContentModule
import modules.ModuleProvider
import scheduling.Dispatcher

/**
 * Dispatches each callback by [kind].
 */
class CallbackRouter(@JvmField val kind: Int) :
    ModuleProvider, ResultListener, TabTextBinder, EventDispatcher,
    FacebookSdk.GraphRequestCreator, FeatureManager.Callback, InstallReferrerUtil.Callback {

    override fun setTabTitle(tab: CoinTab, position: Int) {
        // A position outside the enum's range, such as -1 or values().size, falls back to the
        // CREDIT title instead of throwing.
        val resource = CoinHistoryType.values().getOrNull(position)?.titleResId ?: CoinHistoryType.CREDIT.titleResId
        // Reading the text needs the tab's view, so a tab with no view throws rather than being
        // left untitled.
        tab.setText(tab.view?.resources?.getText(resource) ?: throw IllegalArgumentException("Tab not attached to a TabLayout"))
    }

    override fun createModules(): Array<out ContentModule?> {
        // Kinds 0 to 4 each build one fresh module per call; any other kind, such as 14 used by
        // dispatch, yields a FallbackModule.
        return when (kind) {
            0 -> arrayOf(ErrorReporter())
            1 -> arrayOf(DeleteStripesTask())
            2 -> arrayOf(ResetTask())
            3 -> arrayOf(DataState())
            4 -> arrayOf(ModuleInstance(1, Formatters.DEFAULT, TimeoutPolicy(0), GiftStepType(Dispatcher.DEFAULT)))
            else -> arrayOf(FallbackModule())
        }
    }

    override fun dispatch(r: EventSink, t: EventPayload, z: Boolean) {
        // The flag z is never read; only kinds 14 to 17 pick a specific sink call, and every other
        // kind, such as 0, cancels.
        when (kind) {
            14 -> r.onStarted(t)
            15 -> r.onFailed(t)
            16 -> r.onProgress(t)
            17 -> r.onFinished()
            else -> r.onCancelled()
        }
    }

    /**
     * Empty for every kind, so cancelling through this listener has no effect.
     */
    override fun cancel() {}

    /**
     * Ignores kind and passes all four arguments unchanged to FacebookSdk.b.
     */
    override fun createPostRequest(token: AccessToken, s: String, obj: JSONObject, callback: GraphRequest.Callback): GraphRequest =
        FacebookSdk.b(token, s, obj, callback)

    override fun onCompleted(z: Boolean) {
        // Kind 25 has no case of its own, so it and any other unlisted kind take the else branch.
        when (kind) {
            20 -> FacebookSdk.g(z)
            21 -> FacebookSdk.f(z)
            22 -> FacebookSdk.a(z)
            23 -> FacebookSdk.c(z)
            24 -> FacebookSdk.h(z)
            26 -> `AppEventsManager$start$1`.j(z)
            27 -> `AppEventsManager$start$1`.n(z)
            28 -> `AppEventsManager$start$1`.l(z)
            else -> `AppEventsManager$start$1`.i(z)
        }
    }

    /**
     * Acts the same for every kind, passing the referrer string straight on.
     */
    override fun onReceiveReferrerUrl(s: String) {
        AppEventsLoggerImpl.a(s)
    }
}
