/*
 * Stand-in for the app's own API server (see LocalApiServer): the translations and readings
 * (transliterations) of questions and answers. This server translates nothing itself: it hands out
 * the text stored for the question or answer (Store.translations, put there by whoever seeded the
 * server), and answers 404 where none is stored. Each translation handed out counts against the
 * user's free allowance of the day; past it the server answers 403, which the app shows as the
 * count being over (it offers the premium screen).
 */
package localserver

import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.AnswerTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.AnswerTransliterationResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionTranslationResultResponseEntity
import com.bratetra.alrovio.data.entity.QuestionTransliterationResponseEntity
import java.time.LocalDate
import java.time.ZoneOffset

/** Free translations a user may fetch a day. */
const val TRANSLATION_FREE_COUNT = 10

/** A reading of a text: romaji and hiragana for Japanese (language 45), else [reading]. */
class Reading(val languageId: Long, val romaji: String? = null, val hiragana: String? = null, val reading: String? = null)

/** The stored translations and readings, keyed by the question's or answer's id, and each user's use of the day. */
class Translations {
    val questions = HashMap<Long, String>()
    val answers = HashMap<Long, String>()
    val questionReadings = HashMap<Long, Reading>()
    val answerReadings = HashMap<Long, Reading>()
    /** (user id, day) to the translations handed out that day. */
    val used = HashMap<Pair<Long, LocalDate>, Int>()
}

/** Counts one translation for the requesting user; past the day's allowance, 403. */
private fun Store.useTranslation(r: Request) {
    val key = r.me().id to LocalDate.now(ZoneOffset.UTC)
    val count = translations.used[key] ?: 0
    if (count >= TRANSLATION_FREE_COUNT) throw ApiError(403, "forbidden", "No translations left today")
    translations.used[key] = count + 1
}

private fun notStored(): Nothing = throw ApiError(404, "not_found", "No translation for this text")

fun translationRoutes(router: Router, s: Store) = with(router) {
    get("/api/v2/answers/{id}/translation") { r ->
        val id = r.id("id")
        val text = s.translations.answers[id] ?: notStored()
        s.useTranslation(r)
        AnswerTranslationResultResponseEntity(AnswerTranslationResultEntity(answerId = id, content = text))
    }
    get("/api/v2/questions/{id}/translation") { r ->
        val id = r.id("id")
        val text = s.translations.questions[id] ?: notStored()
        s.useTranslation(r)
        QuestionTranslationResultResponseEntity(QuestionTranslationResultEntity(questionId = id, content = text))
    }
    get("/api/v1/answers/{id}/transliteration") { r ->
        val reading = s.translations.answerReadings[r.id("id")] ?: notStored()
        AnswerTransliterationResponseEntity().apply {
            languageId = reading.languageId; romaji = reading.romaji; hiragana = reading.hiragana; this.reading = reading.reading
        }
    }
    get("/api/v1/questions/{id}/transliteration") { r ->
        val reading = s.translations.questionReadings[r.id("id")] ?: notStored()
        QuestionTransliterationResponseEntity().apply {
            languageId = reading.languageId; romaji = reading.romaji; hiragana = reading.hiragana; this.reading = reading.reading
        }
    }
}
