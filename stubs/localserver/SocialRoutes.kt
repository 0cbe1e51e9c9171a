/*
 * Stand-in for the app's own API server (see LocalApiServer): bookmarks, follows, blocks,
 * activities (notifications) and push-token registration.
 */
package localserver

import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.ActivityListResponseEntity
import com.bratetra.alrovio.data.entity.ActivityResponseEntity
import com.bratetra.alrovio.data.entity.ActivityUnreadResponseEntity
import com.bratetra.alrovio.data.entity.BlockListEntity
import com.bratetra.alrovio.data.entity.BookMarkResponseEntity
import com.bratetra.alrovio.data.entity.BookmarkEntity
import com.bratetra.alrovio.data.entity.BookmarksHistoryEntity
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.entity.FollowedUsersEntity
import com.bratetra.alrovio.data.entity.FollowedUsersResponseEntity
import com.bratetra.alrovio.data.entity.FollowersEntity
import com.bratetra.alrovio.data.entity.FollowersResponseEntity
import com.bratetra.alrovio.data.entity.LiveStreamerProfileEntity
import com.bratetra.alrovio.data.entity.PayloadEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.data.entity.UnreadEntity
import com.google.gson.JsonObject

private fun Store.followEntity(a: Account, viewer: Account?) = FollowEntity(
    a.id, answers.values.count { it.userId == a.id }.toLong(), a.confirmedAt, mediaUrl(a.imageId) ?: "", a.name,
    level(quickPoint(a)).toLong(), false, languages(a.native, true), languages(a.study, false), emptyList(),
    LiveStreamerProfileEntity(countryId = a.countryId), viewer != null && isFollowing(viewer.id, a.id),
)

private fun Store.activityEntity(x: Activity, viewer: Account): ActivityEntity {
    val actor = accounts[x.actorId]
    val q = x.questionId?.let { questions[it] }
    val a = x.answerId?.let { answers[it] }
    // The activity's times in the form that the activity tab reads (util.timeAgo: "yyyy-MM-dd HH:mm:ss", UTC).
    val created = x.createdAt.substring(0, 19).replace('T', ' ')
    // The payload is the question's (QuestionEntity.fromActivity makes the question from it): its asker; the
    // actor where the activity has no question (a follow), whose profile the row's picture opens.
    val payload = PayloadEntity(
        activityType = x.type, id = q?.id ?: x.actorId, languageId = q?.languageId, countryId = q?.countryId,
        type = q?.type, content = q?.content, supplement = q?.supplement,
        year = created.substring(0, 4), month = created.substring(5, 7), day = created.substring(8, 10),
        user = (q?.let { accounts[it.userId] } ?: actor)?.let { userEntity(it, viewer) },
        createdAt = q?.createdAt?.substring(0, 19)?.replace('T', ' ') ?: created, timeago = Store.timeAgo(x.createdAt),
        answersCount = q?.let { answersOf(it).size.toLong() }, answer = a?.let { answerEntity(it, viewer) },
    )
    return ActivityEntity(x.id, q?.let { "/questions/${it.id}" }, created, created, if (x.read) 1 else 0,
        actor?.name, actor?.let { mediaUrl(it.imageId) }, actor?.id?.toString(), Store.timeAgo(x.createdAt), payload,
        activities.values.count { it.userId == viewer.id && !it.read }.toLong())
}

private fun Store.bookmarkEntity(b: Bookmark, viewer: Account): BookmarkEntity {
    val answer = if (b.type == "Answer") answers[b.targetId] else null
    val questionId = answer?.questionId ?: b.targetId
    return BookmarkEntity(b.id, b.targetId, b.type, b.createdAt, questionId,
        questions[questionId]?.let { questionEntity(it, viewer, limit = 0) }, answer?.let { answerEntity(it, viewer) })
}

