/*
 * Stand-in for the app's own API server (see LocalApiServer): accounts, sessions, profiles and
 * uploads.
 */
package localserver

import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.data.entity.AudioResponseEntity
import com.bratetra.alrovio.data.entity.ChangeEmailResponseEntity
import com.bratetra.alrovio.data.entity.CreateTokenResponseEntity
import com.bratetra.alrovio.data.entity.ImageEntity
import com.bratetra.alrovio.data.entity.ImageResponseEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.data.entity.MyResidenceResponseEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.data.entity.SignUpResponseEntity
import com.bratetra.alrovio.data.entity.VideoEntity
import com.bratetra.alrovio.data.entity.VideoResponseEntity
import com.bratetra.alrovio.data.entity.response.Country
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.response.User
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.long(vararg keys: String): Long? = keys.firstNotNullOfOrNull { str(it)?.toDoubleOrNull()?.toLong() }

/** Rails-style nested attributes: an array, or a map of index to entry. */
fun attributes(element: JsonElement?): List<JsonObject> = when {
    element == null || element.isJsonNull -> emptyList()
    element.isJsonArray -> element.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
    element.isJsonObject -> element.asJsonObject.entrySet().map { it.value }.filter { it.isJsonObject }.map { it.asJsonObject }
    else -> emptyList()
}

private fun destroyed(o: JsonObject) = o.str("_destroy").let { it == "1" || it == "true" || it == "1.0" }

/**
 * A social sign-in's provider token as "provider_token:value", under the key either client sends it.
 * No provider can be asked here, so the token itself names the account that signed up with it.
 */
private fun social(user: JsonObject): String? =
    listOf("google_oauth2_token", "facebook_token", "facebookToken", "twitter_token", "twitterToken").firstNotNullOfOrNull { key ->
        user.str(key)?.takeIf { it.isNotEmpty() }?.let { key.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase() + ":" + it }
    }

/** Checks the sign-up fields; a taken name is 409, the rest 422, as the sign-up screens read them. */
private fun Store.checkNew(name: String?, email: String?, password: String?, confirmation: String?, social: Boolean) {
    if (name.isNullOrBlank()) throw ApiError(422, "blank", "Name can't be blank")
    if (accounts.values.any { it.name.equals(name, true) }) throw ApiError(409, "taken", "Name has already been taken")
    checkEmail(email)
    if (social) return
    if (password == null || password.length < 6) throw ApiError(422, "too_short", "Password is too short (minimum is 6 characters)")
    if (confirmation != null && confirmation != password) throw ApiError(422, "confirmation", "Password confirmation doesn't match Password")
}

private fun Store.checkEmail(email: String?) {
    if (email == null || !EMAIL.matches(email)) throw ApiError(422, "invalid", "Email is invalid")
    if (accounts.values.any { it.email.equals(email, true) }) throw ApiError(422, "taken", "Email has already been taken")
}

/** A client token from create_token, sent back base64-encoded, must be one that was issued. */
private fun Store.checkClientToken(encoded: String?, uuid: String?) {
    if (encoded.isNullOrEmpty()) return
    val token = runCatching { String(Base64.getMimeDecoder().decode(encoded)) }.getOrNull()
    if (token == null || clientTokens[uuid ?: ""] != token && token !in clientTokens.values) {
        throw ApiError(401, "invalid_token", "The client token is not valid")
    }
}

private fun Store.signUp(body: JsonObject): Account {
    val user = body.obj("user") ?: throw ApiError(422, "invalid", "user is missing")
    checkClientToken(body.str("users_create_token"), body.str("uuid"))
    val name = user.str("name")
    val email = user.str("email")
    val password = user.str("password")
    val socialId = social(user)
    checkNew(name, email, password, user.str("password_confirmation"), socialId != null)
    val salt = random(8)
    val account = Account(newId(), name!!, email!!, hash(password ?: random(), salt), salt)
    socialId?.let { account.social += it }
    user.obj("profile_attributes")?.let { p ->
        p.str("timezone")?.let { account.timezone = it }
        p.long("country_id")?.let { account.countryId = it.toInt() }
    }
    applyLanguages(account, user)
    account.freeCoins = signUpCoins
    if (signUpCoins > 0) coinEvents += CoinEvent(account.id, "sign_up_bonus", "free", signUpCoins)
    accounts[account.id] = account
    return account
}

