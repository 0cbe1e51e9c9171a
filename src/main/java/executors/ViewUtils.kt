package executors

import android.view.View

/**
 * The app's view visibility and enabled-state helpers. hide, hideView and gone take the view out
 * of the layout; makeInvisible keeps its space.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
    }

    /**
     * Fades the view in from transparent; it is visible from the start of the fade.
     */
    @JvmStatic
    fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f)
    }

    /**
     * Fades the view out; at the end it leaves the layout and gets its opacity back for the next
     * show.
     */
    @JvmStatic
    fun fadeOut(view: View) {
        view.animate().alpha(0f).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }
    }
}
