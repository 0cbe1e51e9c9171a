package com.bratetra.alrovio.domain.usecase;

import cl.a_2;

import com.bratetra.alrovio.domain.repository.StripeRepository;

/**
 * Builds StripeUseCaseImpl from a StripeRepository provider that is queried on each get().
 */
public final class StripeUseCaseImpl_Factory implements a_2<StripeUseCaseImpl> {
  private final a_2<StripeRepository> repositoryProvider;

  public StripeUseCaseImpl_Factory(a_2<StripeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StripeUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static StripeUseCaseImpl_Factory create(a_2<StripeRepository> repositoryProvider) {
    return new StripeUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call with no null check on the repository.
   */
  public static StripeUseCaseImpl newInstance(StripeRepository repository) {
    return new StripeUseCaseImpl(repository);
  }
}
