/*
 * Stand-in for the app's own API server (see LocalApiServer): questions, answers, likes,
 * disagrees, keyword choices, content corrections, feedback and the question lists and searches.
 */
package localserver

import com.bratetra.alrovio.data.entity.AnswerResponseEntity
import com.bratetra.alrovio.data.entity.ChoiceResponseEntity
import com.bratetra.alrovio.data.entity.ChooserListResponseEntity
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.data.entity.ContentCorrectionResponseEntity
import com.bratetra.alrovio.data.entity.DisagreersListEntity
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.LikerListEntity
import com.bratetra.alrovio.data.entity.PostAnswerResponseEntity
import com.bratetra.alrovio.data.entity.QuestionContentCorrectionEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.entity.UserHolderEntity
import question.QuestionType

private fun Store.media(r: Request, body: com.google.gson.JsonObject, kind: String): Long? =
    body.obj(kind)?.long("id")?.also { id ->
        val m = media[id] ?: throw ApiError(422, "invalid", "No such $kind")
        if (m.ownerId != r.me().id) throw ApiError(403, "forbidden", "Not your $kind")
    }

private fun Store.owned(r: Request, q: Question): Question =
    q.also { if (it.userId != r.me().id) throw ApiError(403, "forbidden", "Not your question") }

private fun Store.seen(r: Request, q: Question): Question =
    q.also { if (!visible(r.user, it.userId)) throw ApiError(404, "not_found", "No such question") }

private fun Store.keywords(q: Question, list: List<com.google.gson.JsonObject>) {
    for (k in list) {
        val id = k.long("id")
        val existing = id?.let { i -> q.keywords.firstOrNull { it.id == i } }
        val destroy = k.str("_destroy").let { it == "1" || it == "true" }
        when {
            existing != null && destroy -> q.keywords.remove(existing)
            existing != null -> k.str("name")?.takeIf { it.isNotBlank() }?.let { existing.name = it }
            existing == null && !destroy -> k.str("name")?.takeIf { it.isNotBlank() }?.let { q.keywords += Keyword(newId(), it) }
        }
    }
}

/** The changed span of one line: [[from, to]] in the old and in the new text, or null if none. */
private fun span(old: String, new: String): Pair<List<Array<Int>>?, List<Array<Int>>?> {
    var start = 0
    while (start < old.length && start < new.length && old[start] == new[start]) start++
    var end = 0
    while (end < old.length - start && end < new.length - start && old[old.length - 1 - end] == new[new.length - 1 - end]) end++
    val removed = if (old.length - end > start) listOf(arrayOf(start, old.length - end)) else null
    val added = if (new.length - end > start) listOf(arrayOf(start, new.length - end)) else null
    return removed to added
}

private fun Store.correctionLines(q: Question, body: com.google.gson.JsonObject): Pair<com.google.gson.JsonObject, List<ContentCorrectionEntity.LineEntity>> {
    val c = body.obj("content_correction") ?: throw ApiError(422, "invalid", "content_correction is missing")
    val original = (q.content ?: "").split('\n')
    val lines = attributes(c.get("content_correction_lines")).mapNotNull { l ->
        val n = l.long("line")?.toInt() ?: return@mapNotNull null
        val old = original.getOrNull(n) ?: throw ApiError(422, "invalid", "No line $n in the question")
        val new = l.str("content") ?: old
        val (removed, added) = span(old, new)
        ContentCorrectionEntity.LineEntity(n, ContentCorrectionEntity.OriginalEntity(old, removed), ContentCorrectionEntity.CorrectionEntity(new, added))
    }
    if (lines.none { it.original.removed != null || it.correction.added != null }) throw ApiError(422, "blank", "Nothing was corrected")
    return c to lines
}

private fun words(text: String?) = text.orEmpty().lowercase()

/** Questions the viewer may see, newest first. */
private fun Store.listed(r: Request) = questions.values.filter { it.problemId == null && visible(r.user, it.userId) }.sortedByDescending { it.id }

