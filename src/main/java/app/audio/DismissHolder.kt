package app.audio

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The window-insets listener that StatusBarInsetCallbacks puts on each activity's content view
 * (kind 0): first is the coloured view behind the status bar, second the one behind the
 * navigation bar. Each bar view takes the height of its system bar, and the content is padded so
 * that nothing is drawn under the bars.
 */
class DismissHolder(private val first: Any, private val second: Any?, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val statusBarView = first as View
        statusBarView.layoutParams = statusBarView.layoutParams.apply { height = bars.top }
        val navigationBarView = second as View
        navigationBarView.layoutParams = navigationBarView.layoutParams.apply { height = bars.bottom }
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
