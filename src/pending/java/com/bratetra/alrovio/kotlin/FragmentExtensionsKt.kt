package com.bratetra.alrovio.kotlin

import android.content.Context
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.WindowManager
import android.widget.Toast

/**
 * The fragment must be attached, because this reads its context directly.
 */
fun Fragment.getColor(color: Int): Int = ContextCompat.getColor(context, color)

fun Fragment.contextOrNull(): Context? = context

fun Fragment.activityOrNull(): FragmentActivity? = activity

/**
 * Does nothing when the fragment is detached and has no context.
 */
fun Fragment.showToast(@StringRes id: Int) {
    contextOrNull()?.let {
        Toast.makeText(it, id, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Does nothing when the fragment has no view, such as before its view is created or after it is
 * destroyed.
 */
fun Fragment.showSnackBar(@StringRes id: Int) {
    view?.let {
        Snackbar.a(it, id, 0).b()
    }
}

/**
 * Needs an attached activity. The state flag adds no bits here, so only the adjust mode changes.
 */
fun Fragment.toAdjustNothing() = activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

fun Fragment.toAdjustResize() = activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
