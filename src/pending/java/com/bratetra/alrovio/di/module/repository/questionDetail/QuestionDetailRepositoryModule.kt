/*
 * Dagger module that supplies the QuestionDetailRepository interface as a
 * QuestionDetailRepositoryImpl built from an injected ApiClient and AudioDataSourceFactory.
 */
package com.bratetra.alrovio.di.module.repository.questionDetail

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.repository.QuestionDetailRepositoryImpl
import com.bratetra.alrovio.domain.repository.QuestionDetailRepository
import dagger.Module
import dagger.Provides

@Module
class QuestionDetailRepositoryModule {

    /**
     * With no scope annotation, Dagger calls this method again for each injection, so every
     * request gets a new repository.
     */
    @Provides
    fun provideQuestionDetailRepositoryImpl(apiClient: ApiClient, factory: AudioDataSourceFactory): QuestionDetailRepository {
        return QuestionDetailRepositoryImpl(apiClient, factory)
    }
}