/** The filter the viewer saved for the feed that [r] lists (its language_id or country_id), if any. */
private fun feedFilter(r: Request) =
    listOf("country_id", "language_id").firstNotNullOfOrNull { k -> r.q(k)?.let { r.user?.filters?.get("$k=$it") } }

/** Consecutive questions of one user folded into one item, as the v2 feeds send them. */
private fun Store.folded(r: Request, list: List<Question>, page: Long, per: Int): FoldedQuestionsResponseEntity {
    val (shown, p) = Store.page(list, page, per)
    val items = ArrayList<FoldedQuestionsResponseEntity.FoldedQuestionItemEntity>()
    for (q in shown) {
        val last = items.lastOrNull()?.item
        val entity = questionEntity(q, r.user, limit = 3)
        if (last != null && last.user?.id == q.userId) {
            items[items.size - 1] = FoldedQuestionsResponseEntity.FoldedQuestionItemEntity("questions",
                FoldedQuestionsResponseEntity.QuestionItemEntity(last.user, last.questions + entity))
        } else {
            items += FoldedQuestionsResponseEntity.FoldedQuestionItemEntity("questions",
                FoldedQuestionsResponseEntity.QuestionItemEntity(entity.user, listOf(entity)))
        }
    }
    val next = if (page.coerceAtLeast(1) < p.totalPages) page.coerceAtLeast(1) + 1 else null
    return FoldedQuestionsResponseEntity(
        FoldedQuestionsResponseEntity.FeedPaginationEntity(per.toLong(), p.totalPages, p.totalObjects, next),
        feedFilter(r), shown.filter { it.prior > 0 }.map { questionEntity(it, r.user, limit = 3) },
        shown.filter { q -> answersOf(q).any { it.audioId != null } }.map { questionEntity(it, r.user, limit = 3) },
        emptyList(), emptyList(), items)
}

private fun Store.questionsPage(r: Request, list: List<Question>, page: Long) =
    Store.page(list, page).let { (shown, p) ->
        QuestionsResponseEntity(pagination = p, questionFilter = feedFilter(r), defaultQuestions = shown.map { questionEntity(it, r.user, limit = 3) })
    }

