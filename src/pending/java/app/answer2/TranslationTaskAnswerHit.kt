package app.answer2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.awaitValue

/**
 * The answer-hit case (kind 4 and up) of TranslationTask, moved here as it stands: ApiService has
 * no postAnswerHit, and AnswerHitResult / an answerHitEvent stream exist nowhere in the build.
 */
internal class TranslationTaskAnswerHit(private val owner: CounterFileHolder, private val entryId: Long) {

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