private fun Store.applyLanguages(account: Account, user: JsonObject) {
    for ((key, list) in listOf("native_languages_attributes" to account.native, "study_languages_attributes" to account.study)) {
        for (entry in attributes(user.get(key))) {
            val id = entry.long("id")
            val existing = id?.let { i -> list.firstOrNull { it.id == i } }
            when {
                existing != null && destroyed(entry) -> list.remove(existing)
                existing != null -> entry.long("learning_level_id", "learningLevelId")?.let { existing.level = it }
                !destroyed(entry) -> entry.long("language_id", "languageId")?.let { languageId ->
                    if (list.none { it.languageId == languageId }) {
                        list += Lang(newId(), languageId, entry.long("learning_level_id", "learningLevelId") ?: 0)
                    }
                }
            }
        }
    }
    val countries = attributes(user.get("user_interested_countries_attributes"))
    for (entry in countries) {
        val countryId = entry.long("country_id", "countryId") ?: continue
        if (destroyed(entry)) account.countries.remove(countryId) else if (countryId !in account.countries) account.countries += countryId
    }
}

private fun Store.signIn(body: JsonObject): Account {
    val user = body.obj("user") ?: JsonObject()
    // With a provider token, no account for it yet is 422 too: the app then goes on to sign up.
    social(user)?.let { id -> return accounts.values.firstOrNull { id in it.social } ?: throw ApiError(422, "not_found", "No account for this sign-in") }
    val login = user.str("login") ?: ""
    val account = accounts.values.firstOrNull { it.email.equals(login, true) || it.name.equals(login, true) }
    if (account == null || account.passwordHash != hash(user.str("password") ?: "", account.salt)) {
        throw ApiError(422, "invalid", "Invalid login or password")
    }
    user.str("timezone")?.let { account.timezone = it }
    return account
}

/** The profile in the JSON of both clients: the Retrofit 2 entity, with the older client's keys added. */
fun Store.profileJson(a: Account, viewer: Account?): JsonObject {
    val entity = profile(a, viewer)
    val json = LocalApiServer.snake.toJsonTree(entity).asJsonObject
    val legacy = Profile()
    legacy.quickPointTopPercentage = entity.quickPointTopPercentage
    legacy.countryId = a.countryId
    legacy.timezone = a.timezone
    // The course of the Trek membership (the plan key's last part: business, it1, it2).
    legacy.trekCourseCode = a.trek?.plan?.substringAfter("_trek_")
    legacy.imageUrl = mediaUrl(a.imageId)
    legacy.email = if (viewer?.id == a.id) a.email else null
    val user = User()
    user.id = a.id
    user.name = a.name
    user.imageUrl = mediaUrl(a.imageId)
    user.countryId = a.countryId.toLong()
    user._nativeLanguages = a.native.map { Language(it.id, it.languageId, it.level, 0).apply { isNative = true } }
    user._studyLanguages = a.study.map { Language(it.id, it.languageId, it.level, 0) }
    user.countryList = a.countries.mapIndexed { i, c -> Country().apply { id = (i + 1).toLong(); countryId = c } }
    legacy.user = user
    LocalApiServer.merge(json, LocalApiServer.plain.toJsonTree(legacy))
    return json
}

private fun Store.session(a: Account): JsonObject = JsonObject().apply {
    addProperty("token", issueToken(a))
    add("profile", profileJson(a, a))
}

private fun Store.upload(r: Request, kind: String): Media {
    val (bytes, type) = r.filePart()
    val m = Media(newId(), r.me().id, kind, bytes, type)
    media[m.id] = m
    return m
}

