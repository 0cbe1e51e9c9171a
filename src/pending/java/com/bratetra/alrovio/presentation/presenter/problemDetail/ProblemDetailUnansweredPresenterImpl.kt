/*
 * Drives the screen for answering an unanswered problem, passing user actions from
 * ProblemDetailUnansweredView to ProblemUseCase and to IOUtil for audio recording and playback.
 * attachView must run first: it stores the view, clears the use case and loads the current user.
 * Confirmation dialogs return through handleOnActivityResult, where the request code picks the
 * follow-up action. detachView stops the count-up task, releases the player and recorder, and
 * cancels pending subscriptions.
 */
package com.bratetra.alrovio.presentation.presenter.problemDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.param.ProblemParams
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.domain.usecase.ProblemUseCaseImpl
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailUnansweredView
import com.bratetra.alrovio.util.CountUpTask
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.extension.onNext
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

class ProblemDetailUnansweredPresenterImpl : ProblemDetailUnansweredPresenter {

    companion object {
        val TAG: String = ProblemDetailUnansweredPresenterImpl::class.java.simpleName!!
    }

    private lateinit var currentUser: User
    private lateinit var view: ProblemDetailUnansweredView
    /**
     * Empty until saveAudio or setAudioFilePath sets it; playAudio reads this path.
     */
    private var audioFilePath = ""
    private val useCase: ProblemUseCase = ProblemUseCaseImpl()
    private var compositeSubscription = CompositeSubscription()
    override var countUpTask: CountUpTask? = null
    override val ioUtil: IOUtil by lazy { IOUtil() }

    /**
     * Runs from attachView, so currentUser is unset until then and getUser would throw before it.
     */
    override fun init() {
        currentUser = useCase.user
        view.init()
        view.setPostButtonEnable(false)
        view.setUpRecorder()
    }

    override fun attachView(view: ProblemDetailUnansweredView) {
        this.view = view
        useCase.clearAll(false)
        // Drops subscriptions left from an earlier attachment without making the container
        // unusable.
        compositeSubscription.clear()
        init()
    }

    override fun detachView() {
        if (countUpTask != null) {
            countUpTask?.pause()
            countUpTask?.cancel(true)
        }
        ioUtil.releasePlayer()
        ioUtil.releaseRecorder()
        useCase.clearAll(true)
        // In RxJava 1 an unsubscribed CompositeSubscription cancels anything added later at once,
        // so a fresh one is created for the next attachment.
        compositeSubscription.unsubscribe()
        compositeSubscription.clear()
        compositeSubscription = CompositeSubscription()
    }

    override fun getUser() = currentUser

    override fun getAudioFilePath() = audioFilePath

    override fun setAudioFilePath(audioFilePath: String) {
        this.audioFilePath = audioFilePath
    }

    override fun setRecorderShown(hasFocus: Boolean, audioThumbnail: View) {
        if (hasFocus) {
            // An attachment is already shown, so ask before replacing it with a recording
            if (audioThumbnail.visibility == View.VISIBLE) {
                // The code 50 comes back in handleOnActivityResult, which opens the recorder if
                // the user confirms.
                view.showReplaceAttachmentConfirmationDialog(50)
            } else {
                view.showRecorder()
            }
        } else {
            view.hideRecorder()
        }
    }

    override fun playAudio(playButton: ImageView, pauseButton: ImageView) {
        ioUtil.playAudio(view.context!!, pauseButton, playButton, audioFilePath)
    }

    override fun stopAudio(playButton: ImageView, pauseButton: ImageView) {
        ioUtil.stopAudio(playButton, pauseButton)
    }

    override fun showDeleteConfirmation() {
        view.showDeleteAudioConfirmationDialog()
    }

    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each case acts only on RESULT_OK; other codes and cancelled results are ignored.
        when (requestCode) {
            20 -> if (resultCode == Activity.RESULT_OK) {
                deleteAudio()
            }
            50 -> if (resultCode == Activity.RESULT_OK) {
                view.showRecorder()
            }
            99999 -> if (resultCode == Activity.RESULT_OK) {
                view.cancelRecorder()
            }
            else -> {
            }
        }
    }

    override fun postProblem(context: Context, problemId: Long) {
        val params = ProblemParams(view.homeworkEditText)
        view.showProgress()
        useCase.postProblem(context, params, problemId)
    }

    fun deleteAudio() {
        // Results are delivered on the main thread so the view can be updated; the subscription is
        // tracked so detachView cancels it.
        val subscription = useCase.deleteAudio()
                .observeOn(AndroidSchedulers.mainThread())
                .onNext {
                    view.hideAudioThumbnail()
                }
                .onError {
                    it.printStackTrace()
                    view.showMessage(R.string.error_common_message)
                }
                .subscribe()
        compositeSubscription.add(subscription)
    }

    override fun saveAudio(path: String) {
        // Kept locally so playAudio plays the new recording, and also registered with the use
        // case.
        audioFilePath = path
        useCase.addAudio(path)
    }

}
