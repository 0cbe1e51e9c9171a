/*
 * Declares the fragment-scoped injection entry point for a QuestionDetailFragment.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.di.scope.FragmentScope

@FragmentScope
interface QuestionDetailComponent {

    fun inject(fragment: QuestionDetailFragment)
}
