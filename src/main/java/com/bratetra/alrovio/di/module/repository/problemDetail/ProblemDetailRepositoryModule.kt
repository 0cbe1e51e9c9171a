package com.bratetra.alrovio.di.module.repository.problemDetail

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.repository.ProblemDetailRepositoryImpl
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository
import dagger.Module
import dagger.Provides

@Module
class ProblemDetailRepositoryModule {

    /**
     * The named argument binds the factory to audioDataSourceFactory; keep the name in step if
     * that constructor parameter is renamed.
     */
    @Provides
    fun provideProblemDetailRepositoryImpl(factory: AudioDataSourceFactory): ProblemDetailRepository {
        return ProblemDetailRepositoryImpl(audioDataSourceFactory = factory)
    }
}