private fun Store.removeMedia(r: Request, id: Long?) {
    val m = id?.let { media[it] } ?: throw ApiError(404, "not_found", "No such file")
    if (m.ownerId != r.me().id) throw ApiError(403, "forbidden", "Not your file")
    media.remove(m.id)
}

fun accountRoutes(router: Router, s: Store) = with(router) {
    post("/api/v1/users/sign_in", open = true) { r -> s.session(s.signIn(r.json())) }
    post("/api/v2/users/sessions", open = true) { r ->
        val body = r.json()
        s.checkClientToken(body.str("sessions_create_token"), body.str("uuid"))
        s.session(s.signIn(body))
    }
    post("/api/v1/users", open = true) { r -> s.session(s.signUp(r.json())) }
    post("/api/v2/users", open = true) { r ->
        val a = s.signUp(r.json())
        SignUpResponseEntity(s.issueToken(a), SignUpResponseEntity.User(a.id, a.name, s.mediaUrl(a.imageId), a.countryId.toLong(),
            s.languages(a.native, true), s.languages(a.study, false), false, s.profile(a, a)))
    }
    for (path in listOf("/api/v1/users/create_token", "/api/v1/users/sessions_create_token")) {
        post(path, open = true) { r ->
            val uuid = r.json().str("uuid") ?: throw ApiError(422, "blank", "uuid can't be blank")
            CreateTokenResponseEntity(s.random().also { s.clientTokens[uuid] = it })
        }
    }
    // A confirmation mail can't be sent from here; the address is checked and the account marked
    // as asked, which is all the app waits for.
    post("/api/v1/users/confirmation", open = true) { r ->
        val login = r.json().obj("user")?.str("login") ?: ""
        s.accounts.values.firstOrNull { it.email.equals(login, true) } ?: throw ApiError(404, "not_found", "No account has that e-mail")
        null
    }
    get("/api/v2/users/name/validate", open = true) { r ->
        val name = r.q("name")
        if (name.isNullOrBlank()) throw ApiError(422, "blank", "Name can't be blank")
        if (s.accounts.values.any { it.name.equals(name, true) }) throw ApiError(422, "taken", "Name has already been taken")
        null
    }
    get("/api/v2/users/email/validate", open = true) { r -> s.checkEmail(r.q("email")); null }
    delete("/api/v1/users") { r ->
        val me = r.me()
        s.accounts.remove(me.id)
        s.tokens.values.removeAll { it == me.id }
        s.follows.removeAll { it.first == me.id || it.second == me.id }
        s.bookmarks.values.removeAll { it.userId == me.id }
        val gone = s.questions.values.filter { it.userId == me.id }.map { it.id }.toSet()
        s.questions.keys.removeAll(gone)
        s.answers.values.removeAll { it.userId == me.id || it.questionId in gone }
        s.gifts.values.removeAll { it.gifterId == me.id || it.gifteeId == me.id }
        s.activities.values.removeAll { it.userId == me.id || it.actorId == me.id }
        null
    }
    // One path, two bodies: a new e-mail or a new password.
    patch("/api/v1/users") { r ->
        val me = r.me()
        val user = r.json().obj("user") ?: throw ApiError(422, "invalid", "user is missing")
        val email = user.str("email")
        if (email != null) {
            if (!email.equals(me.email, true)) s.checkEmail(email)
            me.email = email
            me.confirmedAt = null
            ChangeEmailResponseEntity().apply { token = s.issueToken(me) }
        } else {
            val password = user.str("password")
            if (password == null || password.length < 6) throw ApiError(422, "too_short", "Password is too short (minimum is 6 characters)")
            if (password != user.str("password_confirmation")) throw ApiError(422, "confirmation", "Password confirmation doesn't match Password")
            me.passwordHash = s.hash(password, me.salt)
            s.tokens.values.removeAll { it == me.id }
            s.session(me)
        }
    }

    get("/api/v2/profiles/{id}") { r -> ProfileResponseEntity(s.profile(s.account(r.id("id")), r.user)) }
    get("/api/v1/profiles/{id}") { r -> JsonObject().apply { add("profile", s.profileJson(s.account(r.id("id")), r.user)) } }
    patch("/api/v1/profiles/{id}", h = messages { r ->
        val me = r.me()
        if (r.id("id") != me.id) throw ApiError(403, "forbidden", "Only your own profile can be changed")
        val p = r.json().obj("profile") ?: JsonObject()
        p.str("self_introduction")?.let { me.selfIntroduction = it }
        p.str("timezone")?.let { me.timezone = it }
        p.long("country_id", "countryId")?.takeIf { it > 0 }?.let { me.countryId = it.toInt() }
        p.obj("user_attributes")?.let { u ->
            u.str("name")?.takeIf { it.isNotBlank() && it != me.name }?.let { name ->
                if (s.accounts.values.any { it.name.equals(name, true) }) throw ApiError(409, "taken", "Name has already been taken")
                me.name = name
            }
            s.applyLanguages(me, u)
        }
        JsonObject().apply { add("profile", s.profileJson(me, me)) }
    })
    post("/api/v1/profiles/{id}/upload_image") { r ->
        val me = r.me()
        if (r.id("id") != me.id) throw ApiError(403, "forbidden", "Only your own image can be changed")
        me.imageId = s.upload(r, "image").id
        ProfileResponseEntity(s.profile(me, me))
    }
    patch("/api/v1/profiles/{id}/delete_image") { r ->
        val me = r.me()
        if (r.id("id") != me.id) throw ApiError(403, "forbidden", "Only your own image can be changed")
        me.imageId?.let { s.media.remove(it) }
        me.imageId = null
        null
    }
    for (kind in listOf("image", "audio", "video")) {
        post("/api/v1/users/{id}/upload_$kind") { r ->
            if (r.id("id") != r.me().id) throw ApiError(403, "forbidden", "Uploads go under your own id")
            val m = s.upload(r, kind)
            val url = s.mediaUrl(m.id)!!
            when (kind) {
                "image" -> ImageResponseEntity(ImageEntity(m.id, url))
                "audio" -> AudioResponseEntity(AudioEntity(m.id, url, url))
                else -> VideoResponseEntity(VideoEntity(m.id, url))
            }
        }
        patch("/api/v1/users/{id}/delete_$kind") { r ->
            if (r.id("id") != r.me().id) throw ApiError(403, "forbidden", "Not your file")
            s.removeMedia(r, r.json().long("${kind}_id"))
            null
        }
    }
    get("/media/{id}", open = true) { r ->
        val m = s.media[r.id("id")] ?: throw ApiError(404, "not_found", "No such file")
        RawReply(200, m.bytes, m.contentType)
    }
    // A video's thumbnail (Store.videoThumb), as the server's thumbnailer gives it: a still of the video's frame size,
    // here one plain frame, since the stand-in decodes no video.
    get("/media/{id}/thumb", open = true) { r ->
        s.media[r.id("id")]?.takeIf { it.kind == "video" } ?: throw ApiError(404, "not_found", "No such video")
        val frame = java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB)
        frame.createGraphics().apply { color = java.awt.Color(0x42, 0x42, 0x42); fillRect(0, 0, 160, 90); dispose() }
        RawReply(200, java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(frame, "png", it) }.toByteArray(), "image/png")
    }

    get("/rest/my/residences") { r -> MyResidenceResponseEntity(r.me().residence?.let { MyResidenceEntity(it) }) }
    put("/rest/my/residences") { r ->
        val residence = r.json().obj("residence") ?: throw ApiError(422, "invalid", "residence is missing")
        if (residence.str("country") == null) throw ApiError(422, "blank", "Country can't be blank")
        r.me().residence = LocalApiServer.snake.fromJson(residence, AddressEntity::class.java)
        null
    }
}
