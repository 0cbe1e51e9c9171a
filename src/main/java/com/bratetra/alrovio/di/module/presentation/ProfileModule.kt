/*
 * Builds a ProfilePresenter from the injected ApiClient; FragmentScopes makes one presenter shared
 * within each component carrying that scope.
 */
package com.bratetra.alrovio.di.module.presentation

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.di.FragmentScopes
import com.bratetra.alrovio.ui.profile.ProfilePresenter
import dagger.Module
import dagger.Provides

@Module
class ProfileModule {

    @FragmentScopes
    @Provides
    fun provideProfilePresenter(client: ApiClient): ProfilePresenter {
        return ProfilePresenter(client)
    }
}
