/*
 * Dagger module that binds the ProfileEditRepository interface to a ProfileEditRepositoryImpl
 * built with no arguments; with no scope declared, Dagger creates a new one for each request.
 */
package com.bratetra.alrovio.di.module.repository.profileEdit

import dagger.Module
import dagger.Provides
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl
import com.bratetra.alrovio.domain.repository.ProfileEditRepository

@Module
class ProfileEditRepositoryModule() {
    @Provides
    fun provideProfileEditRepository(): ProfileEditRepository = ProfileEditRepositoryImpl()
}
