/*
 * Stand-in for the app's own API server (see LocalApiServer): its in-memory store, and the app's
 * entity classes built from it for the replies.
 */
package localserver

import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.data.entity.CountryEntity
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.entity.DisagreeEntity
import com.bratetra.alrovio.data.entity.GiftEntity
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.LikeEntity
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PaginationEntity
import com.bratetra.alrovio.data.entity.PaypalAccountEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuickPointLevelEntity
import com.bratetra.alrovio.data.entity.TranslationEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.entity.UserPermissionEntity
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Lang(val id: Long, val languageId: Long, var level: Long)

class Account(val id: Long, var name: String, var email: String, var passwordHash: String, val salt: String) {
    var countryId = 0
    var timezone = "UTC"
    var selfIntroduction: String? = null
    var imageId: Long? = null
    val native = ArrayList<Lang>()
    val study = ArrayList<Lang>()
    val countries = ArrayList<Long>()
    var freeCoins = 0L
    var paidCoins = 0L
    var diamonds = 0f
    var paypalEmail: String? = null
    var residence: AddressEntity? = null
    /** The Trek course membership, paid by card: none until a test sets one (no card payment is confirmed here). */
    var trek: CurrentTrekEntity? = null
    /** The feed filters the user saved, one a feed: under "language_id=ID" or "country_id=ID". */
    val filters = HashMap<String, QuestionFilterParamEntity>()
    val blocked = LinkedHashSet<Long>()
    val checked = HashSet<Int>()
    val deviceTokens = LinkedHashSet<String>()
    val social = HashSet<String>()
    val likeTimes = ArrayList<Long>()
    /** The missions the user started (POST /api/v1/missions/start). */
    val startedMissions = LinkedHashSet<Int>()
    val disagreeTimes = ArrayList<Long>()
    var push = PushNotificationSettingsEntity(true, true, true, true, true, true, true, false, true, true, true, true, true, true, true, true, true)
    var mail = MailNotificationSettingsEntity(true, true, true, true, true, true, true, true, true, true, true, true)
    var confirmedAt: String? = null
    val createdAt = Store.now()
}

class Keyword(val id: Long, var name: String, val choosers: LinkedHashMap<Long, Long> = LinkedHashMap())

class Question(val id: Long, val userId: Long, var type: String) {
    var languageId: Long? = null
    var countryId: Long? = null
    var content: String? = null
    var supplement: String? = null
    var prior = 0L
    var keywords = ArrayList<Keyword>()
    var imageId: Long? = null
    var audioId: Long? = null
    var videoId: Long? = null
    var closed = false
    var cylaVanId: Long? = null
    var views = 0L
    val subscribers = HashSet<Long>()
    /** The course problem this question is a member's homework of (ProblemRoutes); such a question is listed nowhere. */
    var problemId: Long? = null
    val createdAt = Store.now()
    var updatedAt = createdAt
}

class Correction(val id: Long, val userId: Long, var comment: String, var version: Int, var lines: List<ContentCorrectionEntity.LineEntity>)

class Answer(val id: Long, val questionId: Long, val userId: Long) {
    var content: String? = null
    var quick = false
    var stampId: String? = null
    var imageId: Long? = null
    var audioId: Long? = null
    var videoId: Long? = null
    val likers = LinkedHashSet<Long>()
    val disagreers = LinkedHashSet<Long>()
    var feedback: String? = null
    var playbacks = 0L
    var correction: Correction? = null
    val createdAt = Store.now()
    var updatedAt = createdAt
}

class Media(val id: Long, val ownerId: Long, val kind: String, val bytes: ByteArray, val contentType: String)
class Bookmark(val id: Long, val userId: Long, val type: String, val targetId: Long, val createdAt: String = Store.now())
class Activity(val id: Long, val userId: Long, val actorId: Long, val type: String, val questionId: Long?, val answerId: Long?) {
    var read = false
    val createdAt = Store.now()
}
class Gift(val id: Long, val coinProductId: Int, val gifterId: Long, val gifteeId: Long, val answerId: Long) {
    var openedAt: String? = null
    val createdAt = Store.now()
}
class CoinEvent(val userId: Long, val eventType: String, val coinType: String, val quantity: Long, val createdAt: String = Store.now())

/** Everything the server knows; each request runs under this object's lock. */
class Store {
    private var nextId = 1L
    fun newId() = nextId++

    /** Free coins a new account starts with: none, as purchases stay unpaid; only a test may set some. */
    var signUpCoins = 0L

