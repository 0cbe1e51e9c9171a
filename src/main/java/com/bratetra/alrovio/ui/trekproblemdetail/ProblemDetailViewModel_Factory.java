/*
 * Provider that builds a ProblemDetailViewModel from an OkHttpClient. create wraps a client
 * provider, and newInstance takes a client directly.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProblemDetailViewModel_Factory implements Provider<ProblemDetailViewModel> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProblemDetailViewModel_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProblemDetailViewModel get() {
    // No instance is cached, so each get returns a new view model and calls the client provider
    // once.
    return newInstance(okHttpClientProvider.get());
  }

  public static ProblemDetailViewModel_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ProblemDetailViewModel_Factory(okHttpClientProvider);
  }

  public static ProblemDetailViewModel newInstance(OkHttpClient okHttpClient) {
    return new ProblemDetailViewModel(okHttpClient);
  }
}
