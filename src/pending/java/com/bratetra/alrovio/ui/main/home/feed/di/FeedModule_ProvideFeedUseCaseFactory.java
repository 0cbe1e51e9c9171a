/*
 * Produces the feed use case by passing a questions repository and a FeedInfoModel to the module's
 * provideFeedUseCase(). Both dependencies are pulled when get() runs, not when the factory is
 * created, so create() only needs the providers themselves. The feed component caches this
 * factory's result, so there the repository is fetched once per component.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.domain.repository.QuestionsRepository;
import com.bratetra.alrovio.ui.main.home.feed.FeedContract;
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedUseCaseFactory implements Factory<FeedContract.UseCase> {
  private final FeedModule module;
  private final Provider<QuestionsRepository> repositoryProvider;
  private final Provider<FeedInfoModel> feedInfoModelProvider;

  public FeedModule_ProvideFeedUseCaseFactory(
      FeedModule module,
      Provider<QuestionsRepository> repositoryProvider,
      Provider<FeedInfoModel> feedInfoModelProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.feedInfoModelProvider = feedInfoModelProvider;
  }

  @Override
  public final FeedContract.UseCase get() {
    // The repository is requested before the info model. A null use case from the module throws
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideFeedUseCase(repositoryProvider.get(), feedInfoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedContract.UseCase> create(
      FeedModule module,
      Provider<QuestionsRepository> repositoryProvider,
      Provider<FeedInfoModel> feedInfoModelProvider) {
    return new FeedModule_ProvideFeedUseCaseFactory(module, repositoryProvider, feedInfoModelProvider);
  }
}
