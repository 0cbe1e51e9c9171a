package app.answer2

import apiresult.ApiEmpty
import apiresult.ApiFailure
import apiresult.ApiSuccess
import apiresult.ApiThrowable
import apiresult.TranslationStatus
import app.audio.ApiCaller
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import com.bratetra.alrovio.data.preference.Translation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.awaitValue
import retrofit2.HttpException

/**
 * Runs one request for entryId, picked by kind, and posts the result to the matching owner stream.
 */
class TranslationTask(private val owner: CounterFileHolder, private val entryId: Long, private val kind: Int) {

  // Each kind is a separate request; a 403 response marks the translation quota as used up.
  suspend fun run() = when (kind) {
    // Kinds 0 to 3 map to the four fetches below; any other value posts an answer hit.
    0 -> translateAnswer()
    1 -> transliterateAnswer()
    2 -> translateQuestion()
    3 -> transliterateQuestion()
    else -> sendAnswerHit()
  }

  private suspend fun translateAnswer() {
    val liveData = owner.answerTranslation
    try {
      val res = withContext(Dispatchers.IO) {
        owner.apiClientHolder.apiClient.getAnswerTranslation(entryId).awaitValue()
      }
      liveData.i(
        Translation(res.translationResult, TranslationStatus.SUCCEEDED)
      )
    } catch (e: Throwable) {
      // Only a 403 posts anything; any other error leaves the stream without a new value.
      when (e) {
        is HttpException -> {
          if (e.code() == 403) {
            // The placeholder keeps entryId while marking the quota as used up.
            liveData.i(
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
    val liveData = owner.answerTransliteration
    try {
      val res = withContext(Dispatchers.IO) {
        owner.apiClientHolder.apiClient.getAnswerTransliteration(entryId).awaitValue()
      }
      // Paired with entryId so the posted value names the answer it belongs to.
      liveData.i(
        Pair(entryId, Translation(res, TranslationStatus.SUCCEEDED))
      )
    } catch (e: Throwable) {
      when (e) {
        is HttpException -> {
          if (e.code() == 403) {
            liveData.i(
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

  private suspend fun translateQuestion() {
    // A 403 reported either as ApiFailure or as an HttpException inside ApiThrowable marks the
    // quota as used up.
    val liveData = owner.questionTranslation
    when (val call = ApiCaller
      .safeCall(DelayedActionCoroutine(owner, entryId, 0))) {
      is ApiSuccess -> {
        // A null success value throws here instead of posting an empty translation.
        liveData.i(
          Translation(
            (call.value ?: throw IllegalArgumentException("Required value was null.")).translationResult,
            TranslationStatus.SUCCEEDED
          )
        )
      }
      is ApiFailure -> {
        if (call.code == 403) {
          liveData.i(
            Translation(
              QuestionTranslationResultEntity(),
              TranslationStatus.COUNT_OVER
            )
          )
        }
      }
      is ApiThrowable<*> -> {
        val error = call.error
        when (error) {
          is HttpException -> {
            if (error.code() == 403) {
              liveData.i(
                Translation(
                  QuestionTranslationResultEntity(),
                  TranslationStatus.COUNT_OVER
                )
              )
            }
          }
        }
      }
      // An empty result posts nothing.
      ApiEmpty -> {
      }
    }
  }

  private suspend fun transliterateQuestion() {
    val liveData = owner.questionTransliteration
    when (val call = ApiCaller
      .safeCall(DelayedActionCoroutine(owner, entryId, 1))) {
      is ApiSuccess -> {
        liveData.i(
          Translation(
            call.value ?: throw IllegalArgumentException("Required value was null."),
            TranslationStatus.SUCCEEDED
          )
        )
      }
      is ApiFailure -> {
        if (call.code == 403) {
          liveData.i(
            Translation(
              QuestionTransliterationResponseEntity(),
              TranslationStatus.COUNT_OVER
            )
          )
        }
      }
      is ApiThrowable<*> -> {
        val error = call.error
        when (error) {
          is HttpException -> {
            if (error.code() == 403) {
              liveData.i(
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

  private suspend fun sendAnswerHit() {
    val holder = owner.apiClientHolder
    try {
      withContext(Dispatchers.IO) {
        holder.apiClient.postAnswerHit(entryId).awaitValue()
      }
    } catch (t: Throwable) {
      // A failed hit posts no event.
      return
    }
    // The hit is already sent, so errors while posting the event are ignored.
    try {
      owner.answerHitEvent.i(
        AnswerHitResult(entryId)
      )
    } catch (t: Throwable) {
    }
  }
}
