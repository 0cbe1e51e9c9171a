/*
 * Wraps one API fetch for a given id as a suspendable call, awaited through AsyncUtils when the
 * object is invoked; callers get Any? back and must cast it to the response type that matches the
 * apiType they passed.
 */
package app.questiondetail

import app.async2.AsyncUtils
import com.bratetra.alrovio.data.entity.AnswerTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import repository.AccountRepository
import responses.ChoiceResponse

class ApiCallCoroutine(private val apiHolder: AccountRepository, private val id: Long, private val apiType: Int) {
    suspend operator fun invoke(): Any? {
        // 0 fetches the answer translation, 1 the transliteration, and every other value,
        // negatives included, falls through to the choice fetch.
        return when (apiType) {
            0 -> AsyncUtils.awaitCall<AnswerTranslationResultResponseEntity>(
                apiHolder.api.fetchAnswerTranslation(
                    id
                )
            )

            1 -> AsyncUtils.awaitCall<AnswerTransliterationResponseEntity>(
                apiHolder.api.fetchAnswerTransliteration(
                    id
                )
            )

            else -> AsyncUtils.awaitCall<ChoiceResponse>(
                apiHolder.api.fetchChoice(
                    id
                )
            )
        }
    }
}
