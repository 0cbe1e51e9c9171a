/*
 * Declares the injection method for ProfileFragment, annotated with the FragmentScopes scope.
 */
package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.di.FragmentScopes
import com.bratetra.alrovio.ui.Profile.ProfileFragment

@FragmentScopes
interface ProfileComponent {

    fun inject(fragment: ProfileFragment)
}
