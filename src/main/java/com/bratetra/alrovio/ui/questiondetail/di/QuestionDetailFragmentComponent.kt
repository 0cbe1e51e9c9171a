/*
 * Declares a fragment-scoped interface whose one method takes a QuestionDetailFragment to inject.
 */
package com.bratetra.alrovio.ui.questiondetail.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

@FragmentScope
interface QuestionDetailFragmentComponent {
    fun inject(fragment: QuestionDetailFragment)
}
