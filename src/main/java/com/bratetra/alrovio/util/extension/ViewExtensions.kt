package com.bratetra.alrovio.util.extension

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Stops the view from taking input (a button that can't be pressed yet). */
fun View.toDisable() {
    isEnabled = false
}

fun View.toEnable() {
    isEnabled = true
}

fun View.toClickable() {
    isClickable = true
}

fun View.toUnClickable() {
    isClickable = false
}
