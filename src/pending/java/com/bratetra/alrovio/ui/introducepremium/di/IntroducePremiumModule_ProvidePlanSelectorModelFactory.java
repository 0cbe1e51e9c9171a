package com.bratetra.alrovio.ui.introducepremium.di;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

/**
 * Provider of PlanSelectorModel for the introduce-premium screen, unscoped.
 */
public final class IntroducePremiumModule_ProvidePlanSelectorModelFactory implements b_2<PlanSelectorModel> {
  public final IntroducePremiumModule module;

  public final a_2<SkuIdList> skuIdListProvider;

  public IntroducePremiumModule_ProvidePlanSelectorModelFactory(
      IntroducePremiumModule module, a_2<SkuIdList> skuIdListProvider) {
    this.module = module;
    this.skuIdListProvider = skuIdListProvider;
  }

  @Override
  public PlanSelectorModel get() {
    // SKU list is obtained per call, then handed to the module.
    PlanSelectorModel model = module.providePlanSelectorModel(skuIdListProvider.get());
    // Null from the module is treated as an error, not passed on.
    nb.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Creates this provider for the given module and SKU list source.
   */
  public static b_2<PlanSelectorModel> create(
      IntroducePremiumModule module, a_2<SkuIdList> skuIdListProvider) {
    return new IntroducePremiumModule_ProvidePlanSelectorModelFactory(module, skuIdListProvider);
  }
}
