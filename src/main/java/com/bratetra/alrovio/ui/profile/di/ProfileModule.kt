/*
 * Holds the fragment it was created with and, within the fragment scope, builds one
 * ProfilePresenter from the injected ApiClient.
 */
package com.bratetra.alrovio.ui.profile.di

import androidx.fragment.app.Fragment

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.profile.ProfilePresenter
import dagger.Module
import dagger.Provides

@Module
class ProfileModule(
    @get:FragmentScope val fragment: Fragment
) {
    @Provides
    @FragmentScope
    fun provideProfilePresenter(client: ApiClient): ProfilePresenter = ProfilePresenter(client)
}
