/*
 * Dagger subcomponent that injects FeedModule's fragment-scoped bindings into a FeedFragment.
 */
package com.bratetra.alrovio.ui.main.home.feed.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.main.home.feed.FeedFragment
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [FeedModule::class])
interface FeedComponent {
    fun inject(fragment: FeedFragment)
}
