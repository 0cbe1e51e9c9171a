/*
 * Wraps QuestionDetailDataSourceModule's provideAudioDataSourceFactory as a Factory. The module is
 * captured once at construction and asked again on every get(), and a null result is turned into
 * an error instead of being returned.
 */
package com.bratetra.alrovio.di.module.data.dataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

public final class QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory
    implements Factory<AudioDataSourceFactory> {
  private final QuestionDetailDataSourceModule module;

  public QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory(
      QuestionDetailDataSourceModule module) {
    // The assert only runs with assertions enabled; without them a null module is accepted here
    // and fails on the first get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioDataSourceFactory get() {
    return Preconditions.checkNotNull(
        module.provideAudioDataSourceFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioDataSourceFactory> create(QuestionDetailDataSourceModule module) {
    return new QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory(module);
  }
}
