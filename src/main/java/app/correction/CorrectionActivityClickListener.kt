/*
 * Handles clicks on the correction screen, with viewId choosing the action: 0 submits the edited
 * lines as a POST through CorrectionWorker, 1 toggles audio of the question, 2 opens its image,
 * and any other value opens its video. The submit path reads the activity's question, diffMap and
 * comment text, enqueues one unique work request and hands its WorkInfo updates to
 * CorrectionUiUpdater.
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
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity

// 类: CorrectionActivityClickListener
// 包: app.correction
class CorrectionActivityClickListener(val activity: CorrectionActivity, val viewId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewId) {
            0 -> {
                activity.apply {
                    // Line numbers and contents come from the same diffMap in the same iteration
                    // order, so index i of both arrays describes one corrected line. An empty
                    // diffMap sends two empty arrays.
                    val inputData = workDataOf(
                        "question_id" to question.id,
                        "version" to viewModel.questionVersion,
                        "question_keyword_id" to lazyHolder.value,
                        "correction_line_numbers" to diffMap.keys.toIntArray(),
                        "correction_line_contents" to diffMap.values.toTypedArray(),
                        "comment" to binding.commentText.text.toString(),
                        "type" to "POST"
                    )
                    val workRequest = OneTimeWorkRequest.Builder(CorrectionWorker::class.java)
                        .setInputData(inputData)
                        .build()
                    // REPLACE under CorrectionWorker.TAG cancels any still pending or running
                    // request with that name before queuing this one, so repeated taps leave at
                    // most one active. The edit screen's PATCH uses the same name, so each
                    // replaces the other.
                    WorkManager.getInstance(AppController.instance)
                        .enqueueUniqueWork(CorrectionWorker.TAG, ExistingWorkPolicy.REPLACE, workRequest)
                    // Observing with the activity as lifecycle owner stops updates once it is
                    // destroyed.
                    WorkManager.getInstance(AppController.instance).getWorkInfoByIdLiveData(workRequest.id)
                        .observe(this, FunctionObserver(14, CorrectionUiUpdater(this, 3)))
                }
            }
            1 -> {
                with(activity.binding) {
                    // Selected means playing: a click pauses it, otherwise playback starts only
                    // when audioUrl has text.
                    if (audioButton.isSelected) {
                        activity.viewModel.pauseCurrent()
                    } else {
                        if (!activity.question.audioUrl.isNullOrBlank()) {
                            activity.viewModel.play(-20, activity.question.audioUrl!!)
                        }
                    }
                    audioButton.isSelected = !audioButton.isSelected
                }
            }
            2 -> {
                // A null imageUrl leaves the click without effect.
                activity.question.imageUrl?.let {
                    val intent = Intent(activity, ImageDetailActivity::class.java).apply {
                        putExtra("ARGS_IMAGE_URL", it)
                        putExtra("ARGS_IS_SELF_PICTURE", false)
                    }
                    activity.startActivity(intent)

                }
            }
            else -> {
                // Reached for any viewId other than 0, 1 and 2; a null videoUrl does nothing.
                activity.question.videoUrl?.let {
                    activity.startActivity(Intent(activity, VideoPlayActivity::class.java).apply {
                        putExtra("video_url", it)
                    })
                }
            }
        }
    }
}
