package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import app.audio.AppPreferences
import app.premium.PremiumCampaign
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.entity.response.SignInResponse
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.installProviders
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import com.google.gson.Gson
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import localserver.Account
import localserver.Answer
import localserver.LocalApiServer
import localserver.Question
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files

/**
 * The host's part for a screen test (use with @LazyApplication(ON)): the local server, stored as the debug menu's
 * baseUrl before the app first reads it, then the Application from the manifest and a signed-in user, stored by
 * the app's own session saving as a sign-in does.
 */
class Screens(name: String = "mika") {
    val server: LocalApiServer = LocalApiServer(0).start()
    val me: Account
    val app = run {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bratetra.alrovio-dataDir").resolve("shared_prefs")
        Files.createDirectories(prefs)
        Files.writeString(prefs.resolve("debugOpt.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
            "<map>\n    <string name=\"baseUrl\">${server.baseUrl}</string>\n</map>\n")
        // A manifest that names no process runs in the default one, named as the package, as the system's package
        // parser writes it (WorkManager runs work only there).
        RuntimeEnvironment.getApplication().also {
            it.applicationInfo.processName = it.packageName
            // A new process: its process-wide singletons (startup's initializer, WorkManager, the default event bus with
            // its subscribers) start empty, as they did not in the tests before this one in the same JVM.
            for ((type, name) in listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
                    WorkManagerImpl::class.java to "sDelegatedInstance", EventBus::class.java to "defaultInstance")) {
                type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            installProviders(it)
        }
    }

    init {
        // The crash handler ends the process on an uncaught exception; the cause is printed first, to be seen.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); crash?.uncaughtException(t, e) }
    }

    init {
        val session = Gson().fromJson(post("api/v1/users", """{"user":{"name":"$name","email":"$name@mail.test","password":"secret1",
            "password_confirmation":"secret1","native_languages_attributes":[{"language_id":45,"learning_level_id":0,"native":true}],
            "study_languages_attributes":[{"language_id":22,"learning_level_id":2}]}}"""), SignInResponse::class.java)
        UserModel.saveCurrentUserSessionWithToken(session.token, session.profile).toBlocking().single()
        me = server.store.account(session.profile.user.id)
        // The master data that the home stores before any other screen opens.
        runBlocking { PremiumCampaign.fetchMasterData(ComponentHolder.applicationComponent().newApiClient) }.getOrThrow()
    }

    /** Another account on the server (not signed in here). */
    fun other(name: String): Account = server.store.account(Gson().fromJson(post("api/v1/users",
        """{"user":{"name":"$name","email":"$name@mail.test","password":"secret1","password_confirmation":"secret1"}}"""),
        SignInResponse::class.java).profile.user.id)

    private fun post(path: String, json: String): String = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path)
        .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    /** The screens that the test opened, each ended by [stop]. */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** The activity [type] built for [intent] (not yet created), ended by [stop] with the others. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened += it }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return build(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Home as the launcher opens it for the signed-in user. */
    fun home(): HomeActivity = build(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()

    /** A question on the server by [by], in the user's study language (22) unless told. */
    fun question(by: Long, content: String, language: Long = 22, type: String = "FreeQuestion"): Question = synchronized(server.store) {
        Question(server.store.newId(), by, type).also { it.content = content; it.languageId = language; server.store.questions[it.id] = it }
    }

    /** An answer on the server by [by] to [question]. */
    fun answer(question: Question, by: Long, content: String): Answer = synchronized(server.store) {
        Answer(server.store.newId(), question.id, by).also { it.content = content; server.store.answers[it.id] = it }
    }

    /** The user a member of a Trek course (paid by card, which only a test can make), the business course by default. */
    fun joinTrek(plan: String = "hn_monthly_trek_business", currency: String = "usd", language: Long = 45) {
        me.trek = CurrentTrekEntity("2024-11-01 10:00:00", "2030-12-01 10:00:00", "", "paid", "4242", "android", plan, currency, language)
    }

    /** The question's detail as a list row opens it, for a user past the tutorial (the detail loads no answers during it). */
    fun detail(question: Long): FragmentActivity {
        AppPreferences.setTutorialFinished(true)
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(question).execute().body()!!.question
        return open<QuestionDetailActivity>(QuestionDetailIntents.createIntent(app, entity, "feed", 0, 0, false, false))
    }

    /** Runs the main looper (and lets the HTTP threads and workers answer) until [done], or fails after 30 s (a loaded machine). */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The server's threads change its store under its lock: a check that reads the store reads it whole.
            if (synchronized(server.store) { done() }) return
            if (System.currentTimeMillis() > end) fail("not seen: $what")
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under [view] (what the user reads). */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // As a reader sees it: without the direction mark that leads a question's text.
        view is TextView -> listOf(view.text.toString().trim('\u200e', '\u200f'))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The first view under [view] (itself included) that [match] accepts. */
    fun find(view: View, match: (View) -> Boolean): View? = if (match(view)) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** A click on the shown text [text] under [root], as a finger lands on it (its clickable parent takes it). */
    fun tap(root: View, text: String) {
        var view = find(root) { it is TextView && it.text.toString() == text && it.isShown }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * The test's end, as the user leaves the app: each screen that it opened ends (its own requests and subscriptions
     * with it, as the app ends them) and every window closes, before the server stops. Nothing of the test then draws a
     * frame or takes an answer on the main looper, which the next test shares.
     */
    fun stop() {
        for (screen in opened.asReversed()) if (!screen.get().isDestroyed) screen.close()
        val windows = WindowManagerGlobal.getInstance()
        for (name in windows.viewRootNames) windows.getRootView(name)?.let { windows.removeView(it, true) }
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }
}
