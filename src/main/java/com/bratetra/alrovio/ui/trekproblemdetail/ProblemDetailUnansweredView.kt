/*
 * Declares the screen operations the unanswered-problem presenter drives: progress display,
 * enabling the post button, toasts, and the audio recorder, its thumbnail and confirmation
 * dialogs. The closures in this package call hideProgress, setPostButtonEnable and toast when a
 * request fails.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context
import android.content.Intent

interface ProblemDetailUnansweredView {
    val homeworkEditText: String
    fun init()
    fun showProgress()
    fun hideProgress()
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun requireContext(): Context
    fun setPostButtonEnable(enable: Boolean)
    /**
     * Takes a string resource id, as with R.string.error_common_message in the closures, not
     * literal text.
     */
    fun toast(id: Int)
    fun hideAudioRecordingArea()
    fun showAudioRecordingArea()
    fun hideAudioThumbnail()
    fun showAudioThumbnail(audioUrl: String)
    fun initRecordingProgress()
    fun setUpRecorder()
    fun showReplaceAttachmentConfirmationDialog(request: Int)
    fun showRecorder()
    fun hideRecorder()
    fun resetRecorder()
    fun showDeleteHomeworkAudioDialog()
    fun cancelRecorder()
    fun showDeleteAudioConfirmationDialog()
}