fun socialRoutes(router: Router, s: Store) = with(router) {
    post("/api/v1/bookmarks") { r ->
        val me = r.me()
        val b = r.json().obj("bookmark") ?: throw ApiError(422, "invalid", "bookmark is missing")
        val id = b.long("bookmarkable_id") ?: throw ApiError(422, "blank", "Bookmarkable can't be blank")
        val type = b.str("bookmarkable_type") ?: "Question"
        val (content, owner) = when (type) {
            "Question" -> s.question(id).let { it.content to it.userId }
            "Answer" -> (s.answers[id] ?: throw ApiError(404, "not_found", "No such answer")).let { it.content to it.userId }
            else -> throw ApiError(422, "inclusion", "Bookmarkable type is not included in the list")
        }
        val first = s.bookmarks.values.none { it.userId == me.id }
        val bookmark = s.bookmarks.values.firstOrNull { it.userId == me.id && it.type == type && it.targetId == id }
            ?: Bookmark(s.newId(), me.id, type, id).also { s.bookmarks[it.id] = it }
        BookMarkResponseEntity().apply {
            this.id = bookmark.id; bookmarkId = id; this.type = type; timeago = Store.timeAgo(bookmark.createdAt); isFirstBookmark = first
            bookmarkable = BookMarkResponseEntity.Bookmarkable().apply {
                this.id = id; this.content = content
                user = s.accounts[owner]?.let { u -> BookMarkResponseEntity.User().apply { this.id = u.id; name = u.name; imageUrl = s.mediaUrl(u.imageId) } }
            }
        }
    }
    delete("/api/v1/bookmarks/{id}") { r ->
        val b = s.bookmarks[r.id("id")]?.takeIf { it.userId == r.me().id } ?: throw ApiError(404, "not_found", "No such bookmark")
        s.bookmarks.remove(b.id)
        null
    }
    // One path for both searches of a profile: the reply carries the questions and the bookmarks.
    get("/api/v1/profiles/{id}/search") { r ->
        val me = r.me()
        val user = s.account(r.id("id"))
        val words = (r.q("q") ?: "").lowercase()
        val fits = { text: String? -> (text ?: "").lowercase().contains(words) }
        val marks = if (user.id == me.id) s.bookmarks.values.filter { it.userId == me.id }.map { s.bookmarkEntity(it, me) }
            .filter { fits(it.question?.content) || fits(it.answer?.content) }.sortedByDescending { it.id } else emptyList()
        val asked = s.questions.values.filter { it.userId == user.id && it.problemId == null && s.visible(me, it.userId) && fits(it.content) }.sortedByDescending { it.id }
        val page = r.qLong("page", 1)
        val (marksPage, marksPagination) = Store.page(marks, page)
        val (askedPage, askedPagination) = Store.page(asked, page)
        val json = LocalApiServer.snake.toJsonTree(BookmarksHistoryEntity(marksPage, marksPagination)).asJsonObject
        LocalApiServer.merge(json, LocalApiServer.snake.toJsonTree(QuestionsResponseEntity(pagination = askedPagination,
            defaultQuestions = askedPage.map { s.questionEntity(it, me, limit = 3) })))
        if (r.q("type") != "bookmark") json.add("pagination", LocalApiServer.snake.toJsonTree(askedPagination))
        json
    }

    post("/rest/users/{user_id}/followers") { r ->
        val me = r.me()
        val user = s.account(r.id("user_id"))
        if (user.id == me.id) throw ApiError(422, "invalid", "You can't follow yourself")
        if (!s.visible(me, user.id)) throw ApiError(403, "forbidden", "Blocked")
        if (s.follows.add(Pair(me.id, user.id))) s.notify(user.id, me.id, "follow")
        null
    }
    delete("/rest/users/{user_id}/followers/{id}") { r ->
        val me = r.me()
        val user = r.id("user_id")
        val follower = r.id("id")
        if (me.id != user && me.id != follower) throw ApiError(403, "forbidden", "Not your follow")
        if (!s.follows.remove(Pair(follower, user))) throw ApiError(404, "not_found", "No such follow")
        null
    }
    get("/rest/users/{user_id}/followers") { r ->
        val user = s.account(r.id("user_id")).id
        val (list, p) = Store.page(s.follows.filter { it.second == user }.mapNotNull { s.accounts[it.first] }, r.qLong("page", 1))
        FollowersResponseEntity(FollowersEntity(list.map { s.followEntity(it, r.user) }, p))
    }
    get("/rest/users/{user_id}/followed_users") { r ->
        val user = s.account(r.id("user_id")).id
        val (list, p) = Store.page(s.follows.filter { it.first == user }.mapNotNull { s.accounts[it.second] }, r.qLong("page", 1))
        FollowedUsersResponseEntity(FollowedUsersEntity(list.map { s.followEntity(it, r.user) }, p))
    }

    post("/api/v1/users/{user_id}/block") { r ->
        val me = r.me()
        val user = s.account(r.id("user_id")).id
        if (user == me.id) throw ApiError(422, "invalid", "You can't block yourself")
        me.blocked += user
        s.follows.removeAll { it == Pair(me.id, user) || it == Pair(user, me.id) }
        null
    }
    delete("/api/v1/users/{user_id}/block") { r ->
        if (!r.me().blocked.remove(r.id("user_id"))) throw ApiError(404, "not_found", "Not blocked")
        null
    }
    get("/api/v1/blocked_users") { r -> BlockListEntity(r.me().blocked.mapNotNull { s.accounts[it] }.map { s.userEntity(it, r.user) }) }

    get("/api/v2/activities") { r ->
        val me = r.me()
        val kind = r.q("type")?.takeIf { it.isNotEmpty() }
        val mine = s.activities.values.filter { it.userId == me.id && (kind == null || (it.type in Store.TREK_ACTIVITY_TYPES) == (kind == "trek")) }
            .sortedByDescending { it.id }
        val (list, p) = Store.page(mine, r.qLong("page", 1))
        ActivityListResponseEntity(null, list.map { s.activityEntity(it, me) }, p)
    }
    get("/api/v2/activities/{id}") { r ->
        val me = r.me()
        val x = s.activities[r.id("id")]?.takeIf { it.userId == me.id } ?: throw ApiError(404, "not_found", "No such activity")
        x.read = true
        ActivityResponseEntity(s.activityEntity(x, me))
    }
    get("/api/v2/activities/unread_count") { r ->
        ActivityUnreadResponseEntity(UnreadEntity(s.activities.values.count { it.userId == r.me().id && !it.read }.toLong()))
    }
    get("/api/v1/activities/check") { r ->
        val me = r.me()
        s.activities.values.filter { it.userId == me.id }.forEach { it.read = true }
        JsonObject().apply { addProperty("unread_count", 0) }
    }
    post("/api/v1/notifications") { r ->
        val token = r.json().str("token")
        if (token.isNullOrEmpty()) throw ApiError(422, "blank", "Token can't be blank")
        r.me().deviceTokens += token
        null
    }
}
