package app.feed2

import com.bratetra.alrovio.data.entity.QuestionEntity

/**
 * The top of a feed page: one row per question (the priority questions and those with an answer
 * or a correction), as the plain feed list builds them: a question with no keywords and no
 * content (pronunciation questions excepted) gets no row.
 */
class TopQuestionsItem(questions: List<QuestionEntity>, showHeader: Boolean, listener: QuestionFeedListener?) {
    var listener: QuestionFeedListener? = listener

    val items: List<QuestionFeedItem> = questions.filterNot {
        it.keywords.isNullOrEmpty() && it.type != "MyPronounceQuestion" && it.content.isNullOrEmpty()
    }.map { QuestionFeedItem(it, listener, it.prior > 0, showHeader, false) }

    /** Ids are taken before filtering, so they include questions that get no row. */
    val questionIds: List<Long> = questions.map { it.id }
}
