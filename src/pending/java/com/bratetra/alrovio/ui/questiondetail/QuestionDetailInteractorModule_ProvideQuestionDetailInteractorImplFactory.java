/*
 * Produces the QuestionDetailInteractor seen by the presenter by delegating to
 * QuestionDetailInteractorModule.provideQuestionDetailInteractorImpl. Each get() first pulls a
 * repository and a CompositeSubscription from its providers, then passes them to the module, and
 * throws a NullPointerException if the module returns null.
 */
package com.bratetra.alrovio.ui.questiondetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory
    implements Factory<QuestionDetailInteractor> {
  /**
   * The module instance comes from the component builder, which creates a default one when none
   * was set.
   */
  private final QuestionDetailInteractorModule module;
  private final Provider<QuestionDetailRepository> repositoryProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory(QuestionDetailInteractorModule module, Provider<QuestionDetailRepository> repositoryProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public final QuestionDetailInteractor get() {
    // The repository is requested before the subscription because Java evaluates arguments left to
    // right, so a failure in the repository provider stops the subscription from being requested.
    return Preconditions.checkNotNull(
        module.provideQuestionDetailInteractorImpl(repositoryProvider.get(), subscriptionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionDetailInteractor> create(QuestionDetailInteractorModule module, Provider<QuestionDetailRepository> repositoryProvider, Provider<CompositeSubscription> subscriptionsProvider) {
    return new QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory(module, repositoryProvider, subscriptionsProvider);
  }
}
