/*
 * Serialises analytics log objects with a default Gson into JSON trees. For each one it checks the
 * top-level "type" string and the keys and values under "params". Params appear under snake_case
 * keys, unset values fall back to defaults such as is_edit, event and from, and null fields are
 * left out. The last test goes through EventLogger instead and parses the JSON that the app's
 * event output writes to the log under the "Puree" tag, read with Robolectric's ShadowLog.
 */
package app.analytics

import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The analytics logs serialize to the event type and param names the log server reads. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsLogsJsonTest {
    /**
     * A default Gson skips null fields, and the assertFalse checks below rely on that.
     */
    private val gson = Gson()

    /**
     * toJsonTree gives a tree, so single keys can be read and compared without matching strings.
     */
    private fun json(log: Any): JsonObject = gson.toJsonTree(log).asJsonObject

    @Test
    fun postQuestionLogCarriesItsTypeAndSnakeCaseParams() {
        val o = json(PostQuestionLogs(PostQuestionLogs.Params(type = "text", withAudio = true, languageId = 22L, usedCoin = 3)))
        assertEquals("post_question", o["type"].asString)
        val p = o["params"].asJsonObject
        assertEquals("text", p["type"].asString)
        assertEquals(true, p["with_audio"].asBoolean)
        // is_edit was never passed, so false here comes from the params' default.
        assertEquals(false, p["is_edit"].asBoolean)
        assertEquals(22L, p["language_id"].asLong)
        assertEquals(3, p["used_coin"].asInt)
        // null params (and the test tag) are left out
        assertFalse(p.has("add_new_language"))
        assertFalse(p.has("test"))
    }

    @Test
    fun screenLogNamesTheScreenAndEqualsByParams() {
        // The positional 5L lands under "id". "show" is never passed, so the event is a default.
        val o = json(ScreenLogs(ScreenLogs.ScreenParams("question_detail", 5L)))
        assertEquals("screen", o["type"].asString)
        val p = o["params"].asJsonObject
        assertEquals("question_detail", p["screen_name"].asString)
        assertEquals("show", p["event"].asString)
        assertEquals(5L, p["id"].asLong)
        // Equality is by value: the same screen name and id compare equal, and a different id does
        // not.
        assertEquals(ScreenLogs(ScreenLogs.ScreenParams("a", 1L)), ScreenLogs(ScreenLogs.ScreenParams("a", 1L)))
        assertNotEquals(ScreenLogs(ScreenLogs.ScreenParams("a", 1L)), ScreenLogs(ScreenLogs.ScreenParams("a", 2L)))
    }

    @Test
    fun adBannerLogDefaultsToTheFeed() {
        val o = json(AdBannerDisplayLogs(AdBannerDisplayLogs.Params("top_banner")))
        assertEquals("ad_displayed", o["type"].asString)
        // Only the label was given, so "feed" comes from the default of the from param.
        assertEquals("feed", o["params"].asJsonObject["from"].asString)
        assertEquals("top_banner", o["params"].asJsonObject["label"].asString)
    }

    @Test
    fun shareButtonLogWritesTheParamsOfItsRuntimeKind() {
        // The params field holds either Params or PermissionParams. The JSON carries the fields
        // and event of the instance actually passed, so the field is serialised by its runtime
        // class.
        val click = json(ShareButtonLogs(ShareButtonLogs.Params(5L)))
        assertEquals("share_button", click["type"].asString)
        assertEquals("click", click["params"].asJsonObject["event"].asString)
        assertEquals(5L, click["params"].asJsonObject["question_id"].asLong)
        val permission = json(ShareButtonLogs(ShareButtonLogs.PermissionParams(true))).getAsJsonObject("params")
        assertEquals("permission_check", permission["event"].asString)
        assertEquals(true, permission["is_granted"].asBoolean)
    }

    @Test
    fun tutorialFunnelLogSendsItsLabelAndDefaultType() {
        // label is set after construction and still reaches the JSON.
        val log = app.funnel.TutorialFunnelLogs(step = "select_language", event = "show", id1 = 3L).apply { label = "ja" }
        val o = json(log)
        // type "tutorial" is never passed, so it is a default. step, id1 and label sit at the top
        // level, not under params.
        assertEquals("tutorial", o["type"].asString)
        assertEquals("select_language", o["step"].asString)
        assertEquals(3L, o["id1"].asLong)
        assertEquals("ja", o["label"].asString)
    }

    @Test
    fun clickEventIsSentAsAnAdDisplayedLog() {
        // Clearing the shadow log makes single() below see only the entry from this call.
        org.robolectric.shadows.ShadowLog.clear()
        EventLogger.logClickEvent("banner_x")
        // The app's event output logs "<output> <json>" (the stand-in's emit in place of the log server).
        val sent = org.robolectric.shadows.ShadowLog.getLogsForTag("Puree").single().msg.substringAfter(' ')
        // substringAfter(' ') above drops the output name, leaving the JSON, which is parsed back
        // into a tree.
        val o = gson.fromJson(sent, JsonObject::class.java)
        // A click event goes out as an ad_displayed log carrying the passed name as its label,
        // like the banner log above.
        assertEquals("ad_displayed", o["type"].asString)
        assertEquals("banner_x", o["params"].asJsonObject["label"].asString)
    }
}
