/*
 * Declares inject entry points for LikeFragment and AnswerFeedbackFragment, one overload each.
 */
package com.bratetra.alrovio.di.component

import app.likelist.AnswerFeedbackFragment
import app.likelist.LikeFragment

interface AnswerFeedbackComponent {
    fun inject(fragment: LikeFragment)

    fun inject(fragment: AnswerFeedbackFragment)
}
