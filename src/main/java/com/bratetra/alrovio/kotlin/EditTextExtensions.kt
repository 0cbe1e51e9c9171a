/*
 * Provides helpers for focusing and unfocusing text fields with the keyboard, checking whether
 * they are empty, tinting their hints and clearing them.
 */
package com.bratetra.alrovio.kotlin

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.inputMethodManager(): InputMethodManager {
    return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}

fun EditText.focusAndShowKeybord() {
    requestFocus()
    inputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    inputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A layout without an EditText gives null, which is not equal to 0, so it reports not empty.
 */
fun TextInputLayout.isEmpty(): Boolean {
    return editText?.text?.length == 0
}

fun EditText.setCustomHintTextColor(color: Int) {
    setHintTextColor(ContextCompat.getColor(context, color))
}

/**
 * Replaces the content with a fresh empty Editable rather than editing the existing text.
 */
fun EditText.clear() {
    setText(Editable.Factory().newEditable(""))
}
