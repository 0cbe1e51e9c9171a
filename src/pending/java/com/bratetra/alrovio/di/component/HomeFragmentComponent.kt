/*
 * Declares a fragment-scoped Dagger subcomponent that injects HomeFragment, joining the domain,
 * repository, presenter and country-list modules into one graph so the presenter's use case and
 * its dependencies all resolve here.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.di.module.CountryListModule
import com.bratetra.alrovio.di.module.domain.HomeFragmentDomainModule
import com.bratetra.alrovio.di.module.presentation.HomeFragmentPresenterModule
import com.bratetra.alrovio.di.module.repository.HomeFragmentRepositoryModule
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.presentation.view.fragment.HomeFragment
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = arrayOf(
        HomeFragmentDomainModule::class,
        HomeFragmentRepositoryModule::class,
        HomeFragmentPresenterModule::class,
        CountryListModule::class
))
interface HomeFragmentComponent {
    /**
     * Fills HomeFragment's injectable members; FragmentScope bindings are shared within one
     * instance of this component.
     */
    fun inject(fragment: HomeFragment)
}
