/*
 * Fragment helpers that resolve colors, show toasts and snackbars, and switch the host window's
 * soft-input mode. The toast and snackbar helpers do nothing when the context or view is missing.
 * The color and window helpers use requireContext or requireActivity, so they throw when the
 * fragment is detached.
 */
package com.bratetra.alrovio.kotlin

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import android.view.WindowManager
import android.widget.Toast

fun Fragment.getColor(color: Int): Int = ContextCompat.getColor(requireContext(), color)

fun Fragment.contextOrNull(): Context? = context

fun Fragment.activityOrNull(): FragmentActivity? = activity

fun Fragment.showToast(@StringRes id: Int) {
    contextOrNull()?.let {
        Toast.makeText(it, id, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The same for a text; does nothing when the fragment is detached and has no context.
 */
fun Fragment.showToast(text: String) {
    contextOrNull()?.let {
        Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showSnackBar(@StringRes id: Int) {
    view?.let {
        Snackbar.make(it, id, Snackbar.LENGTH_LONG).show()
    }
}

/**
 * Both mode setters leave the soft-input state unspecified and change only the adjustment; with
 * ADJUST_NOTHING the window is neither resized nor panned for the keyboard.
 */
fun Fragment.toAdjustNothing() = requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

fun Fragment.toAdjustResize() = requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
