/*
 * Turns a click on one of the option screen's buttons into an action chosen by the constructor
 * type and the fragment's mode. Post mode hands off entirely to the fragment's premium check and
 * submit. Edit mode copies the ticket checkbox into the edit entity's prior and schedules the
 * update through QuestionUpdateScheduler. It then watches the returned work id so that the updated
 * question reaches the fragment's completion step. The listener keeps no state beyond the fragment
 * and type; everything it reads lives in the fragment.
 */
package app.questionoption

import android.view.View
import androidx.work.WorkManager
import app.callbacks2.DispatchMode
import app.ext.observeNonNull
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import question.update.QuestionUpdateScheduler

/**
 * Handles both buttons of the option screen: type 0 opens the help dialog (the ticket option's), and any other type
 * submits or updates the question according to the fragment's mode.
 */
class OptionClickListener(private val fragment: QuestionOptionFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.helpDialog?.show()
            else -> {
                when (fragment.mode) {
                    DispatchMode.POST -> fragment.checkPremiumAndSubmit()
                    DispatchMode.EDIT -> {
                        // The cast holds because the fragment parses its arguments into
                        // QuestionEditParamsEntity whenever mode is EDIT.
                        val questionEntityWrapper = (fragment.questionEntity as QuestionEditParamsEntity)
                        val questionId = questionEntityWrapper.question?.id ?: 0L
                        // A checked box stores prior 1, otherwise 0; a NullPointerException while
                        // reading the binding falls back to 0.
                        questionEntityWrapper.question?.prior = try {
                            if (fragment.binding.useTicketOption.checkBox.isChecked) 1L else 0L
                        } catch (ignore: NullPointerException) {
                            0L
                        }
                        val question = questionEntityWrapper.question
                        // With no question inside the entity nothing is scheduled, so the click
                        // has no further effect.
                        val workId = if (question == null) {
                            null
                        } else {
                            // Media paths that are null are sent as empty strings.
                            QuestionUpdateScheduler.enqueueQuestionUpdate(
                                UserPref.getUser().id,
                                questionId,
                                questionEntityWrapper,
                                question.imageFilePath ?: "",
                                question.audioFilePath ?: "",
                                question.videoFilePath ?: "",
                                question.deleteImageId,
                                question.deleteAudioId,
                                question.deleteVideoId
                            )
                        }
                        if (workId != null) {
                            // The observer is tied to the fragment's lifecycle, and only a
                            // non-null result from getUpdatedQuestion leads to
                            // sendQuestionCompleted, which finishes the activity.
                            WorkManager.getInstance(fragment.requireContext()).getWorkInfoByIdLiveData(workId)
                                .observeNonNull(fragment) { workInfo ->
                                    QuestionWorker.getUpdatedQuestion(workInfo)?.let {
                                        fragment.sendQuestionCompleted(it)
                                    }
                                }
                        }
                    }
                }
            }
        }
    }
}
