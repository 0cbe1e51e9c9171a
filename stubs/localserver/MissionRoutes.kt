/*
 * Stand-in for the app's own API server (see LocalApiServer): the missions of the first series
 * (1 vote on a choice question, 2 like an answer to one's own question, 3 get a like on one's
 * answer). A mission's status is read from what the user did on this server; starting one only
 * marks it as in progress until that is done.
 */
package localserver

import com.bratetra.alrovio.data.entity.MissionStatusEntity
import com.bratetra.alrovio.data.entity.MissionsEntity
import com.bratetra.alrovio.data.entity.MissionsRewardsEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import question.QuestionType

/** The missions of the series, in order. */
val MISSION_IDS = listOf(1, 2, 3)

/** Tickets handed out once every mission of the series is completed. */
const val MISSION_REWARD_TICKETS = 1

/** Whether [a] did what mission [id] asks. */
fun Store.missionDone(a: Account, id: Int): Boolean = when (id) {
    // A choice made on someone else's question.
    1 -> questions.values.any { q -> q.userId != a.id && q.keywords.any { a.id in it.choosers } }
    // A like given to an answer to one of the user's own questions.
    2 -> answers.values.any { x -> a.id in x.likers && questions[x.questionId]?.userId == a.id }
    // A like that one of the user's answers got from someone else.
    3 -> answers.values.any { x -> x.userId == a.id && x.likers.any { it != a.id } }
    else -> false
}

/** "completed", "in_progress" once started, else none (not started). */
fun Store.missionStatus(a: Account, id: Int): String? = when {
    missionDone(a, id) -> MissionStatusEntity.STATUS_COMPLETED
    id in a.startedMissions -> MissionStatusEntity.STATUS_IN_PROGRESS
    else -> null
}

fun missionRoutes(router: Router, s: Store) = with(router) {
    get("/api/v1/missions") { r ->
        val me = r.me()
        val missions = MISSION_IDS.map { MissionStatusEntity(it, s.missionStatus(me, it)) }
        val allDone = missions.all { it.status == MissionStatusEntity.STATUS_COMPLETED }
        MissionsEntity(missions, if (allDone) listOf(MissionsRewardsEntity(MISSION_REWARD_TICKETS)) else null)
    }
    post("/api/v1/missions/start") { r ->
        val me = r.me()
        val id = r.json().long("id")?.toInt() ?: throw ApiError(422, "blank", "Id can't be blank")
        if (id !in MISSION_IDS) throw ApiError(404, "not_found", "No such mission")
        me.startedMissions += id
        null
    }
    // The questions mission 1 offers to vote on: others' open choice questions the user has not voted on, newest first.
    get("/api/v1/missions/{id}/questions") { r ->
        val me = r.me()
        if (r.id("id") != 1L) throw ApiError(404, "not_found", "This mission lists no questions")
        val list = s.questions.values.filter { q ->
            q.type == QuestionType.CHOICE.value && q.userId != me.id && !q.closed && s.visible(me, q.userId) &&
                q.keywords.none { me.id in it.choosers }
        }.sortedByDescending { it.id }
        val (shown, p) = Store.page(list, r.qLong("page", 1))
        QuestionsResponseEntity(pagination = p, defaultQuestions = shown.map { s.questionEntity(it, me, limit = 3) })
    }
}
