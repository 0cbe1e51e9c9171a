package com.bratetra.alrovio.presentation.view

import androidx.annotation.DrawableRes

/**
 * The question detail screen as its presenter and the quick-reply animation types see it.
 */
interface QuestionDetailFragmentView {
    /**
     * Plays the quick-reply badge animation with the stopwatch drawable of the reply time.
     */
    fun startQuickReplyAnimation(@DrawableRes resId: Int)
}
