/*
 * Awaits one API call for an entry, chosen by kind: 0 fetches the answer translation, 1 the
 * transliteration, and any other value posts an answer hit. The awaited value is returned as Any?.
 */
package app.answer2

import app.api.ApiClientHolder
import network.awaitValue

class ApiFetchTask(private val service: ApiClientHolder, private val entryId: Long, private val kind: Int) {

  suspend fun run(): Any? = when (kind) {
    0 -> service.apiClient.getAnswerTranslation(entryId).awaitValue()
    1 -> service.apiClient.getAnswerTransliteration(entryId).awaitValue()
    else -> service.apiClient.postAnswerHit(entryId).awaitValue()
  }
}
