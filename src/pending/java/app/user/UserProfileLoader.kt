package app.user

import app.action.ActionRunner
import app.action.ProfileCallback
import app.action.ProfileMapper
import app.codec.ResultConsumer
import app.codec.ResultFunction
import app.util6.AppUtils
import app.playback.BinderRunnable
import app.playback.PlaybackBinder
import app.playback.PlaybackEvent
import app.playback.PlaybackFragment
import app.playback.PlaybackPlayer
import app.playback.TaskHolder
import app.rx.SchedulerSuppliers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import app.stream.Emitter
import app.util.AbstractAppHelper

class UserProfileLoader(private val userId: Long) : ResultConsumer, io.reactivex.rxjava3.core.s_2, ResultFunction {
    override fun accept(o: Any) {
        o as ProfileTarget
        o.loadUser(userId)
    }

    /**
     * The request runs on the single scheduler and results arrive on the main thread. Outcomes are
     * forwarded to e through the success and failure blocks.
     */
    override fun g(e: Emitter) {
        val flowWrapper = AbstractAppHelper.createFlowWrapper(
                AppUtils.getAppController().applicationComponent!!
                        .getNewApiClient()
                        .getUserProfile(userId)
                        .subscribeOn(SchedulerSuppliers.SINGLE)
                        .map(ProfileMapper.INSTANCE)
                        .observeOn(MainThreadScheduler.mainThread()),
                ProfileCallback(e, 1))
        flowWrapper.successBlock = ProfileCallback(e, 2)
        flowWrapper.failureBlock = ActionRunner(e, 0)
        flowWrapper.execute()
    }

    override fun invoke(o: Any) {
        val event = o as PlaybackEvent?
        val player: PlaybackPlayer = event!!.player
        // Events for a player item that is no longer current are ignored.
        if (event == player.current) {
            val holder: TaskHolder? = player.holder
            if (holder != null) {
                val fragment = holder.target as PlaybackFragment
                fragment.playbackReady = true
                val binder: PlaybackBinder? = fragment.binder
                val handler = binder!!.handler
                // With no handler the runnable is skipped, but playbackReady stays true.
                handler?.post(BinderRunnable(binder, userId))
            }
        }
    }
}
