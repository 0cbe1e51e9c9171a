/*
 * Stand-in for the app's own API server (see LocalApiServer): the Trek course's problems, one a day under the
 * month's theme, for the members of the course (Account.trek), and the homeworks (answers) members post to them.
 * A homework is kept as a question of the member's (Question.problemId set, listed in no feed), as the app treats it:
 * the answers on it (a teacher's correction, the member's replies, stickers) are posted and read through the question
 * endpoints with the homework's id. A problem's status is the member's own: unanswered until they post a homework,
 * answered then, corrected once someone else (a teacher) answered it. These endpoints are read by the older client
 * (data/api/ApiClient, plain Gson), so the replies are written with that Gson.
 */
package localserver

import com.bratetra.alrovio.data.entity.HomeworkEntity
import com.bratetra.alrovio.data.entity.HomeworksResponseEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.data.entity.ProblemResponseEntity
import com.bratetra.alrovio.data.entity.ProblemThemeEntity
import com.bratetra.alrovio.data.entity.ProblemsUnansweredCountResponseEntity
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

class ProblemTheme(val id: Long, val year: Long, val month: Long, val content: String)

/** A problem published on [year]/[month]/[day] under [theme]; [problemType] as the list names it ("answer_problem", …). */
class Problem(val id: Long, val theme: ProblemTheme, val year: Long, val month: Long, val day: Long) {
    var content: String? = null
    var supplement: String? = null
    var problemType = "answer_problem"
    var languageId: Long? = null
    var audioId: Long? = null
    var imageId: Long? = null
    val createdAt = Store.now()
    /** The members who opened it: it is no longer new to them. */
    val openedBy = HashSet<Long>()
    /** Each member's homework (a question of theirs), by user id. */
    val homeworks = LinkedHashMap<Long, Question>()

    val publishDate: LocalDate get() = LocalDate.of(year.toInt(), month.toInt(), day.toInt())
}

/** The member's status of [p]: "unanswered", "answered" or "corrected". */
fun Store.statusOf(p: Problem, a: Account): String = p.homeworks[a.id].let { h ->
    when {
        h == null -> "unanswered"
        answersOf(h).none { it.userId != a.id } -> "answered"
        else -> "corrected"
    }
}

/** The problems a member sees: the course's published ones (today's too), newest first. */
fun Store.problemsOf(r: Request): List<Problem> {
    if (r.me().trek == null) throw ApiError(403, "forbidden", "Join the Trek course to see its problems")
    val today = LocalDate.now(ZoneOffset.UTC)
    return problems.values.filter { !it.publishDate.isAfter(today) }.sortedWith(compareByDescending<Problem> { it.publishDate }.thenByDescending { it.id })
}

private fun Store.problem(r: Request): Problem =
    problemsOf(r).firstOrNull { it.id == r.id("id") } ?: throw ApiError(404, "not_found", "No such problem")

/** A homework with the answers on it, oldest first (a thread). */
fun Store.homeworkEntity(h: Question, viewer: Account) = HomeworkEntity(
    id = h.id, type = h.type, content = h.content, supplement = h.supplement,
    subscribed = if (viewer.id in h.subscribers) 1 else 0, audioUrl = mediaUrl(h.audioId),
    user = accounts[h.userId]?.let { answeredUser(it) }, timeago = Store.timeAgo(h.createdAt),
    answers = answersOf(h).sortedBy { it.id }.map { answerEntity(it, viewer) },
)

private fun themeEntity(t: ProblemTheme, problems: List<ProblemEntity> = emptyList()) =
    ProblemThemeEntity(id = t.id, month = t.month, year = t.year, content = t.content, problems = problems)

