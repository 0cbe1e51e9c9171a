/*
 * Declares a fragment-scoped injector whose one method supplies an IntroducePremiumFragment's
 * dependencies.
 */
package com.bratetra.alrovio.ui.introducepremium.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumFragment

@FragmentScope
interface IntroducePremiumFragmentComponent {
    fun inject(fragment: IntroducePremiumFragment)
}
