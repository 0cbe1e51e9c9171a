package com.bratetra.alrovio.kotlin

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText

/**
 * The fragment must be attached. This does nothing if the input method service is unavailable.
 */
fun Fragment.hideImeKeyboard(v: DynamicalAnswerEditText) {
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(v.windowToken, 0)
}

fun Fragment.showImeKeyboard(v: DynamicalAnswerEditText) {
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.let {
        // Focus is requested first because showSoftInput acts on the focused view.
        v.requestFocus()
        it.showSoftInput(v, 0)
    }
}

/**
 * Hides and re-shows the keyboard so the composing text gets committed.
 */
fun Fragment.commitText(v: DynamicalAnswerEditText) {
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(v.windowToken, 0)
    // Showing after hiding leaves the keyboard visible once the text is committed.
    manager?.showSoftInput(v, 0)
}

fun Activity.hideImeKeyboard(v: DynamicalAnswerEditText) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.hideSoftInputFromWindow(v.windowToken, 0)
}

fun Activity.showImeKeyboard(v: DynamicalAnswerEditText) {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.let {
        v.requestFocus()
        it.showSoftInput(v, 0)
    }
}