fun Store.problemEntity(p: Problem, me: Account, withHomework: Boolean) = ProblemEntity().apply {
    id = p.id; content = p.content; supplement = p.supplement; languageId = p.languageId
    createdAt = p.createdAt; updatedAt = p.createdAt; publishDate = p.publishDate.toString()
    year = p.year; month = p.month; day = p.day
    status = statusOf(p, me)
    isNew = me.id !in p.openedBy
    audioId = p.audioId; audioUrl = mediaUrl(p.audioId); imageId = p.imageId; imageUrl = mediaUrl(p.imageId)
    problemTheme = themeEntity(p.theme)
    answersCount = p.homeworks.size.toLong()
    problemType = p.problemType
    studentNativeLanguageId = me.native.firstOrNull()?.languageId
    if (withHomework) homework = p.homeworks[me.id]?.let { homeworkEntity(it, me) }
}

/** The homework's text and attachments from a ProblemParams body; an attachment must be one the member uploaded. */
private fun Store.fill(h: Question, r: Request, body: JsonObject) {
    val (audioId, imageId) = listOf("audio", "image").map { kind ->
        body.obj(kind)?.long("id")?.also { id ->
            val m = media[id] ?: throw ApiError(422, "invalid", "No such $kind")
            if (m.ownerId != r.me().id) throw ApiError(403, "forbidden", "Not your $kind")
        }
    }
    val content = body.obj("homework")?.str("content") ?: h.content
    if (content.isNullOrBlank() && (audioId ?: h.audioId) == null && (imageId ?: h.imageId) == null) {
        throw ApiError(422, "blank", "Content can't be blank")
    }
    h.content = content
    audioId?.let { h.audioId = it }
    imageId?.let { h.imageId = it }
}

private fun plain(entity: Any) = LocalApiServer.plain.toJsonTree(entity)

fun problemRoutes(router: Router, s: Store) = with(router) {
    // A page of the member's problems (of the status asked, or all), grouped under their themes in order.
    get("/api/v1/problems") { r ->
        val me = r.me()
        val status = r.q("status")?.takeIf { it.isNotEmpty() }
        val list = s.problemsOf(r).filter { status == null || s.statusOf(it, me) == status }
        val (shown, pagination) = Store.page(list, r.qLong("page", 1))
        plain(ProblemListResponseEntity().apply {
            this.pagination = pagination
            problemThemes = shown.groupBy { it.theme }.map { (theme, problems) -> themeEntity(theme, problems.map { s.problemEntity(it, me, false) }) }
        })
    }
    get("/api/v1/problems/unanswered_count") { r ->
        val me = r.me()
        plain(ProblemsUnansweredCountResponseEntity(s.problemsOf(r).count { s.statusOf(it, me) == "unanswered" }.toLong()))
    }
    // One problem with the member's homework; opening it makes it no longer new to them.
    get("/api/v1/problems/{id}") { r ->
        val p = s.problem(r)
        p.openedBy += r.me().id
        plain(ProblemResponseEntity(s.problemEntity(p, r.me(), true)))
    }
    post("/api/v1/problems/{problem_id}/homeworks") { r ->
        val me = r.me()
        r.params = mapOf("id" to r.params["problem_id"].orEmpty())
        val p = s.problem(r)
        if (me.id in p.homeworks) throw ApiError(422, "taken", "The problem is already answered")
        // The app sends no type: a free question's, which the answers on it take.
        val h = Question(s.newId(), me.id, "FreeQuestion").also { it.problemId = p.id; it.languageId = p.languageId }
        s.fill(h, r, r.json())
        h.subscribers += me.id
        s.questions[h.id] = h
        p.homeworks[me.id] = h
        plain(HomeworksResponseEntity(s.homeworkEntity(h, me)))
    }
    patch("/api/v1/problems/{problem_id}/homeworks/{id}") { r ->
        val me = r.me()
        val homeworkId = r.id("id")
        r.params = mapOf("id" to r.params["problem_id"].orEmpty())
        val h = s.problem(r).homeworks[me.id]?.takeIf { it.id == homeworkId } ?: throw ApiError(404, "not_found", "No such homework")
        s.fill(h, r, r.json())
        h.updatedAt = Store.now()
        plain(HomeworksResponseEntity(s.homeworkEntity(h, me)))
    }
}