    val accounts = LinkedHashMap<Long, Account>()
    val tokens = HashMap<String, Long>()
    /** Client tokens handed out for a device uuid before sign-up or sign-in (create_token). */
    val clientTokens = HashMap<String, String>()
    val questions = LinkedHashMap<Long, Question>()
    val answers = LinkedHashMap<Long, Answer>()
    val media = HashMap<Long, Media>()
    val bookmarks = LinkedHashMap<Long, Bookmark>()
    val follows = LinkedHashSet<Pair<Long, Long>>() // (follower, followed)
    val activities = LinkedHashMap<Long, Activity>()
    val gifts = LinkedHashMap<Long, Gift>()
    val coinEvents = ArrayList<CoinEvent>()
    val reports = ArrayList<Map<String, String?>>()
    val supportIssues = ArrayList<Map<String, Any?>>()
    val payouts = ArrayList<Pair<Long, Int>>()
    val logs = ArrayList<Map<String, Any>>()
    val corrections = HashMap<Long, Correction>()
    /** The Trek course's problems (ProblemRoutes). */
    val problems = LinkedHashMap<Long, Problem>()
    /** The stored translations and readings (TranslationRoutes). */
    val translations = Translations()

    fun random(bytes: Int = 20): String =
        ByteArray(bytes).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

    fun hash(password: String, salt: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).joinToString("") { "%02x".format(it) }

    fun accountForToken(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }

    fun issueToken(account: Account): String = random().also { tokens[it] = account.id }

    fun account(id: Long): Account = accounts[id] ?: throw ApiError(404, "not_found", "No such user")
    fun question(id: Long): Question = questions[id] ?: throw ApiError(404, "not_found", "No such question")
    fun answer(questionId: Long, id: Long): Answer =
        answers[id]?.takeIf { it.questionId == questionId } ?: throw ApiError(404, "not_found", "No such answer")

    fun answersOf(q: Question) = answers.values.filter { it.questionId == q.id }
    fun isFollowing(follower: Long, followed: Long) = Pair(follower, followed) in follows

    fun notify(userId: Long, actorId: Long, type: String, questionId: Long? = null, answerId: Long? = null) {
        if (userId == actorId) return
        val id = newId()
        activities[id] = Activity(id, userId, actorId, type, questionId, answerId)
    }

    /** The server's own address, for the URLs of uploaded files; set when the server is made. */
    var baseUrl = ""

    fun mediaUrl(id: Long?): String? = id?.let { media[it] }?.let { "$baseUrl/media/${it.id}" }
    /** The thumbnail of a video (AccountRoutes' /media/{id}/thumb). */
    fun videoThumb(id: Long?): String? = mediaUrl(id)?.let { "$it/thumb" }

    // Points and quotas
    /** Quick points: ten for each answer given, one for each like those answers got. */
    fun quickPoint(a: Account): Long =
        answers.values.filter { it.userId == a.id }.sumOf { 10 + it.likers.size.toLong() }

    fun level(points: Long): Int = LEVELS.indexOfLast { points >= it }

    private fun quota(times: MutableList<Long>, max: Int): Pair<Int, Int> {
        val now = System.currentTimeMillis()
        times.removeAll { now - it >= DAY }
        val hours = times.minOrNull()?.let { ((DAY - (now - it)) / 3_600_000L).toInt() + 1 } ?: 0
        return (max - times.size).coerceAtLeast(0) to hours
    }

    /** Uses one of the day's likes or disagrees; past the day's limit, 403. */
    fun spend(times: MutableList<Long>, max: Int) {
        if (quota(times, max).first <= 0) throw ApiError(403, "limit_exceeded", "No more left today")
        times += System.currentTimeMillis()
    }

    // Entity builders
    fun languages(list: List<Lang>, native: Boolean) =
        list.map { LanguageEntity(id = it.id, languageId = it.languageId, learningLevelId = it.level, isNative = native) }

    fun userEntity(a: Account, viewer: Account?) = UserEntity(
        id = a.id, name = a.name, imageUrl = mediaUrl(a.imageId),
        email = if (viewer?.id == a.id) a.email else "",
        countryId = a.countryId.toLong(),
        nativeLanguages = languages(a.native, true), studyLanguages = languages(a.study, false),
        countryList = a.countries.mapIndexed { i, c -> CountryEntity((i + 1).toLong(), c) },
        confirmedAt = a.confirmedAt,
    )