fun questionRoutes(router: Router, s: Store) = with(router) {
    post("/api/v2/questions") { r ->
        val me = r.me()
        val body = r.json()
        val qp = body.obj("question") ?: throw ApiError(422, "invalid", "question is missing")
        val type = body.str("type") ?: throw ApiError(422, "blank", "Type can't be blank")
        if (QuestionType.from(type) == QuestionType.ERROR) throw ApiError(422, "inclusion", "Type is not included in the list")
        val q = Question(s.newId(), me.id, type)
        q.content = qp.str("content")
        q.supplement = qp.str("supplement")
        q.languageId = qp.long("language_id")
        q.countryId = qp.long("country_id")
        q.prior = qp.long("prior") ?: 0
        s.keywords(q, attributes(qp.get("question_keywords_attributes")))
        if (q.content.isNullOrBlank() && q.keywords.isEmpty() && listOf("audio", "video").all { body.obj(it)?.long("id") == null }) throw ApiError(422, "blank", "Content can't be blank")
        if (q.languageId == null && q.countryId == null) throw ApiError(422, "blank", "Language can't be blank")
        q.imageId = s.media(r, body, "image")
        q.audioId = s.media(r, body, "audio")
        q.videoId = s.media(r, body, "video")
        s.questions[q.id] = q
        s.follows.filter { it.second == me.id }.forEach { s.notify(it.first, me.id, "created_question_to_follower", q.id) }
        QuestionResponseEntity(s.questionEntity(q, me).apply { firstQuestion = s.questions.values.count { it.userId == me.id } == 1 })
    }
    get("/api/v1/questions/{id}", open = true) { r ->
        // A push's tap opens its question by the push's activity_id: the viewer's activity stands for its question.
        val q = s.seen(r, s.question(r.id("id").let { id -> s.activities[id]?.takeIf { it.userId == r.user?.id }?.questionId ?: id }))
        q.views++
        // Read by both clients (api.ApiService: snake case; data/api/ApiClient, e.g. a Trek homework's reload: plain
        // Gson), so the reply carries both namings.
        val entity = QuestionResponseEntity(s.questionEntity(q, r.user, r.q("limit")?.toIntOrNull()))
        LocalApiServer.snake.toJsonTree(entity).also { LocalApiServer.merge(it, LocalApiServer.plain.toJsonTree(entity)) }
    }
    patch("/api/v1/questions/{id}") { r ->
        val q = s.owned(r, s.question(r.id("id")))
        val body = r.json()
        val qp = body.obj("question") ?: throw ApiError(422, "invalid", "question is missing")
        qp.str("content")?.let { q.content = it }
        qp.str("supplement")?.let { q.supplement = it }
        qp.long("language_id")?.let { q.languageId = it }
        qp.long("country_id")?.let { q.countryId = it }
        qp.long("prior")?.let { q.prior = it }
        s.keywords(q, attributes(qp.get("question_keywords_attributes")))
        for ((key, clear) in listOf("delete_image_id" to { q.imageId = null }, "delete_audio_id" to { q.audioId = null }, "delete_video_id" to { q.videoId = null })) {
            qp.long(key)?.takeIf { it > 0 }?.let { s.media.remove(it); clear() }
        }
        s.media(r, body, "image")?.let { q.imageId = it }
        s.media(r, body, "audio")?.let { q.audioId = it }
        s.media(r, body, "video")?.let { q.videoId = it }
        q.updatedAt = Store.now()
        QuestionResponseEntity(s.questionEntity(q, r.user))
    }
    delete("/api/v1/questions/{id}") { r ->
        val q = s.owned(r, s.question(r.id("id")))
        s.questions.remove(q.id)
        s.answers.values.removeAll { it.questionId == q.id }
        s.bookmarks.values.removeAll { it.type == "Question" && it.targetId == q.id }
        null
    }
    patch("/api/v1/questions/{id}/close") { r -> s.owned(r, s.question(r.id("id"))).closed = true; null }
    patch("/api/v1/questions/{id}/re_open") { r -> s.owned(r, s.question(r.id("id"))).closed = false; null }
    post("/api/v1/questions/{id}/subscribe") { r -> s.seen(r, s.question(r.id("id"))).subscribers += r.me().id; null }
    post("/api/v1/questions/{id}/unsubscribe") { r -> s.question(r.id("id")).subscribers -= r.me().id; null }

    get("/api/v1/questions/{id}/answers", open = true) { r ->
        val q = s.seen(r, s.question(r.id("id")))
        QuestionResponseEntity(s.questionEntity(q, r.user, r.q("limit")?.toIntOrNull() ?: 20, r.q("prev_id")?.toLongOrNull()))
    }
    post("/api/v1/questions/{id}/answers") { r ->
        val me = r.me()
        val q = s.seen(r, s.question(r.id("id")))
        if (q.closed) throw ApiError(422, "closed", "The question is closed")
        val body = r.json()
        val ap = body.obj("answer") ?: throw ApiError(422, "invalid", "answer is missing")
        val a = Answer(s.newId(), q.id, me.id)
        a.content = ap.str("content")
        a.quick = (ap.long("quick") ?: 0) > 0
        a.stampId = ap.str("stamp_id")
        a.imageId = s.media(r, body, "image")
        a.audioId = s.media(r, body, "audio")
        a.videoId = s.media(r, body, "video")
        if (a.content.isNullOrBlank() && a.stampId == null && a.imageId == null && a.audioId == null && a.videoId == null) {
            throw ApiError(422, "blank", "Content can't be blank")
        }
        s.answers[a.id] = a
        s.notify(q.userId, me.id, "Answer", q.id, a.id)
        q.subscribers.forEach { s.notify(it, me.id, "others_answer", q.id, a.id) }
        PostAnswerResponseEntity(s.answerEntity(a, me))
    }
    get("/api/v1/questions/{id}/answers/{answer_id}", open = true) { r ->
        s.seen(r, s.question(r.id("id")))
        AnswerResponseEntity(s.answerEntity(s.answer(r.id("id"), r.id("answer_id")), r.user))
    }
    patch("/api/v1/questions/{questionId}/answers/{id}") { r ->
        val a = s.answer(r.id("questionId"), r.id("id"))
        if (a.userId != r.me().id) throw ApiError(403, "forbidden", "Not your answer")
        val body = r.json()
        body.obj("answer")?.let { ap -> ap.str("content")?.let { a.content = it }; ap.str("stamp_id")?.let { a.stampId = it } }
        s.media(r, body, "image")?.let { a.imageId = it }
        s.media(r, body, "audio")?.let { a.audioId = it }
        s.media(r, body, "video")?.let { a.videoId = it }
        a.updatedAt = Store.now()
        AnswerResponseEntity(s.answerEntity(a, r.user))
    }
    delete("/api/v1/questions/{questionId}/answers/{id}") { r ->
        val a = s.answer(r.id("questionId"), r.id("id"))
        if (a.userId != r.me().id) throw ApiError(403, "forbidden", "Not your answer")
        s.answers.remove(a.id)
        s.questions[a.questionId]?.takeIf { it.cylaVanId == a.id }?.cylaVanId = null
        null
    }
    patch("/api/v1/questions/{questionId}/answers/{id}/featured_answer") { r ->
        val q = s.owned(r, s.question(r.id("questionId")))
        val a = s.answer(q.id, r.id("id"))
        if (a.userId == q.userId) throw ApiError(422, "invalid", "Your own answer can't be featured")
        q.cylaVanId = a.id
        s.notify(a.userId, q.userId, "CylaVan", q.id, a.id)
        null
    }
    post("/api/v1/questions/{questionId}/answers/{id}/like") { r ->
        val me = r.me()
        val a = s.answer(r.id("questionId"), r.id("id"))
        if (a.userId == me.id) throw ApiError(422, "invalid", "Your own answer can't be liked")
        if (me.id !in a.likers) {
            s.spend(me.likeTimes, Store.LIKE_LIMIT)
            a.likers += me.id
            s.notify(a.userId, me.id, "Like", a.questionId, a.id)
        }
        null
    }
    delete("/api/v1/questions/{questionId}/answers/{id}/like") { r -> s.answer(r.id("questionId"), r.id("id")).likers -= r.me().id; null }
    post("/api/v2/questions/{question_id}/answers/{id}/disagree") { r ->
        val me = r.me()
        val a = s.answer(r.id("question_id"), r.id("id"))
        if (a.userId == me.id) throw ApiError(422, "invalid", "You can't disagree with your own answer")
        if (me.id !in a.disagreers) {
            s.spend(me.disagreeTimes, Store.DISAGREE_LIMIT)
            a.disagreers += me.id
        }
        null
    }
    delete("/api/v2/questions/{question_id}/answers/{id}/disagree") { r -> s.answer(r.id("question_id"), r.id("id")).disagreers -= r.me().id; null }
    get("/api/v1/questions/{questionId}/answers/{id}/liker_list") { r ->
        LikerListEntity(s.answer(r.id("questionId"), r.id("id")).likers.mapNotNull { s.accounts[it] }.map { UserHolderEntity(s.userEntity(it, r.user)) })
    }
    get("/api/v2/questions/{questionId}/answers/{id}/disagreers") { r ->
        DisagreersListEntity(s.answer(r.id("questionId"), r.id("id")).disagreers.mapNotNull { s.accounts[it] }.map { UserHolderEntity(s.userEntity(it, r.user)) })
    }
    post("/api/v1/answers/{id}/feedbacks") { r ->
        val a = s.answers[r.id("id")] ?: throw ApiError(404, "not_found", "No such answer")
        if (s.questions[a.questionId]?.userId != r.me().id) throw ApiError(403, "forbidden", "Only the questioner gives feedback")
        val helpfulness = r.q("helpfulness")
        if (helpfulness != "helpful" && helpfulness != "not_helpful") throw ApiError(422, "inclusion", "Helpfulness is not included in the list")
        a.feedback = helpfulness
        null
    }
    post("/api/v1/answers/{answer_id}/questioner_audio_playback_count_history") { r ->
        val a = s.answers[r.id("answer_id")] ?: throw ApiError(404, "not_found", "No such answer")
        if (s.questions[a.questionId]?.userId == r.me().id) a.playbacks++
        null
    }

    get("/api/v1/questions/{id}/chooser_list") { r ->
        val q = s.seen(r, s.question(r.id("id")))
        ChooserListResponseEntity().apply {
            keywords = q.keywords.map { k ->
                ChooserListResponseEntity.Keyword().apply {
                    id = k.id; name = k.name; chooserCount = k.choosers.size.toLong()
                    choosers = k.choosers.mapNotNull { (userId, choiceId) ->
                        s.accounts[userId]?.let { u ->
                            ChooserListResponseEntity.Chooser().apply {
                                id = u.id; name = u.name; imageUrl = s.mediaUrl(u.imageId); this.choiceId = choiceId
                                nativeLanguages = u.native.map { l ->
                                    ChooserListResponseEntity.NativeLanguage().apply { id = l.id; languageId = l.languageId; learningLevelId = l.level.toInt() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    post("/api/v1/questions/{id}/choice") { r ->
        val q = s.seen(r, s.question(r.id("id")))
        val keywordId = r.json().long("keyword_id")
        val k = q.keywords.firstOrNull { it.id == keywordId } ?: throw ApiError(404, "not_found", "No such keyword")
        q.keywords.forEach { it.choosers.remove(r.me().id) }
        k.choosers[r.me().id] = s.newId()
        ChoiceResponseEntity(k.choosers.size.toLong())
    }
    delete("/api/v1/questions/{question_id}/choices/{id}") { r ->
        val q = s.question(r.id("question_id"))
        val id = r.id("id")
        val k = q.keywords.firstOrNull { it.choosers[r.me().id] == id } ?: throw ApiError(404, "not_found", "No such choice")
        k.choosers.remove(r.me().id)
        null
    }

    get("/api/v1/questions/{id}/content_corrections/new") { r ->
        val q = s.seen(r, s.question(r.id("id")))
        QuestionContentCorrectionEntity(q.id, 1, (q.content ?: "").split('\n').mapIndexed { i, line -> QuestionContentCorrectionEntity.LineEntity(i, line) })
    }
    post("/api/v1/questions/{id}/content_corrections") { r ->
        val me = r.me()
        val q = s.seen(r, s.question(r.id("id")))
        if (q.closed) throw ApiError(422, "closed", "The question is closed")
        val (c, lines) = s.correctionLines(q, r.json())
        val a = Answer(s.newId(), q.id, me.id)
        val correction = Correction(s.newId(), me.id, c.str("comment") ?: "", 1, lines)
        a.correction = correction
        a.content = lines.joinToString("\n") { it.correction.value ?: "" }
        s.answers[a.id] = a
        s.corrections[correction.id] = correction
        s.notify(q.userId, me.id, "Answer", q.id, a.id)
        null
    }
    get("/api/v1/content_corrections/{id}/edit") { r ->
        val c = s.corrections[r.id("id")]?.takeIf { it.userId == r.me().id } ?: throw ApiError(404, "not_found", "No such correction")
        ContentCorrectionResponseEntity(ContentCorrectionEntity(c.id, c.comment, c.version, c.lines))
    }
    patch("/api/v1/questions/{question_id}/content_corrections/{id}") { r ->
        val q = s.question(r.id("question_id"))
        val c = s.corrections[r.id("id")]?.takeIf { it.userId == r.me().id } ?: throw ApiError(404, "not_found", "No such correction")
        val (body, lines) = s.correctionLines(q, r.json())
        body.long("version")?.let { if (it.toInt() != c.version) throw ApiError(409, "stale", "The correction was changed meanwhile") }
        c.comment = body.str("comment") ?: c.comment
        c.lines = lines
        c.version++
        s.answers.values.firstOrNull { it.correction === c }?.let { a -> a.content = lines.joinToString("\n") { it.correction.value ?: "" }; a.updatedAt = Store.now() }
        null
    }

    // Translations and transliterations: TranslationRoutes (the stored texts). No AI service can be had here:
    // refused as not implemented.
    post("/rest/ai/answers/{answer_id}/retry") { throw ApiError(501, "not_implemented", "No AI answer service is available") }

    post("/api/v1/reports") { r ->
        val body = r.json()
        val id = body.str("reportable_id") ?: throw ApiError(422, "blank", "Reportable can't be blank")
        s.reports += mapOf("user" to r.me().id.toString(), "id" to id, "type" to body.str("reportable_type"),
            "reason" to body.str("reason_type"), "detail" to body.str("detail"))
        ErrorResponseEntity(emptyList())
    }

    // Lists and searches
    get("/api/v1/questions/not_helpful") { r ->
        val language = r.qLong("language_id", 0)
        val list = s.listed(r).filter { q -> q.languageId == language && s.answersOf(q).any { it.feedback == "not_helpful" } }
        s.questionsPage(r, list, 1)
    }
    get("/api/v2/questions", open = true) { r ->
        var list = s.listed(r)
        r.q("language_id")?.toLongOrNull()?.let { id -> list = list.filter { it.languageId == id } }
        r.q("country_id")?.toLongOrNull()?.let { id -> list = list.filter { it.countryId == id } }
        if (r.q("filter") == "unanswered") list = list.filter { s.answersOf(it).isEmpty() }
        if (r.q("with_prior_and_audio_answer") == "1") list = list.filter { q -> q.prior > 0 || s.answersOf(q).any { it.audioId != null } }
        // The saved filter of this feed: unanswered, followed by others (interesting), with audio, with an audio answer.
        feedFilter(r)?.let { f ->
            list = list.filter { q -> (!f.questionsNotAnsweredOnly || s.answersOf(q).isEmpty()) &&
                (!f.interestingQuestionsOnly || q.subscribers.any { it != q.userId }) && (!f.questionsWithAudiosOnly || q.audioId != null) &&
                (!f.questionsWithAudioAnswersOnly || s.answersOf(q).any { it.audioId != null }) }
        }
        s.folded(r, list, r.qLong("page", 1), r.q("limit")?.toIntOrNull() ?: 20)
    }
    for (path in listOf("/api/v1/search/questions", "/api/v1/search/reliability_ranked_questions")) {
        get(path, open = true) { r ->
            val words = words(r.q("q")).split(' ').filter { it.isNotBlank() }
            val language = r.q("language_id")?.toLongOrNull()?.takeIf { it > 0 }
            var list = s.listed(r).filter { q ->
                (language == null || q.languageId == language) &&
                    words.all { w -> words(q.content).contains(w) || words(q.supplement).contains(w) || q.keywords.any { words(it.name).contains(w) } }
            }
            if (path.contains("reliability")) list = list.sortedByDescending { q -> s.answersOf(q).sumOf { it.likers.size - it.disagreers.size } }
            s.questionsPage(r, list, r.qLong("page", 1))
        }
    }
    val profileLists: Map<String, (Store, Long, Question) -> Boolean> = mapOf(
        "answers" to { st, u, q -> st.answersOf(q).any { it.userId == u } },
        "quick_responses" to { st, u, q -> st.answersOf(q).any { it.userId == u && it.quick } },
        "likes" to { st, u, q -> st.answersOf(q).any { u in it.likers } },
        "featured_answers" to { st, u, q -> q.cylaVanId != null && st.answers[q.cylaVanId!!]?.userId == u },
    )
    for ((name, test) in profileLists) {
        get("/api/v1/profiles/{id}/$name") { r ->
            val user = s.account(r.id("id")).id
            s.questionsPage(r, s.listed(r).filter { test(s, user, it) }, r.qLong("page", 1))
        }
    }
}
