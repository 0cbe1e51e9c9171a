package com.bratetra.alrovio.ui.home.feed.di;

import com.bratetra.alrovio.ui.home.feed.FeedContract;
import com.bratetra.alrovio.ui.home.feed.domain.usecase.QuestionsRepository;

import d.s.Preconditions;

import e.a.Factory;

import i.a.Provider;

/**
 * Builds the question feed presenter; the repository provider is resolved again on every get().
 */
public final class FeedModule_ProvideQuestionFeedPresenterFactory implements Factory<FeedContract.Presenter> {
  public final FeedModule module;

  public final Provider<QuestionsRepository> repositoryProvider;

  public FeedModule_ProvideQuestionFeedPresenterFactory(
      FeedModule module,
      Provider<QuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedContract.Presenter get() {
    // The repository is obtained first, so a failure in resolving it means no presenter is built.
    FeedContract.Presenter presenter = module.provideQuestionFeedPresenter(repositoryProvider.get());
    // The module must not return null; a null presenter fails here.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<FeedContract.Presenter> create(
      FeedModule module,
      Provider<QuestionsRepository> repositoryProvider) {
    return new FeedModule_ProvideQuestionFeedPresenterFactory(module, repositoryProvider);
  }
}
