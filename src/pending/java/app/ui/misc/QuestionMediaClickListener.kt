/*
 * Opens a question's video or image when its ImageOrVideoView is tapped: action 0 starts
 * VideoPlayActivity with the video URL, any other value opens the image detail screen. Either way
 * nothing happens without a view listener, and the hosting fragment is reached by casting that
 * listener to AnswerMapFunction and its item to QuestionDetailItem.
 */
package app.ui.misc

import android.content.Intent
import android.view.View
import app.analytics.Analytics
import app.intents.ImageIntents
import app.questiondetail2.QuestionDetailItem
import app.signup.AnswerMapFunction
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import com.bratetra.alrovio.util.customView.ImageOrVideoView

internal class QuestionMediaClickListener(private val imageOrVideoView: ImageOrVideoView, private val question: QuestionEntity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val listener = imageOrVideoView.listener
                if (listener != null) {
                    val fragment = ((listener as AnswerMapFunction).item as QuestionDetailItem).listener
                    val context = fragment.requireContext()
                    // A missing video URL is sent as an empty string, and the player still starts.
                    val videoUrl = question.videoUrl ?: ""
                    val intent = Intent(context, VideoPlayActivity::class.java).apply {
                        this.putExtra("video_url", videoUrl)
                    }
                    Analytics.startActivity(fragment.requireContext(), intent)
                }
            }
            else -> {
                val listener = imageOrVideoView.listener
                if (listener != null) {
                    val imageUrl = question.imageUrl
                    val fragment = ((listener as AnswerMapFunction).item as QuestionDetailItem).listener
                    // Without an image URL the tap does nothing.
                    imageUrl?.let {
                        fragment.startActivity(ImageIntents.createImageDetailIntent(fragment.requireContext(), it, false))
                        // activity is null when the fragment is detached, and then the transition
                        // call is skipped.
                        fragment.activity?.overridePendingTransition(R.anim.fade_in_fast, 0)
                    }
                }
            }
        }
    }
}
