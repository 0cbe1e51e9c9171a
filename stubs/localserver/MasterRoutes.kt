/*
 * Stand-in for the app's own API server (see LocalApiServer): the master data the app reads at
 * start, time zones, country icons, the account's settings, checklist and support requests, and
 * the log sink.
 */
package localserver

import app.country.LanguageRegistry
import com.bratetra.alrovio.data.entity.CheckListEntity
import com.bratetra.alrovio.data.entity.CheckListResponseEntity
import com.bratetra.alrovio.data.entity.LogResponseEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.TimeZone
import javax.imageio.ImageIO

/** The languages whose interface the app can show. */
val INTERFACE_LANGUAGES = setOf("en", "ja")

/** The checklist items a user can tick, by id. */
val CHECKLIST = listOf(CheckListEntity.NAME_NEWS_YEAR_CAMPAIGN, CheckListEntity.NAME_USER_SURVEY, CheckListEntity.NAME_JULY_CAMPAIGN,
    CheckListEntity.NAME_FULLSCREEN_PREMIUM_AD, CheckListEntity.NAME_STAY_AT_HOME_CAMPAIGN,
    CheckListEntity.NAME_PREMIUM_TRIAL_1_MONTH_AD, CheckListEntity.NAME_LOGIN_AFTER_ONE_MONTH_TRIAL)

/** The kinds of support request: label and value. */
val SUPPORT_TYPES = listOf(listOf("Bug report", "bug"), listOf("Account", "account"), listOf("Payment", "payment"), listOf("Other", "other"))

private fun masterData() = MasterDataEntity(
    MasterDataEntity.Common(
        MasterDataEntity.Courses(MasterDataEntity.Premium(MasterDataEntity.Tickets(3, 1, null))),
        LanguageRegistry.languages.values.map { MasterDataEntity.Language(it.idAsLong.toInt(), it.locale in INTERFACE_LANGUAGES) },
        GIFT_PRODUCTS.map { (id, price) -> MasterDataEntity.CoinProduct(id, price) },
    ),
    MasterDataEntity.Features(
        MasterDataEntity.Translation(0), MasterDataEntity.Transliteration(0),
        MasterDataEntity.Like(Store.LIKE_LIMIT), MasterDataEntity.Disagree(Store.DISAGREE_LIMIT),
        MasterDataEntity.AudioAnswerPlayback(0), MasterDataEntity.Answer(emptyList()),
        MasterDataEntity.AnswerFeedback(emptyList()),
        MasterDataEntity.LiveStreaming(MasterDataEntity.FirstComments(0, 0), MasterDataEntity.FeatureHb(0)),
        MasterDataEntity.DiamondPayout(MINIMUM_PAYOUT),
    ),
    null,
    MasterDataEntity.Trek(TREK_PLANS),
)

/** The Trek courses' card payment plans (plan key, course, currency, monthly price). */
val TREK_PLANS = listOf(
    MasterDataEntity.StripePaymentPlan("trek_it1_jpy", MasterDataEntity.TrekCourseKind.IT1, "jpy", 2980),
    MasterDataEntity.StripePaymentPlan("trek_it2_jpy", MasterDataEntity.TrekCourseKind.IT2, "jpy", 2980),
    MasterDataEntity.StripePaymentPlan("trek_business_usd", MasterDataEntity.TrekCourseKind.BUSINESS, "usd", 30),
)

/** A plain square in a colour of its own for each country id, as no flag art can be had. */
private fun countryIcon(id: Long, scale: Int): ByteArray {
    val size = 16 * scale.coerceIn(1, 4)
    val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
    val color = Color.getHSBColor((id * 0.618034f) % 1f, 0.6f, 0.85f).rgb
    for (x in 0 until size) for (y in 0 until size) image.setRGB(x, y, color)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

fun settingRoutes(router: Router, s: Store) = with(router) {
    get("/api/v2/activity_settings") { r -> PushSettingResponseEntity(r.me().push) }
    patch("/api/v2/activity_settings") { r ->
        val body = LocalApiServer.snake.fromJson(r.json(), PushSettingResponseEntity::class.java)
        r.me().push = body?.pushNotificationSettings ?: throw ApiError(422, "invalid", "activity_setting is missing")
        null
    }
    get("/api/v2/mail_settings") { r -> MailSettingResponseEntity(r.me().mail) }
    patch("/api/v2/mail_settings") { r ->
        val body = LocalApiServer.snake.fromJson(r.json(), MailSettingResponseEntity::class.java)
        r.me().mail = body?.mailNotificationSettings ?: throw ApiError(422, "invalid", "mail_setting is missing")
        null
    }
    patch("/api/v1/question_filters") { r ->
        val f = LocalApiServer.snake.fromJson(r.json(), QuestionFilterParamEntity::class.java) ?: throw ApiError(422, "invalid", "question_filter is missing")
        r.me().filters[if (f.countryId.isNotEmpty()) "country_id=${f.countryId}" else "language_id=${f.languageId}"] = f
        null
    }
    get("/api/v1/checklist") { r ->
        val me = r.me()
        CheckListResponseEntity(CHECKLIST.mapIndexed { i, name -> CheckListEntity(i + 1, name, (i + 1) in me.checked, JsonObject()) })
    }
    post("/api/v1/checklist") { r ->
        val id = r.json().long("id")?.toInt()
        if (id == null || id !in 1..CHECKLIST.size) throw ApiError(404, "not_found", "No such checklist item")
        r.me().checked += id
        null
    }
    get("/rest/support_issues/new") { NewRestSupportIssueResponseEntity(SUPPORT_TYPES) }
    post("/rest/support_issues") { r ->
        val body = r.json()
        if (SUPPORT_TYPES.none { it[1] == body.str("type") }) throw ApiError(422, "inclusion", "Type is not included in the list")
        if (body.str("feedback").isNullOrBlank()) throw ApiError(422, "blank", "Feedback can't be blank")
        if (body.str("email").isNullOrBlank()) throw ApiError(422, "blank", "Email can't be blank")
        s.supportIssues += mapOf("user" to r.me().id, "body" to body.toString())
        null
    }
}

fun masterRoutes(router: Router, s: Store) = with(router) {
    get("/api/v2/master_data", open = true) { masterData() }
    get("/api/v1/timezones", open = true) {
        TimezonesEntity(TimeZone.getAvailableIDs().filter { it.contains('/') }.map { id ->
            listOf(id.substringAfterLast('/').replace('_', ' '), id, (TimeZone.getTimeZone(id).rawOffset / 1000).toString())
        })
    }
    get("/api/v1/country_icons/{id}", open = true) { r -> RawReply(200, countryIcon(r.id("id"), r.q("scale")?.toIntOrNull() ?: 1), "image/png") }
    for (kind in listOf("events", "funnels")) {
        post("/api/v1/logs/$kind", open = true) { r ->
            s.logs += mapOf("kind" to kind, "body" to r.json().toString())
            LogResponseEntity("ok")
        }
    }
}
