/*
 * Handles taps on CorrectionEditActivity, with `action` choosing the response. Action 0 toggles
 * audio playback through the view model, and actions 1 and 2 open the answer's image or video when
 * a URL exists. Any other action builds correction work from `diffMap` and the comment field,
 * enqueues it under the unique name "CorrectionWorker" with `k_2.REPLACE`, and observes it with a
 * kind-1 CorrectionEditCallback. The playback toggle shares the search icon's selected flag with
 * the kind-0 callback, which sets and clears it as player states arrive.
 */
package correction

import android.content.Intent
import android.view.View
import app.AppContextHolder
import com.bratetra.alrovio.data.worker.correction.CorrectionWorker
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import k9.y_2
import app.state.c0_2
import ra.k_2
import sa.v_2
import za.p_2

class CorrectionEditClickListener(
    val activity: CorrectionEditActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> {
                    // Toggles playback of the answer's audio
                    when {
                        // A selected icon means playback is running, so the tap stops it;
                        // otherwise playback starts only when the audio URL is not blank.
                        binding.searchIcon.isSelected -> viewModel.stopCurrent()
                        answer.audioUrl.isNullOrBlank().not() -> viewModel.play(-20, answer.audioUrl!!)
                    }
                    // The flag is inverted after the branch is chosen, so consecutive taps
                    // alternate between the two branches.
                    binding.searchIcon.isSelected = !binding.searchIcon.isSelected
                }
                1 -> {
                    // A null image URL makes the tap do nothing, and the same holds for the video
                    // URL below.
                    answer.imageUrl?.let {
                        startActivity(
                            Intent(activity, ImageDetailActivity::class.java).apply {
                                putExtra("ARGS_IMAGE_URL", it)
                                putExtra("ARGS_IS_SELF_PICTURE", false)
                            }
                        )
                    }
                }
                2 -> {
                    answer.videoUrl?.let {
                        startActivity(Intent(activity, VideoPlayActivity::class.java).apply {
                            putExtra("video_url", it)
                        })
                    }
                }
                else -> {
                    val questionId = answer.questionId
                    // `!!` throws NullPointerException when the answer has no content correction.
                    val correctionId = answer.contentCorrection?.id!!
                    val comment = binding.searchEditText.text.toString()
                    val requestBuilder = c0_2(CorrectionWorker::class.java)
                    // Line numbers and contents come from the keys and values of the same map, so
                    // position i in both arrays refers to the same line.
                    val pairs = arrayOf(
                        "question_id" to questionId,
                        "id" to correctionId,
                        "correction_line_numbers" to diffMap.keys.toIntArray(),
                        "correction_line_contents" to diffMap.values.toTypedArray(),
                        "comment" to comment,
                        "type" to "PATCH"
                    )
                    val dataBuilder = y_2(1)
                    // Every pair is handed to `dataBuilder.c` with the value first and the key
                    // second.
                    for ((key, value) in pairs) {
                        dataBuilder.c(value, key)
                    }
                    // Input data of the work request
                    (requestBuilder.p as p_2).e = dataBuilder.b()
                    val request = requestBuilder.C()
                    // The same unique name with REPLACE means a new submission takes the place of
                    // one still pending under that name.
                    v_2.p0(AppContextHolder.appController())
                        .z("CorrectionWorker", k_2.REPLACE, request)
                    // The kind-1 callback hides the progress and shows a message; on success it
                    // also returns the answer id and finishes.
                    AppContextHolder.observe(
                        v_2.p0(AppContextHolder.appController()).q0(request.a),
                        activity,
                        CorrectionEditCallback(activity, 1)
                    )
                }
            }
        }
    }
}
