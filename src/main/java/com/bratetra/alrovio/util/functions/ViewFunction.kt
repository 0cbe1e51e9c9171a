package com.bratetra.alrovio.util.functions

import android.view.View

/**
 * Return true if the view is visible
 */
fun View.isVisible(): Boolean = this.visibility == View.VISIBLE
