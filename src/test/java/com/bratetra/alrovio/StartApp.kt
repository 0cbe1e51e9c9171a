package com.bratetra.alrovio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import localserver.LocalApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files

/**
 * The app's start in its host, run only by the README's start command (not a test: the name keeps
 * surefire's default run from picking it up):
 *   mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dsteps=FILE]
 * It does the host's part, as a phone would: starts stubs/localserver on the loopback address, stores
 * its URL as the debug menu's `baseUrl` setting before the app first reads it, lets Robolectric create
 * the Application from the manifest, launches the launcher activity and follows each activity that the
 * app starts, then prints the screen (the activity, the visible views' ids and texts) and writes a PNG
 * of it. A steps file drives it a line at a time: `tap ID-or-TEXT`, `type ID TEXT`, `back`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val shots = File(System.getProperty("shots") ?: "target/screens")
    private var shot = 0

    @Test
    fun start() {
        val server = LocalApiServer(0).start()
        try {
            // The application's data folder, where the debug menu's setting lives on a phone.
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.bratetra.alrovio-dataDir")
                .resolve("shared_prefs")
            Files.createDirectories(prefs)
            Files.writeString(prefs.resolve("debugOpt.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
                "<map>\n    <string name=\"baseUrl\">${server.baseUrl}</string>\n</map>\n")
            val app = RuntimeEnvironment.getApplication()
            installProviders(app)
            println("== local API server: ${server.baseUrl}; the app's baseUrl setting: " +
                app.getSharedPreferences("debugOpt", 0).getString("baseUrl", null))
            open(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest names no launcher activity"))
            settle()
            show("start")
            System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
                ?.map { it.trim() }?.filter { it.isNotEmpty() && !it.startsWith("#") }?.forEach { step ->
                    run(step)
                    settle()
                    show(step)
                }
        } finally {
            server.stop()
        }
    }

    private fun open(intent: Intent) {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.clear()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs posted work and follows started activities until nothing new happens for a while. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0
        while (quiet < 15) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component == null) { println("(outside the app: $next)"); continue }
            if (next != null) { open(next); quiet = 0; continue }
            if (stack.removeAll { it.get().isFinishing || it.get().isDestroyed }) { quiet = 0; continue }
            Thread.sleep(100)
            quiet++
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, stack.lastOrNull()?.get()?.window?.decorView)

    private fun run(step: String) {
        println("== step: $step")
        val word = step.substringBefore(' ')
        val arg = step.substringAfter(' ', "")
        when (word) {
            "tap" -> {
                var view: View? = find(arg) ?: error("no visible view with id or text '$arg'")
                while (view != null && !view.isClickable) view = view.parent as? View
                view?.performClick()
            }
            "type" -> (find(arg.substringBefore(' ')) as EditText).setText(arg.substringAfter(' ', ""))
            "back" -> dialog()?.dismiss() ?: stack.last().get().let {
                if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") it.onBackPressed()
            }
            else -> error("unknown step '$step'")
        }
    }

    private fun find(key: String): View? {
        val all = roots().flatMap { visible(it) }
        return all.firstOrNull { idName(it) == key } ?: all.firstOrNull { (it as? TextView)?.text?.toString() == key }
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun show(label: String) {
        val activity = stack.lastOrNull()?.get()
        println("== screen after '$label': ${activity?.javaClass?.name ?: "(no activity)"}" + (dialog()?.let { " + dialog ${it.javaClass.name}" } ?: ""))
        for (root in roots()) for (view in visible(root)) {
            val id = idName(view)
            val text = (view as? TextView)?.let { it.text?.toString()?.takeIf { t -> t.isNotEmpty() } ?: (it as? EditText)?.hint?.let { h -> "(hint) $h" } }
            if (id != null || text != null) println("  ${view.javaClass.simpleName} ${id ?: "-"}${text?.let { ": \"$it\"" } ?: ""}")
        }
        val root = roots().lastOrNull() ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dialog()?.window?.decorView?.let { d ->
            if (d.width > 0 && d.height > 0) {
                val canvas = Canvas(bitmap)
                canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                d.draw(canvas)
            }
        }
        shots.mkdirs()
        val file = File(shots, "screen-${shot++}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }
}
