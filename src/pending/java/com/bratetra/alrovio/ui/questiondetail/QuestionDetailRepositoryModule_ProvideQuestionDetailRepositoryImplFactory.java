/*
 * Dagger Factory that builds a QuestionDetailRepository by taking three dependencies from their
 * providers and passing them to the module's provider method. Two of them are different ApiClient
 * types from separate packages, data.api and data.network, held in distinct typed fields. Each get
 * call reads the providers again and calls the module again, so any reuse depends on those
 * providers and their scope.
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory implements Factory<QuestionDetailRepository> {
  private final QuestionDetailRepositoryModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider;

  private final Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider;

  public QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory(
      QuestionDetailRepositoryModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider,
      Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {  
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.newApiClientProvider = newApiClientProvider;
    this.audioDataSourceFactoryProvider = audioDataSourceFactoryProvider;
  }

  @Override
  public final QuestionDetailRepository get() {  
    // Providers are read in argument order: the data.api client, the data.network client, then the
    // audio data source factory. A null result from the module method throws NullPointerException
    // with this message here, before the value reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideQuestionDetailRepositoryImpl(apiClientProvider.get(), newApiClientProvider.get(), audioDataSourceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, taking its arguments in the same order.
   */
  public static Factory<QuestionDetailRepository> create(
      QuestionDetailRepositoryModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider,
      Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {  
    return new QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory(module, apiClientProvider, newApiClientProvider, audioDataSourceFactoryProvider);
  }
}
