package executors

import android.view.View

/** Makes the view visible. */
fun View.show() = ViewUtils.show(this)

/** Takes the view out of the layout (GONE). */
fun View.hide() = ViewUtils.hide(this)

fun View.showView() = ViewUtils.showView(this)

fun View.hideView() = ViewUtils.hideView(this)

fun View.visible() = ViewUtils.visible(this)

fun View.gone() = ViewUtils.gone(this)

fun View.enable() = ViewUtils.enable(this)

fun View.disable() = ViewUtils.disable(this)

/** Visible when [condition] holds, else GONE. */
fun View.setVisibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
