/*
 * Supplies the ApiClient binding by calling Session.getApi each time one is requested; the binding
 * has no scope.
 */
package com.bratetra.alrovio.di.module.data

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.realm.Session
import dagger.Module
import dagger.Provides

@Module
class ApiClientModule {

    @Provides
    fun provideApiClient() : ApiClient {
        return Session.getApi()
    }
}
