/*
 * Provider that builds a ProblemDetailUnansweredViewModel around an OkHttpClient taken from a
 * provider. DaggerProblemDetailUnansweredComponent creates one of these over its client provider.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProblemDetailUnansweredViewModel_Factory implements Provider<ProblemDetailUnansweredViewModel> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ProblemDetailUnansweredViewModel_Factory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProblemDetailUnansweredViewModel get() {
    // Every get builds a new view model and asks the client provider again. Inside the component,
    // that means a fresh call to ApplicationComponent.provideOkHttpClient.
    return newInstance(okHttpClientProvider.get());
  }

  public static ProblemDetailUnansweredViewModel_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProblemDetailUnansweredViewModel_Factory(okHttpClientProvider);
  }

  public static ProblemDetailUnansweredViewModel newInstance(OkHttpClient okHttpClient) {
    return new ProblemDetailUnansweredViewModel(okHttpClient);
  }
}