    fun answeredUser(a: Account) = AnsweredUserEntity(
        id = a.id, name = a.name, imageUrl = mediaUrl(a.imageId), countryId = a.countryId.toLong(),
        nativeLanguages = languages(a.native, true), studyLanguages = languages(a.study, false),
        quickPointLevel = level(quickPoint(a)).toLong(),
    )

    fun profile(a: Account, viewer: Account?): ProfileEntity {
        val mine = viewer?.id == a.id
        val points = quickPoint(a)
        val level = level(points)
        val everyone = accounts.values.map { quickPoint(it) }
        val like = quota(a.likeTimes, LIKE_LIMIT)
        val disagree = quota(a.disagreeTimes, DISAGREE_LIMIT)
        val myAnswers = answers.values.filter { it.userId == a.id }
        return ProfileEntity(
            // The profile's user also holds the languages under the keys that an edit sends them with, as the
            // editor reads them from here.
            user = userEntity(a, viewer).apply { nativeLanguagesAttributes = nativeLanguages; studyLanguagesAttributes = studyLanguages },
            selfIntroduction = a.selfIntroduction,
            countryId = a.countryId,
            email = if (mine) a.email else null,
            imageUrl = mediaUrl(a.imageId),
            bigImageUrl = mediaUrl(a.imageId),
            timezone = a.timezone,
            permission = UserPermissionEntity(points >= ANSWER_STUDY_POINTS, ANSWER_STUDY_POINTS.toInt(), true, level >= 2),
            numberOfQuestions = questions.values.count { it.userId == a.id && it.problemId == null }.toLong(),
            numberOfAnswers = myAnswers.size.toLong(),
            numberOfLikes = answers.values.count { a.id in it.likers }.toLong(),
            numberOfBookmarks = bookmarks.values.count { it.userId == a.id }.toLong(),
            numberOfFeaturedAnswers = myAnswers.count { questions[it.questionId]?.cylaVanId == it.id }.toLong(),
            numberOfQuickResponses = myAnswers.count { it.quick }.toLong(),
            receivedGiftsCount = gifts.values.count { it.gifteeId == a.id }.toLong(),
            followingCount = follows.count { it.first == a.id },
            followersCount = follows.count { it.second == a.id },
            following = viewer != null && isFollowing(viewer.id, a.id),
            quickPoint = points,
            quickPointLevel = QuickPointLevelEntity(level.toLong(), LEVELS[level]),
            nextQuickPointLevelThresholdPoint = LEVELS.getOrElse(level + 1) { LEVELS.last() },
            quickPointTopPercentage = 100.0 * everyone.count { it > points } / everyone.size.coerceAtLeast(1),
            totalCoins = if (mine) a.freeCoins + a.paidCoins else 0,
            freeCoins = if (mine) a.freeCoins else 0,
            paidCoins = if (mine) a.paidCoins else 0,
            totalDiamonds = if (mine) a.diamonds else 0f,
            paypalAccount = if (mine) a.paypalEmail?.let { PaypalAccountEntity(it) } else null,
            like = LikeEntity(like.first, LIKE_LIMIT, like.second),
            disagree = DisagreeEntity(disagree.first, DISAGREE_LIMIT, disagree.second),
            translation = TranslationEntity(0, 0, 0),
        )
    }

    fun answerEntity(x: Answer, viewer: Account?) = AnswerEntity(
        id = x.id, questionId = x.questionId, content = x.content, likesCount = x.likers.size.toLong(),
        createdAt = x.createdAt, updatedAt = x.updatedAt,
        imageId = x.imageId, imageUrl = mediaUrl(x.imageId), audioId = x.audioId, audioUrl = mediaUrl(x.audioId),
        quick = x.quick, stampId = x.stampId,
        bookmarkId = viewer?.let { v -> bookmarks.values.firstOrNull { it.userId == v.id && it.type == "Answer" && it.targetId == x.id }?.id },
        answeredUser = accounts[x.userId]?.let { answeredUser(it) },
        liked = viewer != null && viewer.id in x.likers, timeago = timeAgo(x.createdAt),
        disagreed = viewer != null && viewer.id in x.disagreers, disagreesCount = x.disagreers.size.toLong(),
        videoId = x.videoId, videoUrl = mediaUrl(x.videoId), videoThumb = videoThumb(x.videoId), feedback = x.feedback,
        contentCorrection = x.correction?.let { ContentCorrectionEntity(it.id, it.comment, it.version, it.lines) },
        questionerAudioPlaybackCount = x.playbacks,
        translatable = x.id in translations.answers, transliteratable = x.id in translations.answerReadings,
        gifts = gifts.values.filter { it.answerId == x.id }.map { giftEntity(it, viewer) },
    )

