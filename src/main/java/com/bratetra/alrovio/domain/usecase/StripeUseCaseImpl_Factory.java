/*
 * Builds a StripeUseCaseImpl from the StripeRepository its provider returns, with one provider
 * call per get(); create and the constructor only keep the provider.
 */
package com.bratetra.alrovio.domain.usecase;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.repository.StripeRepository;

public final class StripeUseCaseImpl_Factory implements Provider<StripeUseCaseImpl> {
  private final Provider<StripeRepository> repositoryProvider;

  public StripeUseCaseImpl_Factory(Provider<StripeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StripeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static StripeUseCaseImpl_Factory create(Provider<StripeRepository> repositoryProvider) {
    return new StripeUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Calls the constructor directly, so a use case can be built from a repository already at hand
   * without a provider.
   */
  public static StripeUseCaseImpl newInstance(StripeRepository repository) {
    return new StripeUseCaseImpl(repository);
  }
}
