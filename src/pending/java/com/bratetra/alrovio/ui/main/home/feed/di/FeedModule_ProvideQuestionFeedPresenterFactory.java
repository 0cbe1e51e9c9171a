/*
 * Produces the feed presenter from a use case and a feed view. Both are pulled from providers on
 * each get() and passed to the module's provideQuestionFeedPresenter(). With the cached providers
 * the feed component supplies, every presenter built here sees the same use case and view
 * instances.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.ui.main.home.feed.FeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideQuestionFeedPresenterFactory
    implements Factory<FeedContract.Presenter> {
  private final FeedModule module;
  private final Provider<FeedContract.UseCase> useCaseProvider;
  private final Provider<FeedContract.View> feedViewProvider;

  public FeedModule_ProvideQuestionFeedPresenterFactory(
      FeedModule module,
      Provider<FeedContract.UseCase> useCaseProvider,
      Provider<FeedContract.View> feedViewProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.feedViewProvider = feedViewProvider;
  }

  @Override
  public final FeedContract.Presenter get() {
    // The use case is fetched before the view. If either provider throws, no presenter is built,
    // and a null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideQuestionFeedPresenter(useCaseProvider.get(), feedViewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedContract.Presenter> create(
      FeedModule module,
      Provider<FeedContract.UseCase> useCaseProvider,
      Provider<FeedContract.View> feedViewProvider) {
    return new FeedModule_ProvideQuestionFeedPresenterFactory(
        module, useCaseProvider, feedViewProvider);
  }
}
