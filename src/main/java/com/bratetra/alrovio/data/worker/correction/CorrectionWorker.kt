/*
 * Sends a content correction for a question to the API as a WorkManager coroutine job, either
 * creating a new correction or updating an existing one. Inputs are lazy delegates read through
 * CorrectionInputSupplier, so each value is read only when first used inside doWork or a request
 * builder. doWork gets the API client first and then branches on the correction type. Both
 * requests turn the lines map into a list of line/content entities. Success returns the question
 * id as output, and any thrown error is logged, reported and turned into failure.
 */
package com.bratetra.alrovio.data.worker.correction

import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import app.util3.CommonUtils
import app.util6.AppUtils
import com.bratetra.alrovio.data.entity.params.ContentCorrectionParamEntity
import correction.worker.CorrectionInputSupplier
import correction.worker.CorrectionType
import logging.ErrorReporter
import logging.Logger
import retrofit2.await

class CorrectionWorker(
  appContext: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

  /**
   * Read through CorrectionInputSupplier by its kind for each key; absent ids read as 0, an absent
   * comment as "", an absent or unknown type as POST.
   */
  private val questionId: Long by lazy { CorrectionInputSupplier(this, 0).invoke() as Long }
  /**
   * Used only by the PATCH request to address an existing correction.
   */
  private val correctionId: Long by lazy { CorrectionInputSupplier(this, 1).invoke() as Long }
  /**
   * Nullable and sent only by POST; a null passes straight into the entity.
   */
  private val version: Int? by lazy { CorrectionInputSupplier(this, 2).invoke() as Int? }
  /**
   * Sent only by POST, alongside the content correction.
   */
  private val keywordId: Long by lazy { CorrectionInputSupplier(this, 3).invoke() as Long }

  @Suppress("UNCHECKED_CAST")
  private val lines: Map<Int, String> by lazy { CorrectionInputSupplier(this, 4).invoke() as Map<Int, String> }
  private val comment: String by lazy { CorrectionInputSupplier(this, 5).invoke() as String }

  /**
   * First read inside the try in doWork.
   */
  private val correctionType: CorrectionType by lazy { CorrectionInputSupplier(this, 6).invoke() as CorrectionType }

  private lateinit var apiClient: ApiService

  override suspend fun doWork(): Result {
    apiClient =
      AppUtils.getAppController().applicationComponent.newApiClient.also { CommonUtils.checkComponentNotNull(it) }
    return try {
      when (correctionType) {
        CorrectionType.POST -> {
          postCorrection()
        }

        CorrectionType.PATCH -> {
          updateCorrection()
        }
      }
      // Reached only after the awaited request returns, so the output's question id is the one
      // that was sent.
      Result.success(workDataOf("question_id" to questionId))
    } catch (error: Throwable) {
      // Inputs are first read inside this try, so a failed read or cast ends up here as well; the
      // result is a failure with no output data.
      Logger.w(error)
      ErrorReporter.e(error)
      Result.failure()
    }
  }

  /**
   * Update sends no version or keyword id, only the comment and lines.
   */
  private suspend fun updateCorrection() {
    // Retrofit's await throws when the call fails, and doWork catches that; the response body is
    // not used.
    apiClient.updateContentCorrection(
      questionId = questionId,
      id = correctionId,
      params =
        ContentCorrectionParamEntity(
          contentCorrection =
            ContentCorrectionParamEntity.ContentCorrectionEntity(
              comment = comment,
              lines =
                lines.map { (key, value) ->
                  ContentCorrectionParamEntity.LineEntity(
                    line = key,
                    content = value,
                  )
                }.toMutableList(),
            ),
        ),
    ).await()
  }

  private suspend fun postCorrection() {
    apiClient.createContentCorrection(
      questionId = questionId,
      params =
        ContentCorrectionParamEntity(
          contentCorrection =
            ContentCorrectionParamEntity.ContentCorrectionEntity(
              version = version,
              comment = comment,
              lines =
                lines.map { (key, value) ->
                  ContentCorrectionParamEntity.LineEntity(
                    line = key,
                    content = value,
                  )
                }.toMutableList(),
            ),
          keywordId = keywordId,
        ),
    ).await()
  }

  companion object {
    /** The unique work name that corrections are enqueued under. */
    const val TAG = "CorrectionWorker"
  }
}
