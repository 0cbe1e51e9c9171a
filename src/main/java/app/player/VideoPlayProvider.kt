/*
 * Function object whose kind selects what it yields for the video activity: 0 sets the content
 * view and returns the binding, 1 the "video_url" string extra, 2 the "video_uri" Uri extra, and
 * any other kind a VideoPlayerController. Callers receive Any? and must cast it to the type their
 * kind produces.
 */
package app.player

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import android.net.Uri
import android.os.Parcelable
import databinding.ActivityVideoplayBinding
import androidx.databinding.DataBindingUtil

class VideoPlayProvider(val activity: VideoPlayActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return DataBindingUtil.setContentView(activity, R.layout.activity_videoplay) as ActivityVideoplayBinding
            }
            1 -> {
                val extra = activity.intent.getStringExtra("video_url")
                // An empty string is turned into null, the same result as a missing extra; for
                // example "" gives null.
                return extra?.takeIf { it.length > 0 }
            }
            2 -> {
                // An extra that is present but not a Uri gives null through the safe cast instead
                // of throwing.
                val value = activity.intent.getParcelableExtra<Parcelable?>("video_uri") as? Uri
                return value
            }
            else -> {
                // The !! throws if playerState holds no value, so the state must be set before
                // this kind is invoked.
                val playerState = activity.playerState.value!!
                val playerView = activity.getBinding().exoplayerviewActivityVideo
                return VideoPlayerController(activity, playerState, playerView)
            }
        }
    }
}
