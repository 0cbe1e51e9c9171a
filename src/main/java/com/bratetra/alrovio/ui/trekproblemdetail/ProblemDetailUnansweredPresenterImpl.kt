/*
 * Drives a screen for answering a problem. Attaching a view resets the use case and loads the
 * user. Recorder focus and activity results decide whether the recorder shows, is cancelled or the
 * attached audio is deleted. Posting and saving audio run in coroutines from the delegated scope.
 * The view and current user are lateinit, so attachView must run first, and detachView releases
 * the player and recorder before clearing the job.
 */
package com.bratetra.alrovio.ui.trekproblemdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import timber.log.Timber
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCase
import com.bratetra.alrovio.ui.trekproblemlist.domain.usecase.ProblemUseCaseImpl
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.coroutine.MainThreadCoroutineScope
import com.bratetra.alrovio.util.extension.withAsync
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class ProblemDetailUnansweredPresenterImpl : ProblemDetailUnansweredPresenter, MainThreadCoroutineScope by MainThreadCoroutineScope.Delegate() {

    override val ioUtil: IOUtil by lazy { IOUtil() }
    /**
     * Path of the last saved recording; it starts empty and is the file playAudio plays.
     */
    override var audioFilePath: String = ""
    internal val useCase: ProblemUseCase = ProblemUseCaseImpl()

    private lateinit var currentUser: UserPrefEntity
    internal lateinit var view: ProblemDetailUnansweredView

    companion object {
        val TAG = "ProblemDetailUnansweredPresenterImpl"
    }

    override fun attachView(view: ProblemDetailUnansweredView) {
        this.view = view
        // The reset is launched without being awaited here, so init below can run before it
        // finishes.
        launch { withAsync { useCase.reset() } }
        init()
    }

    override fun detachView() {
        with(ioUtil) {
            releasePlayer()
            releaseRecorder()
        }
        clearJob()
    }

    /**
     * Throws if called before init has set currentUser.
     */
    override fun getUser(): UserPrefEntity {
        return currentUser
    }

    /**
     * The thumbnail is hidden only after the deletion returns; cancellation is swallowed, and any
     * other failure is logged and shown as a common error toast.
     */
    fun deleteAudio() {
        launch {
            try {
                withAsync { useCase.deleteAudio() }
                view.hideAudioThumbnail()
            } catch (e: CancellationException) {
                // cancelled together with the scope, nothing to report
            } catch (e: Throwable) {
                Timber.d(e)
                view.toast(R.string.error_common_message)
            }
        }
    }

    override fun init() {
        currentUser = useCase.getUser()
        view.init()
        view.setPostButtonEnable(false)
        view.setUpRecorder()
    }

    override fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("handleOnActivityResult(requestCode=$requestCode)")
        when (requestCode) {
            // Request code 20 with RESULT_OK triggers deletion of the attached audio; every other
            // result code is ignored for all three request codes.
            20 -> when {
                resultCode == Activity.RESULT_OK -> deleteAudio()
            }
            // Request code 150 with RESULT_OK, a confirmed replacement, shows the recorder.
            150 -> when {
                resultCode == Activity.RESULT_OK -> view.showRecorder()
            }
            99999 -> when {
                resultCode == Activity.RESULT_OK -> view.cancelRecorder()
            }
        }
    }

    override fun playAudio(playButton: ImageView, pauseButton: ImageView) {
        ioUtil.playAudio(view.requireContext(), pauseButton, playButton, audioFilePath)
    }

    override fun postProblem(context: Context, problemId: Long) {
        // The params are read from the view's text before the progress indicator is shown and the
        // post is launched.
        val params = ProblemParams(view.homeworkEditText)

        view.showProgress()
        launch(block = ProblemDetailUnansweredPresenterImplPostProblemClosure(this, context, params, problemId))
    }

    override fun saveAudio(path: String) {
        // The path is stored before the save is launched, so playAudio can use it straight away.
        audioFilePath = path
        launch(block = ProblemDetailUnansweredPresenterImplSaveAudioClosure(this, path))
    }

    /**
     * With focus and a visible thumbnail, a confirmation with request code 150 is shown instead,
     * and the recorder opens once it returns RESULT_OK; losing focus always hides the recorder.
     */
    override fun setRecorderShown(hasFocus: Boolean, audioThumbnail: View) {
        when {
            hasFocus -> when {
                audioThumbnail.visibility == View.VISIBLE ->
                    view.showReplaceAttachmentConfirmationDialog(150)
                else -> view.showRecorder()
            }
            else -> view.hideRecorder()
        }
    }

    override fun showDeleteConfirmation() {
        view.showDeleteAudioConfirmationDialog()
    }

    override fun stopAudio(playButton: ImageView, pauseButton: ImageView) {
        ioUtil.stopAudio(playButton, pauseButton)
    }

}
