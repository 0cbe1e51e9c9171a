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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.stream.Emitter
import app.util.AbstractAppHelper

// The parts of app.user.UserProfileLoader (an R8 merge with a playback service's callback) that
// only library code reaches, and its profile-target consumer that no own file uses. Moved here as
// they stand; this file stays out of the build.
class UserProfileLoaderLibraryParts(private val userId: Long) : ResultConsumer, ResultFunction {
    override fun accept(o: Any) {
        o as ProfileTarget
        o.loadUser(userId)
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
