/*
 * Wraps QuestionDetailDataSourceModule.provideAudioDataSourceFactory as a provider. Each get()
 * calls the module again and fails with a NullPointerException if it returns null, so callers
 * never receive a null AudioDataSourceFactory.
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory
    implements Factory<AudioDataSourceFactory> {
  private final QuestionDetailDataSourceModule module;

  public QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory(QuestionDetailDataSourceModule module) {
    this.module = module;
  }

  @Override
  public final AudioDataSourceFactory get() {
    return Preconditions.checkNotNull(
        module.provideAudioDataSourceFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the question-detail component; it keeps the module reference
   * without calling it until get() runs.
   */
  public static Factory<AudioDataSourceFactory> create(QuestionDetailDataSourceModule module) {
    return new QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory(module);
  }
}
