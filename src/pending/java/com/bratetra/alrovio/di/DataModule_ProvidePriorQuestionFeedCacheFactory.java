/*
 * Supplies a PriorQuestionFeedCache by calling the data module's providePriorQuestionFeedCache on
 * each get().
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.cache.PriorQuestionFeedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePriorQuestionFeedCacheFactory
    implements Factory<PriorQuestionFeedCache> {
  private final DataModule module;

  public DataModule_ProvidePriorQuestionFeedCacheFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The factory holds no instance of its own, and a null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public final PriorQuestionFeedCache get() {
    return Preconditions.checkNotNull(
        module.providePriorQuestionFeedCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriorQuestionFeedCache> create(DataModule module) {
    return new DataModule_ProvidePriorQuestionFeedCacheFactory(module);
  }
}
