/*
 * Buckets a reply window, in the same units as the constant values, into a stopwatch animation.
 * Each constant tells the question detail view which stopwatch drawable to animate.
 */
package com.bratetra.alrovio.enums

import com.bratetra.alrovio.R
import com.bratetra.alrovio.presentation.view.QuestionDetailFragmentView

enum class QuickReplyAnimationType(replyWithin: Long) {
    FIVE(5L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_5_min)
        }
    },

    TEN(10L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_10_min)
        }
    },

    FIFTEEN(15L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_15_min)
        }
    },

    THIRTY(30L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_30_min)
        }
    },

    FORTY_FIVE(45L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_45_min)
        }
    },

    SIXTY(60L) {
        override fun animate(view: QuestionDetailFragmentView) {
            view.startQuickReplyAnimation(R.drawable.stopwatch_60_min)
        }
    },

    ERROR(-1L) {
        override fun animate(view: QuestionDetailFragmentView) {
            // Nothing to do
        }
    };

    /**
     * Each constant overrides this to pick its drawable, so any new constant must supply its own
     * body.
     */
    abstract fun animate(view: QuestionDetailFragmentView)

    companion object {
        // Checks the upper bounds from smallest to largest, so the first bound that is not
        // exceeded wins. For example, within(12) skips 5 and 10 and returns FIFTEEN. Zero and
        // negative values fall into FIVE. Anything above 60 returns ERROR, whose animate does
        // nothing.
        fun within(replyWithin: Long): QuickReplyAnimationType {
            return when {
                replyWithin <= 5L -> {
                    FIVE
                }
                replyWithin <= 10L -> {
                    TEN
                }
                replyWithin <= 15L -> {
                    FIFTEEN
                }
                replyWithin <= 30L -> {
                    THIRTY
                }
                replyWithin <= 45L -> {
                    FORTY_FIVE
                }
                replyWithin <= 60L -> {
                    SIXTY
                }
                else -> {
                    ERROR
                }
            }
        }
    }
}
