/*
 * Contract for a host that exposes its post button as a View.
 */
package com.bratetra.alrovio.ui.questiondetail.answeredit

import android.view.View

interface PostButtonContainer {
    fun postButton(): View
}
