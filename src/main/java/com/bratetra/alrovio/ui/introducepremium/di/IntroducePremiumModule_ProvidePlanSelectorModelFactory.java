/*
 * Supplies a PlanSelectorModel. On each get it pulls a SkuIdList from its provider and passes it
 * to the module's provide method, with no caching in this class.
 */
package com.bratetra.alrovio.ui.introducepremium.di;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntroducePremiumModule_ProvidePlanSelectorModelFactory implements Factory<PlanSelectorModel> {
  public final IntroducePremiumModule module;

  public final Provider<SkuIdList> skuIdListProvider;

  public IntroducePremiumModule_ProvidePlanSelectorModelFactory(
      IntroducePremiumModule module, Provider<SkuIdList> skuIdListProvider) {
    this.module = module;
    this.skuIdListProvider = skuIdListProvider;
  }

  @Override
  public PlanSelectorModel get() {
    PlanSelectorModel model = module.providePlanSelectorModel(skuIdListProvider.get());
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<PlanSelectorModel> create(
      IntroducePremiumModule module, Provider<SkuIdList> skuIdListProvider) {
    return new IntroducePremiumModule_ProvidePlanSelectorModelFactory(module, skuIdListProvider);
  }
}
