package com.bratetra.alrovio.domain.interactor.problemDetail;

import bn.b_2;

import cl.a_2;

import com.bratetra.alrovio.domain.repository.ProblemDetailRepository;

/**
 * Builds ProblemDetailInteractorImpl directly through its constructor, with no module involved.
 */
public final class ProblemDetailInteractorImpl_Factory implements a_2<ProblemDetailInteractorImpl> {
  private final a_2<ProblemDetailRepository> repositoryProvider;

  private final a_2<b_2> compositeSubscriptionProvider;

  public ProblemDetailInteractorImpl_Factory(a_2<ProblemDetailRepository> repositoryProvider,
      a_2<b_2> compositeSubscriptionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public ProblemDetailInteractorImpl get() {
    // Both providers are read on every get(), so each interactor may receive its own b_2 unless
    // that provider is scoped.
    return newInstance(repositoryProvider.get(), compositeSubscriptionProvider.get());
  }

  public static ProblemDetailInteractorImpl_Factory create(
      a_2<ProblemDetailRepository> repositoryProvider,
      a_2<b_2> compositeSubscriptionProvider) {
    return new ProblemDetailInteractorImpl_Factory(repositoryProvider, compositeSubscriptionProvider);
  }

  /**
   * Allows construction with explicit arguments, bypassing the providers; no null check is made
   * here.
   */
  public static ProblemDetailInteractorImpl newInstance(ProblemDetailRepository repository,
      b_2 compositeSubscription) {
    return new ProblemDetailInteractorImpl(repository, compositeSubscription);
  }
}
