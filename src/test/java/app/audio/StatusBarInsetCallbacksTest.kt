/*
 * Registers StatusBarInsetCallbacks on the Robolectric application and builds a plain Activity. It
 * takes the decor view's last two children as the status bar view and the navigation bar view.
 * Dispatching system-bar insets of 48 at the top and 30 at the bottom to the content view must set
 * those views' heights and pad the content by the same amounts.
 */
package app.audio

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every activity gets coloured views behind the status and navigation bars, sized by the bars' insets, and its content kept clear of them. */
@RunWith(RobolectricTestRunner::class)
class StatusBarInsetCallbacksTest {
    @Test
    fun barViewsTakeTheInsetsAndContentIsPadded() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The callbacks must be registered before the activity is built so its creation callbacks
        // run.
        app.registerActivityLifecycleCallbacks(StatusBarInsetCallbacks)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val decor = activity.window.decorView as ViewGroup
            val statusBar = decor.getChildAt(decor.childCount - 2)
            val navigationBar = decor.getChildAt(decor.childCount - 1)
            // Only the status bar view's colour is checked.
            assertEquals(ContextCompat.getColor(activity, R.color.primaryDark), (statusBar.background as ColorDrawable).color)

            val content = activity.findViewById<View>(android.R.id.content)
            val insets = WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 48, 0, 30)).build()
            // Dispatching to the content view alone also resizes the bar views in the decor.
            ViewCompat.dispatchApplyWindowInsets(content, insets)
            assertEquals(48, statusBar.layoutParams.height)
            assertEquals(30, navigationBar.layoutParams.height)
            assertEquals(48, content.paddingTop)
            assertEquals(30, content.paddingBottom)
        } finally {
            // Unregistering in finally means a failed assertion still leaves the application
            // without the callbacks.
            app.unregisterActivityLifecycleCallbacks(StatusBarInsetCallbacks)
        }
    }
}
