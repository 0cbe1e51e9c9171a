package app.extensions

import android.view.View
import android.widget.TextView
import com.bratetra.alrovio.util.functions.setColor
import com.bratetra.alrovio.util.functions.setIcomoonFont

/** Shows the icon font glyph of the string resource [icon]. */
fun TextView.setIconText(icon: Int) {
    setIcomoonFont(icon, context)
}

/** Sets the text colour from the colour resource [color]. */
fun TextView.setTextColorRes(color: Int) {
    setColor(color)
}

/** True while the view is VISIBLE. */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/** Hides the view (GONE) and stops it taking clicks. */
fun View.hideAndDisable() {
    visibility = View.GONE
    isEnabled = false
}

/** Marks the view active, the state its drawables and colours draw for a shown count. */
fun View.expand() {
    isActivated = true
}

/** Marks the view inactive again. */
fun View.collapse() {
    isActivated = false
}
