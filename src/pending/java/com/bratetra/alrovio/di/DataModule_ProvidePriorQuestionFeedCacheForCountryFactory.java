/*
 * Supplies a PriorQuestionFeedCache through providePriorQuestionFeedCacheForCountry, a separate
 * module method from the one behind the plain PriorQuestionFeedCache factory.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.cache.PriorQuestionFeedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePriorQuestionFeedCacheForCountryFactory
    implements Factory<PriorQuestionFeedCache> {
  private final DataModule module;

  public DataModule_ProvidePriorQuestionFeedCacheForCountryFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The factory holds no instance of its own, and a null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public final PriorQuestionFeedCache get() {
    return Preconditions.checkNotNull(
        module.providePriorQuestionFeedCacheForCountry(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriorQuestionFeedCache> create(DataModule module) {
    return new DataModule_ProvidePriorQuestionFeedCacheForCountryFactory(module);
  }
}
