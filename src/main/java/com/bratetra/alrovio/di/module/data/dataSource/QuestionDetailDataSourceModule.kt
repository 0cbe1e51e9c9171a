/*
 * Binds AudioDataSourceFactory to AudioDataSourceFactoryImpl; with no scope annotation, every
 * injection gets a freshly constructed factory instance.
 */
package com.bratetra.alrovio.di.module.data.dataSource

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactoryImpl
import dagger.Module
import dagger.Provides

@Module
class QuestionDetailDataSourceModule {

    @Provides
    fun provideAudioDataSourceFactory(): AudioDataSourceFactory {
        return AudioDataSourceFactoryImpl()
    }
}
