/*
 * Declares an injection method for QuestionDetailFragment, with no scope annotation.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment

interface QuestionDetailComponent {
    fun inject(fragment: QuestionDetailFragment)
}
