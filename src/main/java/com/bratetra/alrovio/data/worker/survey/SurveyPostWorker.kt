/*
 * Submits a checklist, named by the id string in the worker's input data, through an ApiService
 * from the application component. Any error is logged as a warning and ends the work as failure,
 * so it is not retried.
 */
package com.bratetra.alrovio.data.worker.survey

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import api.ApiService
import com.bratetra.alrovio.data.entity.CheckListParameterEntity
import com.bratetra.alrovio.AppController
import logging.Logger
import retrofit2.await
import app.util3.CommonUtils

class SurveyPostWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    lateinit var apiClient: ApiService

    private val checkListIdLazy = lazy { inputData.getString(CommonUtils.KEY_ID) }

    override suspend fun doWork(): Result {
        val component = AppController.getInstance().applicationComponent
        this.apiClient = CommonUtils.checkComponentNotNull(component.getNewApiClient())
        val checkListId by checkListIdLazy
        return try {
            // An absent or non-numeric id makes parseInt throw inside the try, so that also ends
            // as failure; an id of "42" is sent as 42.
            apiClient.submitChecklist(CheckListParameterEntity(Integer.parseInt(checkListId))).await()
            Result.success()
        } catch (e: Throwable) {
            Logger.warn(e)
            Result.failure()
        }
    }
}
