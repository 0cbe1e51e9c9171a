/*
 * Dagger module that supplies a new AudioDataSourceFactoryImpl wherever an AudioDataSourceFactory
 * is requested, since the provider has no scope.
 */
package com.bratetra.alrovio.ui.questiondetail

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactoryImpl

import dagger.Module
import dagger.Provides

@Module
class QuestionDetailDataSourceModule {

    @Provides
    fun provideAudioDataSourceFactory(): AudioDataSourceFactory = AudioDataSourceFactoryImpl()
}
