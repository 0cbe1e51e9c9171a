package com.bratetra.alrovio

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.receiver.PushNotificationMessagingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import localserver.LocalApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.time.Duration

/**
 * The app's start in its host, run only by the README's start command (not a test: the name keeps
 * surefire's default run from picking it up):
 *   mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dserver=FILE] [-Dsteps=FILE]
 * It does the host's part, as a phone would: starts stubs/localserver on the loopback address, stores
 * its URL as the debug menu's `baseUrl` setting before the app first reads it, lets Robolectric create
 * the Application from the manifest, launches the launcher activity and follows each activity that the
 * app starts on a phone of 360 by 740 dp, then prints the screen (the activity, the visible views' ids, texts, places and sizes, the toasts shown
 * since the last step; of a pager, the page shown) and writes a PNG of it. A steps file drives it a line
 * at a time: `tap ID-or-TEXT` (its list or strip scrolled on, or back, to it and it into view first; a disabled view is not clicked), `type ID TEXT`
 * (or `type #N TEXT`: the N-th text field that the print numbers), `back`, `wait [SECONDS]` (3 if not given: time for the server's answers and the workers), `push TYPE LOC-KEY` (the
 * signed-in user's newest activity of that type on the server, sent under that loc-key as the push service sends it
 * to the app's messaging service: `push Answer n.r.an`), `notification` (a tap on the newest notification posted),
 * `pick FILE` (the system's picker that the app opened last, a GET_CONTENT such as the composer's album, answered with
 * FILE as the phone's gallery answers: its Uri as the activity's result), `record FILE` (the phone's microphone hears
 * FILE: the recorder that records now has it in the file where the app's recorder writes). FILE lies beside the steps file.
 * Only the task's first activity (that is not finishing) is its root, as on a phone; Robolectric reports every one as root.
 * A server file holds what other users did before the start, sent to the server as API requests:
 *   user NAME NATIVE_LANGUAGE_ID STUDY_LANGUAGE_ID   signs up NAME@mail.test with the password secret1
 *   NAME METHOD PATH [JSON]                          one request with NAME's token
 *   NAME upload image|audio|video FILE               an upload as the app sends it (FILE beside the server file)
 * In a PATH or JSON, `$NAME` is that user's id and `$KEY` the id in the last reply that held one under KEY
 * (`$question`, `$answer`, `$image`, `$audio`, `$video`).
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = [StartApp.Microphone::class])
class StartApp {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val shots = File(System.getProperty("shots") ?: "target/screens")
    private var shot = 0
    private var toasts = 0
    private var notes = 0
    /** The system's permission screen that the activity on top started and that is not answered yet. */
    private var permissionScreen: Pair<Activity, Intent>? = null
    /** The system's picker (a GET_CONTENT) that the activity on top started and that is not answered yet. */
    private var picker: Pair<Activity, Intent>? = null
    /** The folder of the steps file, where the files that `pick` and `record` name lie. */
    private var files = File(".")
    private lateinit var server: LocalApiServer

    @Test
    fun start() {
        server = LocalApiServer(0).start()
        try {
            System.getProperty("server")?.takeIf { it.isNotBlank() }?.let { feed(server, File(it)) }
            // The application's data folder, where the debug menu's setting lives on a phone.
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bratetra.alrovio-dataDir")
                .resolve("shared_prefs")
            Files.createDirectories(prefs)
            Files.writeString(prefs.resolve("debugOpt.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
                "<map>\n    <string name=\"baseUrl\">${server.baseUrl}</string>\n</map>\n")
            val app = RuntimeEnvironment.getApplication()
            // A manifest that names no process runs in the default one, named as the package, as the system's
            // package parser writes it (WorkManager runs work only there).
            app.applicationInfo.processName = app.packageName
            // The phone's Google account (the Play Store's), which the e-mail sign-up offers as an address.
            shadowOf(AccountManager.get(app)).addAccount(Account("owner@gmail.test", "com.google"))
            installProviders(app)
            println("== local API server: ${server.baseUrl}; the app's baseUrl setting: " +
                app.getSharedPreferences("debugOpt", 0).getString("baseUrl", null))
            open(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest names no launcher activity"))
            settle()
            show("start")
            System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).absoluteFile.also { f -> files = f.parentFile }.readLines() }
                ?.map { it.trim() }?.filter { it.isNotEmpty() && !it.startsWith("#") }?.forEach { step ->
                    run(step)
                    settle()
                    show(step)
                }
        } finally {
            server.stop()
        }
    }

    /** Sends the server file's lines to [server] as the API requests that they name. */
    private fun feed(server: LocalApiServer, file: File) {
        val http = OkHttpClient()
        val tokens = HashMap<String, String>()
        val ids = HashMap<String, String>()
        fun send(line: String, user: String?, method: String, path: String, body: RequestBody?): JsonObject {
            val request = Request.Builder().url(server.baseUrl + path.trimStart('/')).method(method, body)
            user?.let { request.header("Authorization", "Token token=\"${tokens[it] ?: error("no user '$it' before: $line")}\"") }
            val (code, text) = http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
            if (code !in 200..299) error("the server answered $code $text to: $line")
            val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
            for ((key, value) in json.entrySet()) value.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.let { ids[key] = it.asString }
            return json
        }
        fun named(text: String) = Regex("\\$(\\w+)").replace(text) { ids[it.groupValues[1]] ?: it.value }
        println("== server file: ${file.absolutePath}")
        for (line in file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val words = line.split(Regex("\\s+"), limit = 4)
            if (words[0] == "user") {
                val name = words[1]
                val json = send(line, null, "POST", "api/v1/users", """{"user":{"name":"$name","email":"$name@mail.test",
                    "password":"secret1","password_confirmation":"secret1",
                    "native_languages_attributes":[{"language_id":${words[2]},"learning_level_id":0,"native":true}],
                    "study_languages_attributes":[{"language_id":${words[3]},"learning_level_id":2}]}}""".toRequestBody(JSON))
                tokens[name] = json.get("token").asString
                ids[name] = server.store.accounts.values.first { it.name == name }.id.toString()
            } else if (words[1] == "upload") {
                val media = File(file.absoluteFile.parentFile, words[3])
                val part = mapOf("image" to "photo", "audio" to "voice", "video" to "video")[words[2]] ?: error("no upload of '${words[2]}': $line")
                val type = (Files.probeContentType(media.toPath()) ?: "application/octet-stream").toMediaType()
                send(line, words[0], "POST", "api/v1/users/${ids[words[0]]}/upload_${words[2]}", MultipartBody.Builder()
                    .setType(MultipartBody.FORM).addFormDataPart(part, media.name, media.asRequestBody(type)).build())
            } else {
                val method = words[1].uppercase()
                send(line, words[0], method, named(words[2]), (words.getOrNull(3)?.let { named(it) }
                    ?: if (method == "GET" || method == "DELETE") null else "{}")?.toRequestBody(JSON))
            }
            println("  $line")
        }
    }

    private fun open(intent: Intent) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.clear()
        // The activity below is paused and stopped under the new one, as on a phone.
        stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.let { runCatching { it.pause().stop() } }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        println("== started: ${type.name}")
        val controller = Robolectric.buildActivity(type, intent)
        stack.add(controller)
        markRoot()
        controller.setup()
    }

    /** Only the task's first activity that is not finishing is its root, as on a phone. */
    private fun markRoot() {
        val root = stack.firstOrNull { !it.get().isFinishing }
        for (controller in stack) shadowOf(controller.get()).setIsTaskRoot(controller === root)
    }

    /** Runs posted work and follows started activities until nothing new happens for a while. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0
        while (quiet < 15) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) {
                println("(outside the app: $next)")
                next.getStringArrayExtra(PERMISSION_NAMES)?.let { names ->
                    println("  (the system asks for: ${names.joinToString()})")
                    permissionScreen = stack.last().get() to next
                }
                if (next.action == Intent.ACTION_GET_CONTENT) picker = stack.last().get() to next
                continue
            }
            if (next != null) { open(next); quiet = 0; continue }
            val done = stack.firstOrNull { it.get().isFinishing || it.get().isDestroyed }
            if (done != null) { leave(done); quiet = 0; continue }
            tick(100)
            quiet++
        }
    }

    /**
     * A finished activity goes as on a phone: paused, stopped and destroyed; the stopped activity below starts again, takes
     * its result (when it started it for a result) and resumes, unless it finished on that result.
     */
    private fun leave(done: ActivityController<out Activity>) {
        val below = stack.getOrNull(stack.indexOf(done) - 1)
        stack.remove(done)
        markRoot()
        val activity = done.get()
        val state = state(activity)
        if (!activity.isDestroyed) runCatching { if (state == Lifecycle.State.RESUMED) done.pause(); if (state.isAtLeast(Lifecycle.State.STARTED)) done.stop(); done.destroy() }
        if (below == null) return
        val stopped = !state(below.get()).isAtLeast(Lifecycle.State.STARTED)
        if (stopped) runCatching { below.restart() }
        runCatching { shadowOf(below.get()).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
        if (stopped && !below.get().isFinishing) runCatching { below.resume() }
    }

    private fun state(activity: Activity) = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.RESUMED

    private var frame: Bitmap? = null

    /**
     * Lets [ms] pass as on a phone: the HTTP threads and workers run, the main looper's clock moves on (delayed
     * work comes due) and the screen draws a frame (a pager's or a list's scroll moves on as it is drawn).
     */
    private fun tick(ms: Long) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        for (root in roots()) if (root.width > 0 && root.height > 0) {
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(bitmap))
        }
    }

    /** The newest dialog showing over the top activity and its own (one of an activity below it, or of one that finished, is out of sight, as on a phone). */
    private fun dialog(): Dialog? = stack.lastOrNull()?.get()?.takeUnless { it.isFinishing }
        ?.let { top -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === top } }

    private fun owner(context: Context): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { owner(it) }

    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, stack.lastOrNull()?.get()?.window?.decorView)

    private fun run(step: String) {
        println("== step: $step")
        val word = step.substringBefore(' ')
        val arg = step.substringAfter(' ', "")
        when (word) {
            "tap" -> {
                var view: View? = seek(arg) ?: error("no visible view with id or text '$arg'")
                while (view != null && !view.isClickable) {
                    // A row of a list view: a touch on it is the list's item click.
                    (view.parent as? AdapterView<*>)?.let { list ->
                        val at = list.getPositionForView(view)
                        list.performItemClick(view, at, list.getItemIdAtPosition(at))
                        return
                    }
                    view = view.parent as? View
                }
                if (view == null) return
                // Beyond an edge of a scrolling parent (below its fold, beside a strip's edge): scrolled into view first, as a user does.
                val seen = Rect()
                if (!view.getGlobalVisibleRect(seen) || seen.height() < view.height || seen.width() < view.width) {
                    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                    shadowOf(Looper.getMainLooper()).idle()
                    println("  (scrolled into view)")
                }
                if (view.isEnabled) view.performClick() else println("  (not clicked: '$arg' is disabled)")
            }
            "type" -> (find(arg.substringBefore(' ')) as EditText).setText(arg.substringAfter(' ', ""))
            "back" -> dialog()?.dismiss() ?: stack.last().get().let {
                if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") it.onBackPressed()
            }
            "wait" -> {
                val end = System.currentTimeMillis() + ((arg.toDoubleOrNull() ?: 3.0) * 1000).toLong()
                while (System.currentTimeMillis() < end) tick(50)
            }
            "push" -> {
                val me = UserPref.user.id
                val x = synchronized(server.store) { server.store.activities.values.last { it.userId == me && it.type == arg.substringBefore(' ') } }
                val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m${x.id}").putExtra("loc-key", arg.substringAfter(' '))
                    .putExtra("recipient_id", "$me").putExtra("activity_id", "${x.id}").putExtra("question_id", "${x.questionId}")
                    .putExtra("answer_id", "${x.answerId}").putExtra("username", server.store.accounts[x.actorId]?.name)
                    .putExtra("body", "${server.store.accounts[x.actorId]?.name}: ${x.answerId?.let { server.store.answers[it]?.content } ?: x.type}")
                Robolectric.buildService(PushNotificationMessagingService::class.java, push).create().get().handleIntent(push)
            }
            // The user's answer on the system's permission screen, handed back to the activity that asked as the system does.
            "allow", "deny" -> (permissionScreen ?: error("no permission screen to answer")).let { (a, request) ->
                permissionScreen = null
                val names = request.getStringArrayExtra(PERMISSION_NAMES)!!
                if (word == "allow") shadowOf(a.application).grantPermissions(*names)
                val result = if (word == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                    Intent().putExtra(PERMISSION_NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
            }
            // The phone's gallery answers the picker with the file's Uri, handed back to the activity that opened it.
            "pick" -> (picker ?: error("no picker to answer")).let { (a, request) ->
                picker = null
                val file = File(files, arg).takeIf { it.isFile } ?: error("no file '$arg' beside the steps file")
                shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            // What the microphone hears while the recorder records: the file, where the recorder writes.
            "record" -> {
                val path = Microphone.recording?.outputPath ?: error("no recorder is recording")
                (File(files, arg).takeIf { it.isFile } ?: error("no file '$arg' beside the steps file")).copyTo(File(path), overwrite = true)
            }
            // The activities that the tap on the newest posted notification starts, in their order (the first one at the bottom).
            "notification" -> shadowOf(notifications().last().contentIntent).savedIntents.forEach { open(it) }
            else -> error("unknown step '$step'")
        }
    }

    private fun find(key: String): View? {
        val all = roots().flatMap { visible(it) }
        // `#N`: the screen's N-th shown text field, as the print numbers it (a field without an id of its own, or sharing one).
        if (key.startsWith("#")) key.drop(1).toIntOrNull()?.let { return all.filterIsInstance<EditText>().getOrNull(it - 1) }
        return all.firstOrNull { idName(it) == key } ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.trim('\u200e', '\u200f') == key }
    }

    /**
     * A row or a strip's tab that its list has not laid out (out of view): the list that holds it is scrolled half its size
     * at a time, as a user does, on (down, or right) or back (up, or left), until it shows. Each list on the screen is tried
     * in its order, each way from where it stands; one that does not hold it that way is put back as it was.
     */
    private fun seek(key: String): View? {
        find(key)?.let { return it }
        val lists = roots().flatMap { visible(it) }.filterIsInstance<ViewGroup>().filter { it is RecyclerView && it.parent !is ViewPager2 || it is AbsListView }
        for (list in lists) for (way in intArrayOf(1, -1)) {
            val across = (list as? RecyclerView)?.layoutManager?.canScrollHorizontally() == true
            val was = if (list is RecyclerView) list.layoutManager?.onSaveInstanceState() else (list as AbsListView).onSaveInstanceState()
            var steps = 0
            while (if (across) list.canScrollHorizontally(way) else list.canScrollVertically(way)) {
                val first = list.getChildAt(0)?.let { listOf(it, it.left, it.top) }
                val by = way * (if (across) list.width else list.height) / 2
                if (list is AbsListView) list.scrollListBy(by) else if (across) list.scrollBy(by, 0) else list.scrollBy(0, by)
                tick(100)
                steps++
                find(key)?.let {
                    val towards = if (across) (if (way > 0) "right" else "left") else if (way > 0) "down" else "up"
                    println("  (scrolled ${idName(list) ?: "the list"} $towards${if (steps > 1) " $steps times" else ""})")
                    return it
                }
                // A list whose rows no longer move is at its end.
                if (list.getChildAt(0)?.let { listOf(it, it.left, it.top) } == first) break
            }
            if (steps == 0 || was == null) continue
            if (list is RecyclerView) list.layoutManager?.onRestoreInstanceState(was) else (list as AbsListView).onRestoreInstanceState(was)
            tick(100)
        }
        return null
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.filter { onPage(g, it) }.flatMap { visible(it) }
        } ?: emptyList())

    /** A pager shows one page; the others lie beside it, out of sight. */
    private fun onPage(group: ViewGroup, child: View): Boolean =
        !(group is ViewPager || group.parent is ViewPager2) || child.right > group.scrollX && child.left < group.scrollX + group.width

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** A toast's words: its text, or the texts in its own view. */
    private fun toastText(toast: Toast): String =
        ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(toast)) as String?
            ?: toast.view?.let { texts(it) } ?: ""

    /** The notifications showing, in the order in which they were posted (the newest last). */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).activeNotifications
            .sortedBy { it.postTime }.map { it.notification }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    private fun show(label: String) {
        val activity = stack.lastOrNull()?.get()
        println("== screen after '$label': ${activity?.javaClass?.name ?: "(no activity)"}" + (dialog()?.let { " + dialog ${it.javaClass.name}" } ?: ""))
        val all = roots().flatMap { visible(it) }
        val fields = all.filterIsInstance<EditText>()
        for (view in all) {
            // Each text field, with or without an id, words or hint, carries its number #N (the word `type #N TEXT` types into it).
            val id = listOfNotNull(idName(view), (view as? EditText)?.let { "#${fields.indexOf(it) + 1}" }).joinToString(" ").ifEmpty { null }
            val text = (view as? TextView)?.let { it.text?.toString()?.takeIf { t -> t.isNotEmpty() } ?: (it as? EditText)?.hint?.let { h -> "(hint) $h" } }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            if (id != null || text != null) println("  ${view.javaClass.simpleName} ${id ?: "-"}${text?.let { ": \"$it\"" } ?: ""} [${at[0]},${at[1]} ${view.width}x${view.height}]")
        }
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        for (toast in shown.drop(toasts)) println("  (toast) \"${toastText(toast)}\"")
        toasts = shown.size
        for (n in notifications().drop(notes)) println("  (notification on '${n.channelId}') \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: " +
            "${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\"" + if (n.getLargeIcon() != null) " with its icon" else "")
        notes = notifications().size
        val root = roots().lastOrNull() ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dialog()?.window?.let { w ->
            val d = w.decorView
            if (d.width > 0 && d.height > 0) {
                val canvas = Canvas(bitmap)
                // The dim that the phone lays over the screen behind a dialog that asks for it.
                if ((w.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((w.attributes.dimAmount * 255).toInt(), 0, 0, 0))
                canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                d.draw(canvas)
            }
        }
        shots.mkdirs()
        val file = File(shots, "screen-${shot++}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }

    /**
     * The phone's microphone under Robolectric's MediaRecorder (which records nothing): it knows the recorder that
     * records now, whose output file the step `record` fills.
     */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            recording = this
        }

        @Implementation
        override fun stop() {
            if (recording === this) recording = null
            super.stop()
        }

        @Implementation
        override fun reset() {
            if (recording === this) recording = null
            super.reset()
        }

        @Implementation
        override fun release() {
            if (recording === this) recording = null
            super.release()
        }

        companion object {
            var recording: Microphone? = null
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
