/*
 * Turns the module's getFeedInfoModel() into a Factory. Each get() calls the module again and
 * throws NullPointerException with the given message if the result is null. The feed component
 * wraps this factory in DoubleCheck, so there the model is made once.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_GetFeedInfoModelFactory implements Factory<FeedInfoModel> {
  private final FeedModule module;

  public FeedModule_GetFeedInfoModelFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public final FeedInfoModel get() {
    return Preconditions.checkNotNull(
        module.getFeedInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedInfoModel> create(FeedModule module) {
    return new FeedModule_GetFeedInfoModelFactory(module);
  }
}
