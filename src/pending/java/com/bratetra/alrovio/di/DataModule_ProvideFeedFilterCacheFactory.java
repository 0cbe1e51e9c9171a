/*
 * Supplies a FeedFilterCache by calling the data module's provideFeedFilterCache on each get().
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.cache.FeedFilterCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFeedFilterCacheFactory
    implements Factory<FeedFilterCache> {
  private final DataModule module;

  public DataModule_ProvideFeedFilterCacheFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The factory holds no cache of its own, and a null from the module throws NullPointerException
   * with the message below.
   */
  @Override
  public final FeedFilterCache get() {
    return Preconditions.checkNotNull(
        module.provideFeedFilterCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedFilterCache> create(DataModule module) {
    return new DataModule_ProvideFeedFilterCacheFactory(module);
  }
}
