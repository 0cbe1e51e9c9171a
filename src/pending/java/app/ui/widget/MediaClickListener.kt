/*
 * Click handler for a question's media view. Type 0 opens the video player activity with the
 * question's video URL, and any other type opens an image detail screen with a fast fade-in. Both
 * branches do nothing when the view has no listener. Otherwise they reach the hosting fragment
 * through that listener, which must be a MultiDelegate wrapping a QuestionDetailItem or the casts
 * throw.
 */
package app.ui.widget

import android.content.Intent
import android.view.View
import app.mapping.QuestionDetailItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import com.bratetra.alrovio.util.customView.ImageOrVideoView
import contentpaste.MultiDelegate
import intents.ImageDetailIntentFactory
import navigation.ActivityNavigator

class MediaClickListener(private val imageOrVideoView: ImageOrVideoView, private val question: QuestionEntity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> imageOrVideoView.listener?.let{
                val parent = ((it as MultiDelegate).delegate as QuestionDetailItem).detailListener
                val context = parent.requireContext()
                // A missing video URL is passed as an empty string; the player still launches.
                val videoUrl = question.videoUrl ?: ""
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("video_url", videoUrl)
                ActivityNavigator.start(parent.requireContext(), intent)
            }

            else -> imageOrVideoView.listener?.let { listener ->
                val it = question.imageUrl
                val detailListener = ((listener as MultiDelegate).delegate as QuestionDetailItem).detailListener
                // Unlike the video branch, a missing image URL opens nothing.
                if (it != null) {
                    val context = detailListener.requireContext()
                    detailListener.startActivity(ImageDetailIntentFactory.create(context, it, false))
                    // Fades the new screen in with no exit animation; this is skipped if the
                    // fragment is no longer attached to an activity.
                    detailListener.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                }
            }
        }
    }
}
