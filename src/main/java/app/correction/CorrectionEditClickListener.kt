/*
 * Handles clicks on the correction edit screen, with viewId choosing the action: 0 toggles audio
 * of the answer, 1 opens its image, 2 opens its video, and any other value resubmits the
 * corrections as a PATCH. The PATCH path enqueues a unique CorrectionWorker request and routes its
 * WorkInfo to CorrectionEditResultObserver branch 1, which closes the screen with the answer id on
 * success.
 */
package app.correction

import android.content.Intent
import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.camera.FunctionObserver
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.worker.correction.CorrectionWorker
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity

// 类: CorrectionEditClickListener
// 包: app.correction
class CorrectionEditClickListener(val activity: CorrectionEditActivity, val viewId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewId) {
            0 -> {
                with(activity.binding) {
                    // Selected means playing: a click pauses it, otherwise playback starts only
                    // when audioUrl has text.
                    if (audioButton.isSelected) {
                        activity.viewModel.pauseCurrent()
                    } else {
                        if (!activity.answer.audioUrl.isNullOrBlank()) {
                            activity.viewModel.play(-20, activity.answer.audioUrl!!)
                        }
                    }
                    audioButton.isSelected = !audioButton.isSelected
                }
            }
            1 -> {
                // A null imageUrl leaves the click without effect.
                activity.answer.imageUrl?.let {
                    val intent = Intent(activity, ImageDetailActivity::class.java).apply {
                        putExtra("ARGS_IMAGE_URL", it)
                        putExtra("ARGS_IS_SELF_PICTURE", false)
                    }
                    activity.startActivity(intent)

                }
            }
            2 -> {
                // A null videoUrl leaves the click without effect.
                activity.answer.videoUrl?.let {
                    activity.startActivity(Intent(activity, VideoPlayActivity::class.java).apply {
                        putExtra("video_url", it)
                    })
                }
            }
            else -> {
                activity.apply {
                    // The PATCH targets the existing correction's id, so the !! throws when the
                    // answer has no contentCorrection or its id is null.
                    val inputData = workDataOf(
                        "question_id" to answer.questionId,
                        "id" to answer.contentCorrection?.id!!,
                        "correction_line_numbers" to diffMap.keys.toIntArray(),
                        "correction_line_contents" to diffMap.values.toTypedArray(),
                        "comment" to binding.commentText.text.toString(),
                        "type" to "PATCH"
                    )
                    val workRequest = OneTimeWorkRequest.Builder(CorrectionWorker::class.java)
                        .setInputData(inputData)
                        .build()
                    // Uses the same unique name as the POST in CorrectionActivityClickListener, so
                    // either one replaces a pending or running request of the other.
                    WorkManager.getInstance(AppController.instance)
                        .enqueueUniqueWork(CorrectionWorker.TAG, ExistingWorkPolicy.REPLACE, workRequest)
                    // Progress and the outcome are handled by the WorkInfo branch of
                    // CorrectionEditResultObserver, observed only while the activity lives.
                    WorkManager.getInstance(AppController.instance).getWorkInfoByIdLiveData(workRequest.id)
                        .observe(this, FunctionObserver(14, CorrectionEditResultObserver(this, 1)))
                }
            }
        }
    }
}
