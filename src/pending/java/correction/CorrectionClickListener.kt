/*
 * Handles clicks on the correction screen by kind code: 0 submits the edited lines as background
 * work, 1 toggles question audio, 2 opens the question image, and any other code opens its video.
 * Submission puts the diff map and comment into a uniquely named work request, and
 * CorrectionObserver with kind 3 follows that request's progress.
 */
package correction

import android.content.Intent
import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.worker.correction.CorrectionWorker
import com.bratetra.alrovio.ui.correction.CorrectionActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import extensions.observeWith

class CorrectionClickListener(val activity: CorrectionActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) { when (kind) {
        0 -> activity.run {
            val q = question
            // Keys and values come from the same map, so each line number stays paired by index
            // with its content.
            val (cs, ss, ns) = diffMap.run { Triple(keys.toIntArray(), values.toTypedArray(), binding.searchEditText.text.toString()) }
            val input = workDataOf(
                "question_id" to q.id,
                "version" to viewModel.version,
                "question_keyword_id" to questionKeywordId,
                "correction_line_numbers" to cs,
                "correction_line_contents" to ss,
                "comment" to ns,
                "type" to "POST"
            )
            val workRequest = OneTimeWorkRequest.Builder(CorrectionWorker::class.java).setInputData(input).build()
            // REPLACE cancels any unfinished submission under the same name, so repeated taps
            // leave a single request.
            WorkManager.getInstance(AppController.instance).enqueueUniqueWork("CorrectionWorker", ExistingWorkPolicy.REPLACE, workRequest)
            // The request is observed by id, not by name, so only this request's states reach the
            // observer.
            WorkManager.getInstance(AppController.instance).getWorkInfoByIdLiveData(workRequest.id).observeWith(this, CorrectionObserver(this, 3))
        }

        1 -> activity.run {
            if (binding.searchIcon.isSelected) viewModel.stopCurrent()
            else question.audioUrl?.let { url -> if (url.isNotBlank()) viewModel.play(-20, url) }
            // The selected flag records whether playback is on, and flipping it here makes the
            // next tap do the opposite action.
            binding.searchIcon.isSelected = !binding.searchIcon.isSelected
        }

        2 -> activity.run {
            val q = question
            q.imageUrl?.let { url ->
                startActivity(Intent(activity, ImageDetailActivity::class.java).apply {
                    putExtra("ARGS_IMAGE_URL", url)
                    putExtra("ARGS_IS_SELF_PICTURE", false)
                })
            }
        }

        else -> activity.run {
            question.videoUrl?.let { url ->
                startActivity(Intent(activity, VideoPlayActivity::class.java).apply {
                    putExtra("video_url", url)
                })
            }
        }
    } }
}
