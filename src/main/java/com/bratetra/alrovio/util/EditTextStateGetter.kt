package com.bratetra.alrovio.util

import android.graphics.Rect
import android.view.View

object EditTextStateGetter {
    /**
     * Whether the soft keyboard is up over rootView's window: it is taken to be when the visible
     * part of the window is shorter than the root view by more than a sixth of the root's height.
     */
    @JvmStatic
    fun isKeyboardShowing(rootView: View): Boolean {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.rootView.height
        return height > 0 && height - visible.height() > height / 6
    }
}
