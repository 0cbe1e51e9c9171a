/*
 * Supplies SkuIdList instances for injection: each get call asks the held Context provider for a
 * Context and passes it to a new SkuIdList, so nothing is kept between calls.
 */
package com.bratetra.alrovio.ui.introducepremium;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkuIdList_Factory implements Factory<SkuIdList> {
  public final Provider<Context> contextProvider;

  public SkuIdList_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SkuIdList get() {
    return new SkuIdList(contextProvider.get());
  }

  /**
   * Static creator that only wraps the given provider, with the same effect as the constructor.
   */
  public static Factory<SkuIdList> create(Provider<Context> contextProvider) {
    return new SkuIdList_Factory(contextProvider);
  }
}
