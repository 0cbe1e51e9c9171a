package com.bratetra.alrovio.data.worker.correction

import com.bratetra.alrovio.di.component.newApiClient
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.ApiService
import app.audio.ApiCaller
import app.util3.CommonUtils
import app.util6.AppUtils
import com.bratetra.alrovio.data.entity.params.ContentCorrectionParamEntity
import correction.worker.CorrectionMode
import logging.Logger
import retrofit2.await

class CorrectionWorker(
  appContext: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

  /**
   * Absent ids read as 0 and are sent as they are.
   */
  private val questionId: Long by lazy { inputData.getLong("question_id", 0L) }
  private val correctionId: Long by lazy { inputData.getLong("correction_id", 0L) }
  private val correctionType: Int by lazy { inputData.getInt("correction_type", 0) }
  private val parentId: Long by lazy { inputData.getLong("parent_id", 0L) }

  private val lines: Map<Int, String> by lazy {
    val ids = inputData.getIntArray("line_ids") ?: intArrayOf()
    val texts = inputData.getStringArray("line_texts") ?: emptyArray()
    // zip stops at the shorter array, so ids [1, 2, 3] with texts ["a", "b"] give {1=a, 2=b}; a
    // repeated id keeps its last text.
    ids.zip(texts).toMap()
  }
  private val content: String by lazy { inputData.getString("content").orEmpty() }

  /**
   * Absent mode falls back to POST. An unknown name makes valueOf throw; because this is first
   * read inside the try in doWork, that ends as failure.
   */
  private val correctionMode: CorrectionMode by lazy {
    CorrectionMode.valueOf(inputData.getString("correction_mode") ?: CorrectionMode.POST.name)
  }

  private lateinit var apiClient: ApiService

  override suspend fun doWork(): Result {
    apiClient =
      AppUtils.getAppController().applicationComponent.newApiClient.also { CommonUtils.checkComponentNotNull(it) }
    return try {
      when (correctionMode) {
        CorrectionMode.POST -> {
          postCorrection()
        }

        CorrectionMode.UPDATE -> {
          updateCorrection()
        }
      }
      // Both modes report the question id as output.
      Result.success(workDataOf("question_id" to questionId))
    } catch (error: Throwable) {
      Logger.w(error)
      ApiCaller.instance!!.logError(error)
      Result.failure()
    }
  }

  /**
   * Update sends no correction type or parent id, only the text and lines.
   */
  private suspend fun updateCorrection() {
    apiClient.updateContentCorrection(
      questionId = questionId,
      correctionId = correctionId,
      params =
        ContentCorrectionParamEntity(
          correction =
            ContentCorrectionParamEntity.ContentCorrectionEntity(
              contentCorrection = content,
              lines =
                lines.map { (key, value) ->
                  ContentCorrectionParamEntity.LineEntity(
                    id = key,
                    text = value,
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
          correction =
            ContentCorrectionParamEntity.ContentCorrectionEntity(
              correctionType = correctionType,
              contentCorrection = content,
              lines =
                lines.map { (key, value) ->
                  ContentCorrectionParamEntity.LineEntity(
                    id = key,
                    text = value,
                  )
                }.toMutableList(),
            ),
          parentId = parentId,
        ),
    ).await()
  }
}
