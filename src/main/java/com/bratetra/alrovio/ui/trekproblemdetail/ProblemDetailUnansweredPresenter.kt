package com.bratetra.alrovio.ui.trekproblemdetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.util.IOUtil

/**
 * Contract between the unanswered-problem screen and its logic (answer text, one recorded audio
 * clip, the post); attachView is expected before other calls and detachView when the view goes away.
 */
interface ProblemDetailUnansweredPresenter {
    val ioUtil: IOUtil
    var audioFilePath: String

    fun attachView(view: ProblemDetailUnansweredView)
    fun detachView()
    fun getUser(): UserPrefEntity
    fun init()
    fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun playAudio(playButton: ImageView, pauseButton: ImageView)
    fun postProblem(context: Context, problemId: Long)
    fun saveAudio(path: String)
    fun setRecorderShown(hasFocus: Boolean, audioThumbnail: View)
    fun showDeleteConfirmation()
    fun stopAudio(playButton: ImageView, pauseButton: ImageView)
}
