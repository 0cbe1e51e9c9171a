/*
 * Creates the feed presenter. Each get takes a QuestionsRepository from its provider and hands it
 * to FeedModule, so the module method runs again on every call and this class keeps no instance.
 */
package com.bratetra.alrovio.ui.home.feed.di;

import com.bratetra.alrovio.ui.home.feed.FeedContract;
import com.bratetra.alrovio.ui.home.feed.domain.usecase.QuestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideQuestionFeedPresenterFactory implements Factory<FeedContract.Presenter> {
  public final FeedModule module;

  public final Provider<QuestionsRepository> repositoryProvider;

  public FeedModule_ProvideQuestionFeedPresenterFactory(
      FeedModule module, Provider<QuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedContract.Presenter get() {
    FeedContract.Presenter presenter = module.provideQuestionFeedPresenter(repositoryProvider.get());
    // If the module returns a null presenter, a NullPointerException is thrown here and the null
    // never reaches the caller.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static Factory<FeedContract.Presenter> create(
      FeedModule module, Provider<QuestionsRepository> repositoryProvider) {
    return new FeedModule_ProvideQuestionFeedPresenterFactory(module, repositoryProvider);
  }
}
