package com.bratetra.alrovio.ui.home.feed.di;

import com.bratetra.alrovio.ui.home.feed.FeedContract;
import com.bratetra.alrovio.ui.home.feed.domain.usecase.QuestionsRepository;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

/**
 * Provider of the question feed presenter built by FeedModule.
 */
public final class FeedModule_ProvideQuestionFeedPresenterFactory implements b_2<FeedContract.Presenter> {
  public final FeedModule module;

  public final a_2<QuestionsRepository> repositoryProvider;

  public FeedModule_ProvideQuestionFeedPresenterFactory(
      FeedModule module, a_2<QuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedContract.Presenter get() {
    // The repository is fetched from its provider per call, so its scope decides sharing.
    FeedContract.Presenter presenter = module.provideQuestionFeedPresenter(repositoryProvider.get());
    // A null presenter from the module is rejected here rather than reaching callers.
    nb.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static b_2<FeedContract.Presenter> create(
      FeedModule module, a_2<QuestionsRepository> repositoryProvider) {
    return new FeedModule_ProvideQuestionFeedPresenterFactory(module, repositoryProvider);
  }
}
