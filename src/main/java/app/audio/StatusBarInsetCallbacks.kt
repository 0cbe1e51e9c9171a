/*
 * Lifecycle callbacks that, after each activity is created, add two zero-height views to its decor
 * view: one at the top coloured primaryDark and a black one at the bottom. Both views and 0 are
 * passed to a DismissHolder, which is set as the window-insets listener on the content view. Every
 * other lifecycle hook is empty, and the singleton keeps no per-activity state.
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
import androidx.core.view.ViewCompat
import com.bratetra.alrovio.R

object StatusBarInsetCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { }
    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) { }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }

    /**
     * This runs after onCreate has returned, so any content view set there is already inside
     * android.R.id.content.
     */
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        // An activity whose decor view is not a ViewGroup, or that has no content view, is
        // skipped.
        val decorView = activity.window.decorView as? ViewGroup ?: return
        val content = activity.findViewById<View>(android.R.id.content) ?: return

        val statusBarView = View(activity).apply {
            setBackgroundColor(activity.getColor(R.color.primaryDark))
        }
        val navigationBarView = View(activity).apply {
            setBackgroundColor(Color.BLACK)
        }

        // The decor view is a FrameLayout, so Gravity.TOP and Gravity.BOTTOM pin the views to its
        // edges. Nothing in this method gives them a height other than 0.
        decorView.addView(
            statusBarView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                Gravity.TOP
            )
        )
        decorView.addView(
            navigationBarView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                Gravity.BOTTOM
            )
        )

        val holder = DismissHolder(statusBarView, navigationBarView, 0)
        ViewCompat.setOnApplyWindowInsetsListener(content, holder)
    }
}
