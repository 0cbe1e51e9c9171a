/*
 * Supplier whose tag chooses what it builds for the video activity: 0 binds the content view, 1
 * and 2 read the video URL or URI from the intent, and any other tag creates a
 * VideoPlayerController. It returns null when a requested extra is missing, empty or of the wrong
 * type.
 */
package videoplayer

import android.net.Uri
import android.os.Parcelable
import app.binding.VideoPlayerItemBinding
import bindingsupport.BindingUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity

class VideoPlayInitializer(val activity: VideoPlayActivity, val tag: Int) :
    Function0<Any?> {
    override operator fun invoke(): Any? {
        when (tag) {
            0 -> return BindingUtils.bindContentView(
                activity,
                R.layout.activity_videoplay
            ) as VideoPlayerItemBinding
            1 -> {
                val url = activity.intent.getStringExtra("video_url")
                if (url?.isNotEmpty() == true) {
                    return url
                }
            }
            2 -> {
                val uri = activity.intent.getParcelableExtra<Parcelable>("video_uri")
                if (uri is Uri) {
                    return uri
                }
            }
            else -> {
                // The value of playerState is cast to PlayerState, so an unset state throws here.
                return VideoPlayerController(
                    activity,
                    activity.playerState.value as PlayerState,
                    activity.binding().exoplayerviewActivityVideo
                )
            }
        }
        return null
    }
}
