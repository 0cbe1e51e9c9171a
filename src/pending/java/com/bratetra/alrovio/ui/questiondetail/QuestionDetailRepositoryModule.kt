package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory

import dagger.Module
import dagger.Provides

/**
 * A module to wrap the Repository state and expose it to the interactor.
 */
@Module
class QuestionDetailRepositoryModule {
    @Provides
    fun provideQuestionDetailRepositoryImpl(
            apiClient: ApiClient, newApiClient: com.bratetra.alrovio.data.network.ApiClient,
            audioDataSourceFactory: AudioDataSourceFactory): QuestionDetailRepository {
        // Constructor argument order matters: legacy client, network client, then audio factory.
        return QuestionDetailRepositoryImpl(apiClient, newApiClient, audioDataSourceFactory)
    }
}
