/*
 * Creates a QuestionRepository from a network ApiClient: get reads the provider and hands the
 * value to newInstance, which calls the constructor, so every get yields a new repository.
 */
package com.bratetra.alrovio.ui.questiondetail;

import javax.inject.Provider;

import com.bratetra.alrovio.data.network.ApiClient;

public final class QuestionRepository_Factory implements Provider<QuestionRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public QuestionRepository_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public QuestionRepository get() {
    return newInstance(apiClientProvider.get());
  }

  /**
   * Only wraps the provider; no ApiClient is requested until get runs.
   */
  public static QuestionRepository_Factory create(Provider<ApiClient> apiClientProvider) {
    return new QuestionRepository_Factory(apiClientProvider);
  }

  public static QuestionRepository newInstance(ApiClient apiClient) {
    return new QuestionRepository(apiClient);
  }
}
