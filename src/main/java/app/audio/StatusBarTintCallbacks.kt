/*
 * Adds colored backgrounds behind the system bars of each created activity. After creation it
 * places a primaryDark strip at the top and a black strip at the bottom of the decor view. Both
 * strips are resized from the system-bar insets that the content view receives.
 */
package app.audio

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bratetra.alrovio.R

object StatusBarTintCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Only the post-create callback does any work; these overrides are empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        // If the decor is not a ViewGroup or there is no content view, nothing is added.
        val decor = activity.window.decorView as? ViewGroup ?: return
        val content = activity.findViewById<View>(android.R.id.content) ?: return

        val statusTint = View(activity).apply {
            setBackgroundColor(ContextCompat.getColor(activity, R.color.primaryDark))
        }
        val navTint = View(activity).apply {
            setBackgroundColor(Color.BLACK)
        }
        // Both strips start at zero height and stay invisible until the first insets arrive.
        decor.addView(statusTint, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP))
        decor.addView(navTint, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM))

        // Size the tint views to the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(content) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            statusTint.layoutParams = statusTint.layoutParams.apply { height = bars.top }
            navTint.layoutParams = navTint.layoutParams.apply { height = bars.bottom }
            insets
        }
    }
}