    fun giftEntity(g: Gift, viewer: Account?) = GiftEntity(g.id, g.coinProductId, g.openedAt,
        userEntity(account(g.gifteeId), viewer), userEntity(account(g.gifterId), viewer), g.createdAt)

    /** A question with its answers, newest first; with [limit], only that many, older than [prevId]. */
    fun questionEntity(q: Question, viewer: Account?, limit: Int? = null, prevId: Long? = null): QuestionEntity {
        val all = answersOf(q).sortedByDescending { it.id }
        val older = all.filter { prevId == null || prevId <= 0 || it.id < prevId }
        val shown = if (limit != null && limit > 0) older.take(limit) else older
        return QuestionEntity(
            id = q.id, languageId = q.languageId, countryId = q.countryId, type = q.type, content = q.content,
            prior = q.prior, subscribed = if (viewer != null && viewer.id in q.subscribers) 1 else 0,
            supplement = q.supplement, cylaVanId = q.cylaVanId,
            bookmarkId = viewer?.let { v -> bookmarks.values.firstOrNull { it.userId == v.id && it.type == "Question" && it.targetId == q.id }?.id },
            // The question's text as a list row shows it: its content, or its keywords where it has none.
            description = q.content ?: q.keywords.joinToString(", ") { it.name },
            createdAt = q.createdAt, updatedAt = q.updatedAt, answersCount = all.size.toLong(),
            imageId = q.imageId, imageUrl = mediaUrl(q.imageId), originalImageUrl = mediaUrl(q.imageId),
            audioId = q.audioId, audioUrl = mediaUrl(q.audioId), close = q.closed, url = "/questions/${q.id}",
            keywords = q.keywords.map { k -> KeywordEntity(k.id, k.name, k.choosers.size.toLong(), viewer != null && viewer.id in k.choosers) },
            user = accounts[q.userId]?.let { userEntity(it, viewer) },
            answers = shown.map { answerEntity(it, viewer) },
            viewsCount = q.views, timeago = timeAgo(q.createdAt),
            hasAudioAnswer = all.any { it.audioId != null },
            // prev_id: where the earlier answers start, only while some are not shown.
            pagination = PaginationEntity(limit?.toLong(), 1, all.size.toLong(), shown.lastOrNull()?.id?.takeIf { older.size > shown.size }),
            videoId = q.videoId, videoUrl = mediaUrl(q.videoId), videoThumb = videoThumb(q.videoId), hasVideoAnswer = all.any { it.videoId != null },
            translatable = q.id in translations.questions, transliteratable = q.id in translations.questionReadings,
        )
    }

    /** The questions a viewer may see: none of a user they blocked or who blocked them. */
    fun visible(viewer: Account?, userId: Long): Boolean =
        viewer == null || (userId !in viewer.blocked && viewer.id !in (accounts[userId]?.blocked ?: emptySet<Long>()))

    companion object {
        const val DAY = 86_400_000L
        const val LIKE_LIMIT = 20
        const val DISAGREE_LIMIT = 10
        const val ANSWER_STUDY_POINTS = 100L
        /** Quick points needed for each level. */
        val LEVELS = listOf(0L, 10L, 50L, 150L, 400L, 1000L, 2500L)
        /** The lesson (trek) activity kinds: the app's "trek" list holds these, its "alrovio" list all others. */
        val TREK_ACTIVITY_TYPES = setOf("Correct", "StudentComment")

        private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun now(): String = format().format(Date())

        fun timeAgo(at: String): String {
            val minutes = (System.currentTimeMillis() - format().parse(at)!!.time) / 60_000L
            return when {
                minutes < 1 -> "just now"
                minutes < 60 -> "$minutes minutes ago"
                minutes < 1440 -> "${minutes / 60} hours ago"
                else -> "${minutes / 1440} days ago"
            }
        }

        /** One page of [items] (pages count from 1) and its pagination. */
        fun <T> page(items: List<T>, page: Long, per: Int = 20): Pair<List<T>, PaginationEntity> {
            val from = ((page.coerceAtLeast(1) - 1) * per).toInt().coerceAtMost(items.size)
            val pages = ((items.size + per - 1) / per).toLong()
            return items.subList(from, (from + per).coerceAtMost(items.size)) to PaginationEntity(per.toLong(), pages, items.size.toLong(), null)
        }
    }
}
