package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.*
import android.os.*
import android.view.*
import android.widget.*
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bratetra.alrovio.*
import com.google.android.material.appbar.AppBarLayout
import localserver.LocalApiServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.*
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The ways in from the first screen on a phone of 360 by 740 dp, by touches at the centre of what is touched: the logged-out home,
 * sign-in by e-mail, home's bottom tabs, a feed row's question and back, the feed's filter, the fab's composer and back. On each
 * screen each shown control that the code uses (a clickable view, or one with an id that the code names and that shows text or is
 * a button or image) has a size, lies on the screen (or where a scrolling parent brings it) and takes a touch at its centre.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val faults = LinkedHashSet<String>()
    private var shot = 0
    /** The view ids that the app's code names (R.id.NAME, as its own and its binding classes look views up). */
    private val used by lazy {
        generateSequence(File("").absoluteFile) { it.parentFile }.map { File(it, "src/main/java") }.first { it.isDirectory }.walk().filter { it.isFile }
            .flatMap { f -> Regex("""R\.id\.(\w+)""").findAll(f.readText()).map { it.groupValues[1] } }.toSet()
    }

    @Test
    fun walkTheFirstScreens() {
        val server = LocalApiServer(0).start()
        try {
            fun post(path: String, json: String, token: String? = null) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path)
                .apply { token?.let { header("Authorization", "Token token=\"$it\"") } }.post(json.toRequestBody("application/json".toMediaType())).build())
                .execute().use { Regex("\"token\":\"([^\"]+)\"").find(it.body!!.string())?.groupValues?.get(1) }
            // As the README's server.txt: ren (native Japanese) asks two questions in English (US); ana (native English (US)) learns Japanese.
            val ren = listOf("ren" to "45,22", "ana" to "22,45").map { (name, langs) -> post("api/v1/users", """{"user":{"name":"$name","email":"$name@mail.test",
                "password":"secret1","password_confirmation":"secret1","native_languages_attributes":[{"language_id":${langs.substringBefore(',')},"learning_level_id":0,
                "native":true}],"study_languages_attributes":[{"language_id":${langs.substringAfter(',')},"learning_level_id":2}]}}""") }.first()
            for (q in listOf("How do I say 'see you tomorrow' casually?", "What colour is this?"))
                post("api/v2/questions", """{"type":"FreeQuestion","question":{"content":"$q","language_id":22}}""", ren)
            // The debug menu's baseUrl setting, written before the app first reads it.
            val prefs = Files.createDirectories(RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bratetra.alrovio-dataDir").resolve("shared_prefs"))
            Files.writeString(prefs.resolve("debugOpt.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map><string name=\"baseUrl\">${server.baseUrl}</string></map>\n")
            val app = RuntimeEnvironment.getApplication().also { it.applicationInfo.processName = it.packageName; installProviders(it) }
            open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            check("logged-out home")
            touch("sign_in_button", "SignInActivity")
            check("sign-in")
            (find("emailEditText") as TextView).text = "ana@mail.test"
            (find("passwordEditText") as TextView).text = "secret1"
            touch("signIn", "HomeActivity")
            prompt("home")
            check("home")
            for (tab in listOf("nav_search", "nav_notification", "nav_profile", "nav_home")) { touch(tab); check("home, $tab") }
            touch("What colour is this?", "QuestionDetailActivity")
            check("question detail")
            back("HomeActivity")
            prompt("home, back from the detail")
            touch("filter_view")
            if (dialog() == null) fail("the filter opened no dialog")
            check("feed filter dialog")
            touch("cancel_button")
            if (dialog() != null) fail("the filter's Cancel left its dialog open")
            touch("fab", "QuestionCreateActivity")
            check("question composer")
            back("HomeActivity")
            prompt("home, back from the composer")
        } finally {
            stack.asReversed().forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
            server.stop()
        }
        if (faults.isNotEmpty()) fail("${faults.size} controls that a user can't use on a phone of 360x740 dp:\n" + faults.joinToString("\n"))
    }

    /** A dialog that the screen shows on its own (home's country prompt): checked, then closed as the back key closes it. */
    private fun prompt(label: String) = dialog()?.let { check("$label: its dialog"); it.dismiss(); settle() }

    private fun top() = stack.last().get()
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === top() } }

    /** The window that takes touches now: the dialog over the screen, else the screen. */
    private fun root(): View = dialog()?.window?.decorView ?: top().window.decorView
    private fun name(v: View) = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
    private fun within(v: View, outer: View) = generateSequence(v) { it.parent as? View }.any { it === outer }

    /** Starts the activity as the system does, over the one below (paused and stopped); only the task's first one is its root. */
    private fun open(intent: android.content.Intent) {
        stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.let { runCatching { it.pause().stop() } }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { stack += it }
        stack.forEach { shadowOf(it.get()).setIsTaskRoot(it === stack.first { c -> !c.get().isFinishing }) }
        controller.setup()
        settle()
    }

    /** Runs posted work, the server's answers and frames, opens started activities (a system screen is stepped over) and closes finished ones, till all is quiet. */
    private fun settle() {
        var quiet = 0
        while (quiet < 15) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) { if (next.component != null) open(next); quiet = 0; continue }
            // A finished one goes; the one below it starts again and resumes.
            stack.firstOrNull { it.get().isFinishing }?.let { done ->
                val below = stack.getOrNull(stack.indexOf(done) - 1).also { stack.remove(done) }
                listOf({ done.pause() }, { done.stop() }, { done.destroy() }, { below?.restart() }, { below?.resume() }).forEach { runCatching(it) }
                quiet = 0
            } ?: run { pass(); root().takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }; quiet++ }
        }
    }

    /** 100 ms pass: the server's threads answer and the main looper's clock moves on. */
    private fun pass() { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun back(to: String) = (top() as ComponentActivity).onBackPressedDispatcher.onBackPressed().also { settle() }
        .also { if (top().javaClass.simpleName != to) fail("back led to ${top().javaClass.simpleName}, not $to") }

    /** The shown views under [v]; of a pager, the page that it shows. */
    private fun shown(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) }
        .filter { !(g is ViewPager || g.parent is ViewPager2) || it.right > g.scrollX && it.left < g.scrollX + g.width }.flatMap { shown(it) } } ?: emptyList())

    private fun find(key: String): View {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shown(root()).firstOrNull { name(it) == key || (it as? TextView)?.text?.toString()?.trim('\u200e', '\u200f') == key }?.let { return it }
            if (System.currentTimeMillis() > end) fail("no shown view '$key' on ${top().javaClass.simpleName}")
            pass()
        }
    }

    /** A finger's touch (down, up) at the centre of [key]'s view, on its window's decor view; [opens]: the screen that it must open. */
    private fun touch(key: String, opens: String? = null) {
        val v = find(key)
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t, action, at(v)[0] + v.width / 2f, at(v)[1] + v.height / 2f, 0).also { v.rootView.dispatchTouchEvent(it) }.recycle()
        settle()
        if (opens != null && top().javaClass.simpleName != opens) fail("a touch on '$key' left ${top().javaClass.simpleName} on top, not $opens")
    }

    /**
     * Where a touch at ([x], [y]) in [v] ends, as ViewGroup.dispatchTouchEvent offers it to the topmost child under it first (by Z,
     * then drawing order): the first view on that way that takes it (clickable or scrolling) or is [control] or in it.
     */
    private fun taker(v: View, x: Float, y: Float, control: View): View? {
        if (v is ViewGroup) {
            @Suppress("UNCHECKED_CAST")
            val order = (ViewGroup::class.java.getMethod("buildTouchDispatchChildList").invoke(v) as ArrayList<View>?)?.let { ArrayList(it).also { _ -> it.clear() } }
                ?: (0 until v.childCount).map { v.getChildAt(it) }
            for (c in order.asReversed()) if (c.visibility == View.VISIBLE || c.animation != null) {
                val p = floatArrayOf(x + v.scrollX - c.left, y + v.scrollY - c.top)
                if (!c.matrix.isIdentity) Matrix().also { c.matrix.invert(it) }.mapPoints(p)
                if (p[0] >= 0 && p[1] >= 0 && p[0] < c.width && p[1] < c.height) taker(c, p[0], p[1], control)?.let { return it }
            }
        }
        return v.takeIf { it.isClickable || it.isLongClickable || it is AbsListView || it is ViewPager || within(it, control) ||
            (it is ScrollView || it is NestedScrollView || it is HorizontalScrollView) && it.childCount > 0 ||
            it is RecyclerView && (it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1)) }
    }

    /** A parent that brings what it holds into view along x (0) or y (1): a scrolling view, or a coordinator whose app bar scrolls away. */
    private fun scrolls(v: View, axis: Int) = if (axis == 0) v is HorizontalScrollView || v is RecyclerView && v.layoutManager?.canScrollHorizontally() == true
        else v is ScrollView || v is NestedScrollView || v is AbsListView || v is RecyclerView && v.layoutManager?.canScrollVertically() == true ||
            v is CoordinatorLayout && (0 until v.childCount).any { ((v.getChildAt(it) as? AppBarLayout)?.totalScrollRange ?: 0) > 0 }

    /** Prints the shown views of the window on top, writes its picture and notes each fault of a control that the code uses. */
    private fun check(label: String) {
        val root = root()
        val screen = "$label (${top().javaClass.simpleName}${dialog()?.let { " + ${it.javaClass.simpleName}" } ?: ""})"
        println("== $screen")
        var checked = 0
        for (v in shown(root)) {
            val at = at(v)
            val text = (v as? TextView)?.let { it.text?.takeIf { t -> t.isNotEmpty() } ?: it.hint }?.toString()
            val place = "${v.javaClass.simpleName} ${name(v) ?: "-"}${text?.let { ": \"$it\"" } ?: ""} [${at[0]},${at[1]} ${v.width}x${v.height}]"
            println("  $place")
            if (!v.isClickable && !(name(v) in used && (v is Button || v is TextView && text != null || v is ImageView && v.drawable != null))) continue
            checked++
            if (v.width == 0 || v.height == 0) {
                // A list's row with nothing to show (a state row whose message is hidden) is no control.
                if (v.parent !is RecyclerView && v.parent !is AbsListView || shown(v).any { it is TextView && it.text.isNotEmpty() }) faults += "$screen: $place is 0 px"
                continue
            }
            // Along each axis: the part that the scrolling parents hold in their bounds must lie in the window (they bring it into
            // view); the centre is touched only when they show it now.
            val lo = intArrayOf(at[0], at[1]); val hi = intArrayOf(at[0] + v.width, at[1] + v.height); var centreShown = true
            for (axis in 0..1) for (p in generateSequence(v.parent as? View) { it.parent as? View }.filter { scrolls(it, axis) }) {
                val r = Rect().also { p.getGlobalVisibleRect(it) }
                if (at[axis] + (hi[axis] - lo[axis]) / 2 !in (if (axis == 0) r.left until r.right else r.top until r.bottom)) centreShown = false
                lo[axis] = maxOf(lo[axis], at(p)[axis]); hi[axis] = minOf(hi[axis], at(p)[axis] + if (axis == 0) p.width else p.height)
            }
            if (lo[0] >= hi[0] || lo[1] >= hi[1]) continue
            if (lo[0] < 0 || lo[1] < 0 || hi[0] > minOf(root.width, 360) || hi[1] > minOf(root.height, 740)) { faults += "$screen: $place lies off the screen"; continue }
            if (!centreShown) continue
            val (x, y) = at[0] + v.width / 2f to at[1] + v.height / 2f
            // The framework offers a touch to a child only inside its parent's bounds: is the control under the point at all?
            val under = generateSequence(v) { it.parent as? View }.all { a -> at(a).let { x >= it[0] && y >= it[1] && x < it[0] + a.width && y < it[1] + a.height } }
            val hit = taker(root, x, y, v)
            if (if (hit == null) !under else !within(hit, v) && !(under && within(v, hit))) faults += "$screen: $place: a touch at its centre goes to " +
                (hit?.let { "${it.javaClass.simpleName} ${name(it) ?: "-"} [${at(it).joinToString(",")} ${it.width}x${it.height}]" } ?: "no view")
        }
        val png = File("target/walk/${shot++}.png").also { it.parentFile.mkdirs() }
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        println("== $checked controls checked; picture: ${png.absolutePath}")
    }
}
