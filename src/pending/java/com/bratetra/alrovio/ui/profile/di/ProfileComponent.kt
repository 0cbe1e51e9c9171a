/*
 * A fragment-scoped Dagger subcomponent, built from ProfileModule, that injects its bindings into
 * a ProfileFragment.
 */
package com.bratetra.alrovio.ui.profile.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.profile.ProfileFragment
import dagger.Subcomponent

@FragmentScope
@Subcomponent(
    modules = [
        (ProfileModule::class)
    ]
)
interface ProfileComponent {
    fun inject(fragment: ProfileFragment)
}
