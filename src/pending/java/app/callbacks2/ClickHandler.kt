/*
 * Handles clicks on the question options screen, branching first on tag and then on the fragment's
 * mode. Tag 0 opens the free ticket dialog; any other tag either submits a new question through
 * the fragment's premium check or, when editing, stores the priority flag on the question,
 * enqueues an edit upload and watches that work's progress through QuestionOptionCallback.
 */
package app.callbacks2

import android.view.View
import app.dialogs.FreeTicketDialogFragment
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.preference.UserPref
import androidx.work.WorkManager
import upload.UploadEnqueuer
import java.util.UUID

class ClickHandler(val fragment: QuestionOptionFragment, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (tag) {
            0 -> {
                FreeTicketDialogFragment().show(fragment.requireActivity().supportFragmentManager, "")
            }
            else -> {
                when (fragment.mode) {
                    DispatchMode.EDIT -> {
                        // Throws if the params value is null or not edit params, which EDIT mode
                        // relies on.
                        val questionParams = fragment.questionParams.value as QuestionEditParamsEntity
                        // The 0 default never reaches the upload, since a null question skips
                        // enqueueEdit below.
                        val id = questionParams.question?.id ?: 0L
                        val question = questionParams.question
                        if (question != null) {
                            // Priority is stored as 1 when the box is checked and 0 otherwise; a
                            // NullPointerException while reading the box is swallowed and leaves
                            // 0.
                            var prior = 0L
                            try {
                                if (fragment.binding.priorCheckBox.checked) {
                                    prior = 1L
                                }
                            } catch (e: NullPointerException) {
                            }
                            question.prior = prior
                        }
                        val questionForEdit = questionParams.question
                        val uuid: UUID? = if (questionForEdit == null) {
                            null
                        } else {
                            UploadEnqueuer.enqueueEdit(
                                UserPref.user.id,
                                id,
                                questionParams,
                                questionForEdit.imageFilePath,
                                questionForEdit.audioFilePath,
                                questionForEdit.videoFilePath,
                                questionForEdit.deleteImageId,
                                questionForEdit.deleteAudioId,
                                questionForEdit.deleteVideoId
                            )
                        }
                        if (uuid != null) {
                            val context = fragment.requireContext()
                            val workManager = WorkManager.getInstance(context)
                            // Updates stop when the fragment's lifecycle is destroyed;
                            // QuestionOptionCallback with tag 1 receives each WorkInfo change for
                            // this upload.
                            workManager.getWorkInfoByIdLiveData(uuid).observe(fragment, QuestionOptionCallback(fragment, 1))
                        }
                    }
                    DispatchMode.POST -> {
                        fragment.checkPremiumAndSubmit()
                    }
                }
            }
        }
    }
}
