/*
 * Declares the injection method for FeedFragment under the FragmentScopes scope annotation.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.di.FragmentScopes
import com.bratetra.alrovio.presentation.view.fragment.FeedFragment

@FragmentScopes
interface QuestionFeedComponent {

    fun inject(fragment: FeedFragment)
}
