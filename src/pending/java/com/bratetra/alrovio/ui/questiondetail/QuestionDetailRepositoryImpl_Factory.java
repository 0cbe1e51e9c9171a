/*
 * Supplies QuestionDetailRepositoryImpl instances from three providers: an ApiClient from the
 * data.api package, a second ApiClient from the data.network package, and an
 * AudioDataSourceFactory. get reads all three providers on every call and passes the values to
 * newInstance, which calls the constructor with them in that order. create and the constructor
 * only store the providers, and none is asked for a value until get runs.
 */
package com.bratetra.alrovio.ui.questiondetail;

import cl.Provider;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

public final class QuestionDetailRepositoryImpl_Factory
    implements Provider<QuestionDetailRepositoryImpl> {
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Written with its full name because the imported ApiClient already refers to the data.api type.
   */
  private final Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider;

  private final Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider;

  public QuestionDetailRepositoryImpl_Factory(
      Provider<ApiClient> apiClientProvider,
      Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider,
      Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.newApiClientProvider = newApiClientProvider;
    this.audioDataSourceFactoryProvider = audioDataSourceFactoryProvider;
  }

  @Override
  public QuestionDetailRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, and each
    // call builds a new repository.
    return newInstance(
        apiClientProvider.get(), newApiClientProvider.get(), audioDataSourceFactoryProvider.get());
  }

  public static QuestionDetailRepositoryImpl_Factory create(
      Provider<ApiClient> apiClientProvider,
      Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider,
      Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
    return new QuestionDetailRepositoryImpl_Factory(
        apiClientProvider, newApiClientProvider, audioDataSourceFactoryProvider);
  }

  public static QuestionDetailRepositoryImpl newInstance(
      ApiClient apiClient,
      com.bratetra.alrovio.data.network.ApiClient newApiClient,
      AudioDataSourceFactory audioDataSourceFactory) {
    return new QuestionDetailRepositoryImpl(apiClient, newApiClient, audioDataSourceFactory);
  }
}
