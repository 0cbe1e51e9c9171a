/*
 * Supplies the SkuIdList through ApplicationModule.provideSkuIdList instead of the Context-based
 * constructor. Each get call invokes the module method and rejects a null list.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSkuIdListFactory implements Factory<SkuIdList> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideSkuIdListFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SkuIdList get() {
    SkuIdList list = module.provideSkuIdList();
    // Throws a NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  public static Factory<SkuIdList> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSkuIdListFactory(module);
  }
}
