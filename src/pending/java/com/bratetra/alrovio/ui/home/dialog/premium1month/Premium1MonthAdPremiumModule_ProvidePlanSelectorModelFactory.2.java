package com.bratetra.alrovio.ui.home.dialog.premium1month;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import d.s.Preconditions;

import e.a.Factory;

import i.a.Provider;

/**
 * Builds the plan selector for the one-month premium dialog from the shared SKU id list.
 */
public final class Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory implements Factory<PlanSelectorModel> {
  public final Premium1MonthAdPremiumModule module;

  public final Provider<SkuIdList> skuIdListProvider;

  public Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory(
      Premium1MonthAdPremiumModule module,
      Provider<SkuIdList> skuIdListProvider) {
    this.module = module;
    this.skuIdListProvider = skuIdListProvider;
  }

  @Override
  public PlanSelectorModel get() {
    // The SKU list is resolved before the module method runs; whether it is shared or new depends
    // on how its provider is bound.
    PlanSelectorModel model = module.providePlanSelectorModel(skuIdListProvider.get());
    // The module must not return null; a null model fails here.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<PlanSelectorModel> create(
      Premium1MonthAdPremiumModule module,
      Provider<SkuIdList> skuIdListProvider) {
    return new Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory(module, skuIdListProvider);
  }
}
