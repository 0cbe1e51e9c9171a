/*
 * Turns the module's getFeedView() into a Factory. Each get() calls the module again and rejects a
 * null view with NullPointerException. The feed component caches the result, so the presenter
 * there always receives the same view.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.ui.main.home.feed.FeedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_GetFeedViewFactory implements Factory<FeedContract.View> {
  private final FeedModule module;

  public FeedModule_GetFeedViewFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public final FeedContract.View get() {
    return Preconditions.checkNotNull(
        module.getFeedView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedContract.View> create(FeedModule module) {
    return new FeedModule_GetFeedViewFactory(module);
  }
}
