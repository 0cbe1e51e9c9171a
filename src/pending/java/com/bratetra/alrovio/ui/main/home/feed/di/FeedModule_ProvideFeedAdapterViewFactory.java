/*
 * Builds the feed adapter by passing a FeedInfoModel and a FeedAdRulesManager, taken from the two
 * providers at call time, to the module's provideFeedAdapterView(). Arguments are fetched on every
 * get(), info model first, so whether they are shared depends on how those providers were wrapped.
 * In the feed component the info model is cached and shared with the use case.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.ui.main.home.feed.adapter.FeedRecyclerAdapter;
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel;
import com.bratetra.alrovio.util.ad.FeedAdRulesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideFeedAdapterViewFactory
    implements Factory<FeedRecyclerAdapter> {
  private final FeedModule module;
  private final Provider<FeedInfoModel> feedInfoModelProvider;
  private final Provider<FeedAdRulesManager> adRulesManagerProvider;

  public FeedModule_ProvideFeedAdapterViewFactory(
      FeedModule module,
      Provider<FeedInfoModel> feedInfoModelProvider,
      Provider<FeedAdRulesManager> adRulesManagerProvider) {
    this.module = module;
    this.feedInfoModelProvider = feedInfoModelProvider;
    this.adRulesManagerProvider = adRulesManagerProvider;
  }

  @Override
  public final FeedRecyclerAdapter get() {
    // A null adapter from the module throws NullPointerException with this message, so the
    // fragment never receives a null adapterView.
    return Preconditions.checkNotNull(
        module.provideFeedAdapterView(feedInfoModelProvider.get(), adRulesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedRecyclerAdapter> create(
      FeedModule module,
      Provider<FeedInfoModel> feedInfoModelProvider,
      Provider<FeedAdRulesManager> adRulesManagerProvider) {
    return new FeedModule_ProvideFeedAdapterViewFactory(
        module, feedInfoModelProvider, adRulesManagerProvider);
  }
}
