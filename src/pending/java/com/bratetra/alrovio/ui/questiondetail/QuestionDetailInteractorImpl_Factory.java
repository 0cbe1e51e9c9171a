/*
 * Builds a QuestionDetailInteractorImpl by a direct constructor call, pulling a repository and a
 * CompositeSubscription from the two providers on every get(). Unlike the module-backed factories,
 * it applies no null check to the result, since a constructor cannot return null.
 */
package com.bratetra.alrovio.ui.questiondetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class QuestionDetailInteractorImpl_Factory
    implements Factory<QuestionDetailInteractorImpl> {
  private final Provider<QuestionDetailRepository> repositoryProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public QuestionDetailInteractorImpl_Factory(Provider<QuestionDetailRepository> repositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public final QuestionDetailInteractorImpl get() {
    // Arguments are fetched in constructor order, repository first; nothing is cached, so two
    // get() calls build two interactors.
    return new QuestionDetailInteractorImpl(repositoryProvider.get(), compositeSubscriptionProvider.get());
  }

  public static Factory<QuestionDetailInteractorImpl> create(Provider<QuestionDetailRepository> repositoryProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new QuestionDetailInteractorImpl_Factory(repositoryProvider, compositeSubscriptionProvider);
  }
}
