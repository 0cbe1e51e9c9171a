/*
 * Supplies a FacebookAudienceNetworkAdsLoader to the dependency graph by passing a Context from
 * contextProvider into the module's provideFacebookAudienceNetworkAdsLoaderForFeed method. The
 * factory keeps no instance, so each get() reads the Context provider and calls the module again.
 */
package com.bratetra.alrovio.di;

import android.content.Context;

import com.bratetra.alrovio.util.ad.loader.FacebookAudienceNetworkAdsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFacebookAudienceNetworkAdsLoaderForFeedFactory
    implements Factory<FacebookAudienceNetworkAdsLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFacebookAudienceNetworkAdsLoaderForFeedFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below, so callers never
   * receive null.
   */
  @Override
  public final FacebookAudienceNetworkAdsLoader get() {
    return Preconditions.checkNotNull(
        module.provideFacebookAudienceNetworkAdsLoaderForFeed(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory without calling the
   * module.
   */
  public static Factory<FacebookAudienceNetworkAdsLoader> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFacebookAudienceNetworkAdsLoaderForFeedFactory(
        module, contextProvider);
  }
}
