/*
 * Sends a user's edit of a problem to the server as a background WorkManager job. The companion's
 * updateProblem packs the edit into input data and enqueues the job. doWork injects the
 * dependencies and reads that data lazily. It then runs one Rx chain and blocks on it: first it
 * deletes the removed audio and image, then it uploads new local files, then it patches the
 * problem. The one shared problemParams instance gets the uploaded ids written into it before the
 * patch. Listeners hear the outcome through an EventBus event, a toast and a vibration.
 */
package com.bratetra.alrovio.data.worker.problemupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.media2.DispatchHolder
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.param.DeleteAudioParam
import com.bratetra.alrovio.data.entity.param.DeleteImageParam
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.data.util.Optional
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.event.UpdateProblemEvent
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.stickers.GsonParcels
import org.greenrobot.eventbus.EventBus
import retrofit.client.Response
import retrofit.mime.TypedFile
import rx.Observable
import java.io.File
import javax.inject.Inject

class ProblemUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Set by the Dagger inject call at the start of doWork, so apiClient and notificationSender
     * must not be used before that call.
     */
    @Inject
    lateinit var apiClient: ApiClient

    @Inject
    lateinit var notificationSender: DispatchHolder

    /**
     * Decoded once from the input data and then shared: setImageId and setAudioId change this same
     * object, and updateProblem sends it.
     */
    private val problemParams: ProblemParams by lazy {
        GsonParcels.unwrap(inputData.getString(PARAM).orEmpty(), ProblemParams::class.java)
    }
    /**
     * A value of 0 means "none": the companion writes 0L for a null id, and
     * deleteImage/deleteAudio then skip the request.
     */
    private val problemId: Long by lazy { inputData.getLong(PROBLEM_ID, 0) }
    private val deleteImageId: Long by lazy { inputData.getLong(DELETED_IMAGE_ID, 0) }
    private val deleteAudioId: Long by lazy { inputData.getLong(DELETED_AUDIO_ID, 0) }
    /**
     * Null when the caller passed no path, which makes the upload a no-op.
     */
    private val imageFilePath: String? by lazy { inputData.getString(IMAGE_FILE_PATH) }
    private val audioFilePath: String? by lazy { inputData.getString(AUDIO_FILE_PATH) }

    override suspend fun doWork(): Result {
        DaggerProblemUpdateWorkerComponent.builder()
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)

        return try {
            // concat subscribes to the audio delete and then the image delete, one after the
            // other. Each one emits exactly one Optional, so last() always has an item to emit.
            val delete = Observable.concat(deleteAudio(), deleteImage()).last()
            // Each upload emits exactly one Optional, so zip yields a single pair.
            val upload = Observable.zip(uploadImage(), uploadAudio(), { image, audio -> Pair(image, audio) })
            val update = updateProblem()
            // The flatMaps enforce the order: uploads start only after the deletes finish, and the
            // patch starts only after the upload ids are copied in. toBlocking().first() holds
            // this coroutine until the patch responds and rethrows any error, so the catch below
            // handles it.
            val res = delete
                .flatMap { upload }
                .flatMap {
                    // value is set only when a file was really uploaded. Otherwise the image or
                    // audio already in problemParams is kept unchanged.
                    it.first.value?.let { setImageId(it) }
                    it.second.value?.let { setAudioId(it) }

                    update
                }
                .toBlocking()
                .first()
            onSuccessAction(res)
            Result.success()
        } catch (e: Throwable) {
            onErrorAction(e)
            Result.failure()
        }
    }

    /**
     * Emits an empty Optional instead of calling the server in three cases: the path holds "http",
     * the path is null or empty, or the homework has no user id. For example, a null imageFilePath
     * skips straight to the next step.
     */
    private fun uploadImage(): Observable<Optional<ImageResponseEntity>> {
        val userId = problemParams.homework?.user?.id
        // Paths containing "http" point to remote files and are not uploaded
        return if (imageFilePath?.contains("http") == true
                || TextUtils.isEmpty(imageFilePath)
                || userId == null) {
            Observable.just(Optional.empty())
        } else {
            // createImage cannot return null here, because the checks above ensure a non-empty
            // path.
            apiClient.uploadImage(createImage(imageFilePath), userId)
                    .map(ProblemUpdateWorkerUploadImageClosure)
        }
    }

    /**
     * Every image is sent as JPEG, whatever the file's real format.
     */
    private fun createImage(imageFilePath: String?) =
        imageFilePath?.let { TypedFile(MIME_IMAGE, File(it)) }

    private fun uploadAudio(): Observable<Optional<AudioResponseEntity>> {
        val userId = problemParams.homework?.user?.id
        return if (audioFilePath?.contains("http") == true
            || TextUtils.isEmpty(audioFilePath)
            || userId == null) {
            Observable.just(Optional.empty())
        } else {
            apiClient.uploadAudio(createAudio(audioFilePath), userId).map { Optional.of(it) }
        }
    }

    private fun createAudio(audioFilePath: String?) =
        audioFilePath?.let { TypedFile(MIME_AUDIO, File(it)) }

    /**
     * The upload response's image id replaces any image entity already held in problemParams.
     */
    private fun setImageId(imageResponseEntity: ImageResponseEntity) {
        problemParams.image = ImageEntity(imageResponseEntity.image.id)
    }

    private fun setAudioId(audioResponseEntity: AudioResponseEntity) {
        problemParams.audio = AudioEntity(audioResponseEntity.audio.id)
    }

    private fun deleteImage(): Observable<Optional<Response>> {
        val userId = problemParams.homework?.user?.id
        // A caller that passed no deletedImageId reaches this point with 0L, so no delete request
        // is made.
        return if (deleteImageId == 0L || userId == null) {
            Observable.just(Optional.empty())
        } else {
            val param = DeleteImageParam()
            param.image_id = deleteImageId

            apiClient.deleteImage(userId, param).map { Optional.of(it) }
        }
    }

    private fun deleteAudio(): Observable<Optional<Response>> {
        val userId = problemParams.homework?.user?.id
        return if (deleteAudioId == 0L || userId == null) {
            Observable.just(Optional.empty())
        } else {
            val param = DeleteAudioParam()
            param.audio_id = deleteAudioId

            apiClient.deleteAudio(userId, param).map { Optional.of(it) }
        }
    }

    private fun updateProblem(): Observable<HomeworksResponseEntity> {
        // If the homework or its id is null, the !! throws. Since this is called inside doWork's
        // try, that ends as Result.failure().
        return apiClient.patchProblem(problemId, problemParams.homework!!.id!!, problemParams)
    }

    /** A toast needs a thread with a looper, which the worker's thread has not: it is shown from the main thread. */
    private fun toast(resId: Int) {
        Handler(Looper.getMainLooper()).post { applicationContext.toast(resId) }
    }

    /**
     * Posts an event with a null response so subscribers can tell the patch failed, then resets
     * the stored edited-answer position.
     */
    private fun onErrorAction(throwable: Throwable) {
        throwable.printStackTrace()

        notificationSender.vibrate2()
        EventBus.getDefault().post(UpdateProblemEvent(null))
        notificationSender.startWorker()

        toast(R.string.error_answer_failToPatch_message)
        PreferencesManager.setEditedAnswerPositionToDefault()
    }

    /**
     * Hands the server's updated homework response to EventBus subscribers.
     */
    private fun onSuccessAction(response: HomeworksResponseEntity) {
        notificationSender.vibrate2()
        EventBus.getDefault().post(UpdateProblemEvent(response))
        toast(R.string.flash_messages_answers_edit)
        notificationSender.startWorker()
    }

    companion object {
        private const val TAG = "ProblemUpdateWorker"

        private const val PARAM = "param"
        private const val PROBLEM_ID = "problemId"
        private const val DELETED_IMAGE_ID = "deletedImageId"
        private const val DELETED_AUDIO_ID = "deletedAudio"
        private const val IMAGE_FILE_PATH = "imageFilePath"
        private const val AUDIO_FILE_PATH = "audioFilePath"

        private const val MIME_IMAGE = "image/jpeg"
        private const val MIME_AUDIO = "audio/mp4"

        /**
         * The entry point for callers. Null delete ids are stored as 0L, and null paths stay
         * absent, so the worker skips those steps.
         */
        fun updateProblem(
            problemId: Long,
            problemParams: ProblemParams,
            imageFilePath: String? = null,
            audioFilePath: String? = null,
            deletedImageId: Long? = null,
            deletedAudioId: Long? = null
        ) {
            val updateProblemWorkRequest =
                OneTimeWorkRequestBuilder<ProblemUpdateWorker>()
                    .setInputData(workDataOf(PARAM to GsonParcels.wrap(problemParams),
                        PROBLEM_ID to problemId,
                        IMAGE_FILE_PATH to imageFilePath,
                        AUDIO_FILE_PATH to audioFilePath,
                        DELETED_IMAGE_ID to (deletedImageId ?: 0L),
                        DELETED_AUDIO_ID to (deletedAudioId ?: 0L)))
                    .build()

            // REPLACE under a name per problem cancels any pending update of the same problem that
            // has not finished, so only its latest edit is sent.
            WorkManager.getInstance()
                .enqueueUniqueWork("$TAG-$problemId", ExistingWorkPolicy.REPLACE, updateProblemWorkRequest)
        }
    }
}
