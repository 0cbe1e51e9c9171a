/*
 * Fetches a translation or transliteration for one entry and reports it through a LiveData owned
 * by the view model. run dispatches on kind to one of four private fetches, each writing to a
 * different owner stream. The answer fetches await the Retrofit call on Dispatchers.IO and catch
 * errors themselves, while the question fetches go through ApiCaller.safeCall and branch on its
 * result type. Success posts a Translation marked SUCCEEDED, an HTTP 403 posts an empty entity
 * marked COUNT_OVER, and other failures post nothing.
 */
package app.answer2

import app.api.ApiEmpty
import app.api.ApiFailure
import app.api.ApiSuccess
import app.api.ApiThrowable
import app.country.TranslationStatus
import app.audio.ApiCaller
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import com.bratetra.alrovio.data.preference.Translation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await

/**
 * Runs one request for entryId, picked by kind, and posts the result to the matching owner stream
 * (the question detail's observers 10, 11, 13 and 14 show it on the question or answer row).
 */
class TranslationTask(private val owner: QuestionDetailViewModel, private val entryId: Long, private val kind: Int) {

  // Each kind is a separate request; a 403 response marks the translation quota as used up.
  suspend fun run() = when (kind) {
    // Kinds 0 to 3 map to the four fetches below. The answer hit (any other value) stands in
    // src/pending/java/app/answer2/TranslationTaskAnswerHit.kt: ApiService has no hit call.
    0 -> translateAnswer()
    1 -> transliterateAnswer()
    2 -> translateQuestion()
    3 -> transliterateQuestion()
    else -> Unit
  }

  /**
   * This fetch posts to owner.questions. postValue hands the value to the main thread, so posting
   * works whatever dispatcher run resumes on.
   */
  private suspend fun translateAnswer() {
    val liveData = owner.questions
    try {
      val res = withContext(Dispatchers.IO) {
        owner.answerRepository.apiClient.getAnswerTranslation(entryId).await()
      }
      liveData.postValue(
        Translation(res.translationResult, TranslationStatus.SUCCEEDED)
      )
    } catch (e: Throwable) {
      // Only a 403 HttpException is reported. Other HTTP codes, network errors and any other
      // throwable are swallowed, and nothing is posted.
      when (e) {
        is HttpException -> {
          if (e.code() == 403) {
            // The placeholder entity carries entryId, so the COUNT_OVER value still identifies the
            // answer it belongs to.
            liveData.postValue(
              Translation(
                AnswerTranslationResultEntity(entryId),
                TranslationStatus.COUNT_OVER
              )
            )
          }
        }
      }
    }
  }

  private suspend fun transliterateAnswer() {
    val liveData = owner.refreshEvent
    try {
      val res = withContext(Dispatchers.IO) {
        owner.answerRepository.apiClient.getAnswerTransliteration(entryId).await()
      }
      // Unlike the other three fetches, this one pairs entryId with the result, so the posted
      // value itself names the entry.
      liveData.postValue(
        Pair(entryId, Translation(res, TranslationStatus.SUCCEEDED))
      )
    } catch (e: Throwable) {
      when (e) {
        is HttpException -> {
          if (e.code() == 403) {
            liveData.postValue(
              Pair(
                entryId,
                Translation(
                  AnswerTransliterationResponseEntity(),
                  TranslationStatus.COUNT_OVER
                )
              )
            )
          }
        }
      }
    }
  }

  /**
   * safeCall wraps the request into ApiSuccess, ApiFailure with a code, ApiThrowable or ApiEmpty,
   * and each case is handled below.
   */
  private suspend fun translateQuestion() {
    val liveData = owner.answers
    when (val call = ApiCaller
      .safeCall { owner.answerRepository.apiClient.getQuestionTranslation(entryId) }) {
      is ApiSuccess -> {
        // A success with null data throws IllegalArgumentException out of run instead of posting
        // anything.
        liveData.postValue(
          Translation(
            (call.data ?: throw IllegalArgumentException("Required value was null.")).translationResult,
            TranslationStatus.SUCCEEDED
          )
        )
      }
      is ApiFailure -> {
        // A 403 can arrive either as ApiFailure or as an HttpException inside ApiThrowable, so
        // both branches post the same COUNT_OVER value.
        if (call.code == 403) {
          liveData.postValue(
            Translation(
              QuestionTranslationResultEntity(),
              TranslationStatus.COUNT_OVER
            )
          )
        }
      }
      is ApiThrowable<*> -> {
        val error = call.throwable
        when (error) {
          is HttpException -> {
            if (error.code() == 403) {
              liveData.postValue(
                Translation(
                  QuestionTranslationResultEntity(),
                  TranslationStatus.COUNT_OVER
                )
              )
            }
          }
        }
      }
      // An empty result posts nothing, leaving any earlier value on answers in place.
      ApiEmpty -> {
      }
    }
  }

  private suspend fun transliterateQuestion() {
    // Mirrors translateQuestion, but posts the whole response to toastEvent instead of only its
    // translationResult.
    val liveData = owner.toastEvent
    when (val call = ApiCaller
      .safeCall { owner.answerRepository.apiClient.getQuestionTransliteration(entryId) }) {
      is ApiSuccess -> {
        liveData.postValue(
          Translation(
            call.data ?: throw IllegalArgumentException("Required value was null."),
            TranslationStatus.SUCCEEDED
          )
        )
      }
      is ApiFailure -> {
        if (call.code == 403) {
          liveData.postValue(
            Translation(
              QuestionTransliterationResponseEntity(),
              TranslationStatus.COUNT_OVER
            )
          )
        }
      }
      is ApiThrowable<*> -> {
        val error = call.throwable
        when (error) {
          is HttpException -> {
            if (error.code() == 403) {
              liveData.postValue(
                Translation(
                  QuestionTransliterationResponseEntity(),
                  TranslationStatus.COUNT_OVER
                )
              )
            }
          }
        }
      }
      ApiEmpty -> {
      }
    }
  }
}
