/*
 * Posts a sticker answer to a question as background work and reports the outcome to the app.
 * startPostSticker turns the AnswerParams into JSON and enqueues the worker with the question id;
 * doWork reads both back, takes an ApiService from the application component and sends the answer
 * synchronously. A non-null response body shows a success toast and posts AnswerPostedEvent on the
 * default EventBus. A null body or any thrown error shows an error toast and ends as failure, so
 * WorkManager does not retry it.
 */
package com.bratetra.alrovio.data.worker.stickerpost

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.work.WorkerParameters
import api.ApiService
import app.util.AbstractAppHelper
import com.google.gson.Gson
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.entity.param.AnswerParams
import events.AnswerPostedEvent
import injection.ComponentHolder
import org.greenrobot.eventbus.EventBus
import app.util3.CommonUtils
import logging.Logger

class StickerPostWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    lateinit var apiClient: ApiService

    /**
     * Read once per worker instance; if the questionId key is missing, the id falls back to 0L.
     */
    private val idLazy = lazy { inputData.getLong("questionId", 0L) }
    /**
     * Parses the JSON that startPostSticker stores under KEY_CONTENT back into AnswerParams, once
     * per worker instance.
     */
    private val paramsLazy = lazy { Gson().fromJson(inputData.getString(CommonUtils.KEY_CONTENT), AnswerParams::class.java) }

    override suspend fun doWork(): Result {
        val component = ComponentHolder.getApplicationComponent()
        CommonUtils.checkComponentNotNull(component.getGson())
        this.apiClient = CommonUtils.checkComponentNotNull(component.getNewApiClient())
        val params = paramsLazy.value
        val id = idLazy.value
        val context = applicationContext
        return try {
            val response = apiClient.postAnswer(
                AnswerParamsEntity(
                    answer = AnswerParamsEntity.AnswerForPost(
                        content = params.answer.content,
                        quick = params.answer.quick,
                        stampId = params.answer.stamp_id
                    )
                ),
                id
            ).execute().body()
            when (response) {
                // Thrown inside the try, so a missing body takes the same error toast and failure
                // path as a network error.
                null -> throw IllegalStateException("Response body is null")
                else -> {
                    AbstractAppHelper.showToastResId(R.string.flash_messages_answers_create, context)
                    EventBus.getDefault().post(AnswerPostedEvent(id, response.answer))
                    Result.success()
                }
            }

        } catch (e: Throwable) {
            Logger.error(e)
            AbstractAppHelper.showToastResId(R.string.error_answer_failToPost_message, context)
            Result.failure()
        }
    }

    companion object {
        /**
         * Queues a sticker answer to the question (or homework) [questionId], with the same input
         * and unique work name as AnswerRepository queues it; a newer post replaces a pending one.
         */
        fun startPostSticker(answer: AnswerParams, questionId: Long) {
            // These keys must stay equal to the ones that idLazy and paramsLazy read back in
            // doWork.
            val inputData = workDataOf(
                CommonUtils.KEY_CONTENT to AbstractAppHelper.getGson().toJson(answer),
                "questionId" to questionId
            )
            val request = OneTimeWorkRequest.Builder(StickerPostWorker::class.java).setInputData(inputData).build()
            WorkManager.getInstance(AppController.instance)
                .enqueueUniqueWork("StickerPostWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
