/*
 * Posts a problem answer in the background through WorkManager, uploading any image or audio
 * first. startPostProblem serialises the params with GsonParcels and enqueues a one-time request;
 * doWork injects the API client, reads the input lazily and routes on which attachment urls are
 * set. Each attachment branch chains the upload, a mapper that writes the returned id into the
 * params and clears the url, and the post call, then blocks for the single result. On success it
 * posts SuccessToPostProblemEvent; on any error it shows a failure toast and returns failure.
 */
package com.bratetra.alrovio.data.worker.problempost

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.params.ProblemParams
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.event.SuccessToPostProblemEvent
import com.bratetra.alrovio.util.extension.toast
import com.bratetra.alrovio.util.stickers.GsonParcels
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import javax.inject.Inject

class ProblemPostWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private const val TAG = "ProblemPostWorker"


        private const val PROBLEM = "problem"
        private const val PROBLEM_ID = "problemId"
        private const val USER_ID = "userId"

        /**
         * Values go into WorkManager's Data; the params travel as the string from
         * GsonParcels.wrap, which problemParams later unwraps under the same key.
         */
        fun startPostProblem(problemParams: ProblemParams, problemId: Long, userId: Long) {
            val builtData = workDataOf(
                PROBLEM to GsonParcels.wrap(problemParams),
                PROBLEM_ID to problemId,
                USER_ID to userId
            )


            val workRequest = OneTimeWorkRequestBuilder<ProblemPostWorker>()
                .setInputData(builtData)
                .build()

            // Each post is enqueued as its own work, so enqueuing again leaves any pending or
            // running post in place.
            WorkManager.getInstance().enqueue(workRequest)
        }
    }

    /**
     * A missing entry reads as 0; both values come only from the input that startPostProblem
     * builds.
     */
    private val problemId: Long by lazy { inputData.getLong(PROBLEM_ID, 0) }
    private val userId: Long by lazy { inputData.getLong(USER_ID, 0) }
    private val problemParams: ProblemParams by lazy {
        // The !! throws if the entry is missing, and that happens in doWork outside every try
        // block.
        val str = inputData.getString(PROBLEM)!!
        GsonParcels.unwrap(str, ProblemParams::class.java)
    }
    /** A toast needs a thread with a looper, which the worker's thread has not: it is shown from the main thread. */
    private fun toast(resId: Int) {
        Handler(Looper.getMainLooper()).post { applicationContext.toast(resId) }
    }

    @Inject lateinit var apiClient: ApiClient
    @Inject lateinit var gson: Gson

    override suspend fun doWork(): Result {
        // Injection has to run before postProblem: apiClient is lateinit, and reading it unset
        // throws.
        DaggerProblemPostWorkerComponent.builder()
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)

        return postProblem(problemParams, problemId, userId)
    }

    private fun postProblem(
        problemParams: ProblemParams,
        problemId: Long,
        userId: Long
    ): Result {
        // A url that is set but empty still counts here; for example, an empty image url with no
        // audio goes to postProblemWithImage, which returns failure before any upload.
        val hasImage = problemParams.image?.url != null
        val hasAudio = problemParams.audio?.url != null
        return if (hasImage && hasAudio) {
            postProblemWithBoth(problemParams, problemId, userId)
        } else if (hasImage) {
            postProblemWithImage(problemParams, problemId, userId)
        } else if (hasAudio) {
            postProblemWithAudio(problemParams, problemId, userId)
        } else {
            postProblemWithNoAttachment(problemParams, problemId)
        }
    }

    private fun postProblemWithAudio(
        problemParams: ProblemParams,
        problemId: Long,
        userId: Long
    ): Result {
        val url = problemParams.audio?.url
        if (url.isNullOrEmpty()) return Result.failure()
        return try {
            // subscribeOn puts the upload on the io scheduler; toBlocking().single() then holds
            // this worker's thread until one response arrives, and throws if the stream errors or
            // emits other than exactly one item.
            val uploadedData = apiClient.uploadAudio(IOUtil.getAudio(url), userId)
                .subscribeOn(Schedulers.io())
                .map(PostProblemWithAudioResponse1(problemParams))
                .flatMap(PostProblemWithAudioResponse2(problemId))
                .toBlocking()
                .single()


            toast(R.string.flash_messages_answers_create)

            // The event carries the problem id and the post response to its subscribers.
            EventBus.getDefault().post(SuccessToPostProblemEvent(problemId, uploadedData))

            Result.success()
        } catch (ignored: Throwable) {
            toast(R.string.error_answer_failToPost_message)
            Result.failure()
        }

    }

    private fun postProblemWithBoth(
        problemParams: ProblemParams,
        problemId: Long,
        userId: Long
    ): Result {
        val imageUrl: String? = problemParams.image?.url
        if (imageUrl.isNullOrEmpty()) return Result.failure()
        val audioUrl: String? = problemParams.audio?.url
        if (audioUrl.isNullOrEmpty()) return Result.failure()


        return try {
            // zip subscribes to both uploads, each on the io scheduler, and emits once both have
            // answered; an error from either ends the stream.
            val uploadedData = Observable.zip(
                apiClient.uploadImage(IOUtil.getImage(imageUrl), userId).subscribeOn(
                    Schedulers.io()
                ),
                apiClient.uploadAudio(IOUtil.getAudio(audioUrl), userId).subscribeOn(
                    Schedulers.io()
                ),
                PostProblemWithBothResponse1)
                .map(PostProblemWithBothResponse2(problemParams))
                .flatMap(object : Func1<ProblemParams, Observable<out HomeworksResponseEntity>> {
                    override fun call(answerParams: ProblemParams): Observable<out HomeworksResponseEntity> {
                        // This step uses the injected apiClient, while the single-attachment
                        // branches post through UserModel.getApiClient().
                        return apiClient.postProblem(problemId, answerParams).observeOn(AndroidSchedulers.mainThread())
                    }
                })
                .toBlocking()
                .single()


            toast(R.string.flash_messages_answers_create)

            EventBus.getDefault().post(SuccessToPostProblemEvent(problemId, uploadedData))

            Result.success()
        } catch (ignored: Throwable) {
            toast(R.string.error_answer_failToPost_message)
            Result.failure()
        }

    }

    private fun postProblemWithImage(
        problemParams: ProblemParams,
        problemId: Long,
        userId: Long
    ): Result {
        // The url is read from the property, which holds the same instance that postProblem passes
        // in from doWork.
        val url = this.problemParams.image?.url
        if (url.isNullOrEmpty()) return Result.failure()


        return try {
            val uploadedData = apiClient.uploadImage(IOUtil.getImage(url), userId)
                .subscribeOn(Schedulers.io())
                .map(PostProblemWithImageResponse1(problemParams))
                .flatMap(PostProblemWithImageResponse2(problemId))
                .toBlocking()
                .single()


            EventBus.getDefault().post(SuccessToPostProblemEvent(problemId, uploadedData))

            Result.success()
        } catch (ignored: Throwable) {
            toast(R.string.error_answer_failToPost_message)
            Result.failure()
        }

    }

    private fun postProblemWithNoAttachment(
        problemParams: ProblemParams,
        problemId: Long
    ): Result {
        return try {
            // With nothing to upload, the params go straight to the post call with no subscribeOn,
            // so toBlocking subscribes to the request from the worker's thread.
            val homeworksResponseEntity = apiClient.postProblem(problemId, problemParams)
                .observeOn(AndroidSchedulers.mainThread())
                .toBlocking()
                .single()

            toast(R.string.flash_messages_answers_create)

            EventBus.getDefault().post(SuccessToPostProblemEvent(problemId, homeworksResponseEntity))

            Result.success()
        } catch (ignored: Throwable) {
            toast(R.string.error_answer_failToPost_message)
            Result.failure()
        }

    }

}
