/*
 * Snackbar content view holding an icon, a title and a message inflated from item_vote_limit,
 * which fades all three together as the snackbar animates in or out.
 */
package com.bratetra.alrovio.ui.common.snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.ContentAnimator
import com.bratetra.alrovio.R

class VoteLimitSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defaultStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defaultStyle), ContentAnimator {
    val toastIcon: ImageView
    val toastTitle: TextView
    val toastMessage: TextView

    init {
        // inflate attaches the layout to this view, so the ids below must exist in that layout, or
        // construction throws when a non-null field receives null.
        inflate(context, R.layout.item_vote_limit, this)
        toastIcon = findViewById(R.id.toast_icon)
        toastTitle = findViewById(R.id.toast_title)
        toastMessage = findViewById(R.id.toast_message)
    }

    override fun animateOut(duration: Int) {
        // Each alpha is set before its animation so the fade starts from a fixed value; durations
        // and delays are in milliseconds.
        toastIcon.alpha = 1.0f
        toastIcon.animate().alpha(0.0f).setDuration(duration.toLong()).setStartDelay(0).start()
        toastTitle.alpha = 1.0f
        toastTitle.animate().alpha(0.0f).setDuration(duration.toLong()).setStartDelay(0).start()
        toastMessage.alpha = 1.0f
        toastMessage.animate().alpha(0.0f).setDuration(duration.toLong()).setStartDelay(0).start()
    }

    override fun animateIn(startDelay: Int, duration: Int) {
        // All three views turn invisible at once, stay so through startDelay, then fade in
        // together.
        toastIcon.alpha = 0.0f
        toastIcon.animate().alpha(1.0f).setDuration(duration.toLong()).setStartDelay(startDelay.toLong()).start()
        toastTitle.alpha = 0.0f
        toastTitle.animate().alpha(1.0f).setDuration(duration.toLong()).setStartDelay(startDelay.toLong()).start()
        toastMessage.alpha = 0.0f
        toastMessage.animate().alpha(1.0f).setDuration(duration.toLong()).setStartDelay(startDelay.toLong()).start()
    }
}
