/*
 * Creates ProblemDetailInteractorImpl objects from a ProblemDetailRepository and a
 * CompositeSubscription, each taken from its own provider. get() fetches both and forwards them to
 * newInstance, which calls the constructor directly. create and the public constructor only store
 * the two providers.
 */
package com.bratetra.alrovio.domain.interactor.problemDetail;

import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.repository.ProblemDetailRepository;

public final class ProblemDetailInteractorImpl_Factory implements Provider<ProblemDetailInteractorImpl> {
  private final Provider<ProblemDetailRepository> repositoryProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public ProblemDetailInteractorImpl_Factory(Provider<ProblemDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public ProblemDetailInteractorImpl get() {
    // Both providers are read on every get(), so each interactor may receive its own CompositeSubscription unless
    // that provider is scoped.
    return newInstance(repositoryProvider.get(), compositeSubscriptionProvider.get());
  }

  public static ProblemDetailInteractorImpl_Factory create(
      Provider<ProblemDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new ProblemDetailInteractorImpl_Factory(repositoryProvider, compositeSubscriptionProvider);
  }

  /**
   * The result comes straight from a constructor, so unlike the module-backed providers there is
   * no null check. Code that already holds both dependencies can call this without any providers.
   */
  public static ProblemDetailInteractorImpl newInstance(ProblemDetailRepository repository,
      CompositeSubscription compositeSubscription) {
    return new ProblemDetailInteractorImpl(repository, compositeSubscription);
  }
}
