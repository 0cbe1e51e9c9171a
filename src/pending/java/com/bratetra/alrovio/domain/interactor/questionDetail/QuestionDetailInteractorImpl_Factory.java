/*
 * Constructs a QuestionDetailInteractorImpl on each get() from two providers: one for the
 * QuestionDetailRepository and one for an RxJava CompositeSubscription. Both are resolved at call
 * time, so the scope of each binding decides whether interactors share a repository or a
 * subscription container.
 */
package com.bratetra.alrovio.domain.interactor.questionDetail;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.QuestionDetailRepository;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class QuestionDetailInteractorImpl_Factory implements Factory<QuestionDetailInteractorImpl> {
  private final Provider<QuestionDetailRepository> repositoryProvider;

  /**
   * When the subscription binding is unscoped, each interactor gets its own CompositeSubscription;
   * when it is scoped, they share one.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public QuestionDetailInteractorImpl_Factory(
      Provider<QuestionDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public QuestionDetailInteractorImpl get() {
    // Java evaluates constructor arguments left to right, so the repository is resolved before the
    // subscription; if the repository provider throws, the subscription provider is never called.
    return new QuestionDetailInteractorImpl(
        repositoryProvider.get(), compositeSubscriptionProvider.get());
  }

  public static Factory<QuestionDetailInteractorImpl> create(
      Provider<QuestionDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new QuestionDetailInteractorImpl_Factory(repositoryProvider, compositeSubscriptionProvider);
  }
}
