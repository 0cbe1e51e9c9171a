package com.bratetra.alrovio.ui.home.dialog.premium1month;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

/**
 * Provider that asks the module for a PlanSelectorModel each time get is called, with no caching.
 */
public final class Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory implements b_2<PlanSelectorModel> {
  public final Premium1MonthAdPremiumModule module;

  public final a_2<SkuIdList> skuIdListProvider;

  public Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory(
      Premium1MonthAdPremiumModule module, a_2<SkuIdList> skuIdListProvider) {
    this.module = module;
    this.skuIdListProvider = skuIdListProvider;
  }

  @Override
  public PlanSelectorModel get() {
    // A fresh SkuIdList is requested from its provider on every call.
    PlanSelectorModel model = module.providePlanSelectorModel(skuIdListProvider.get());
    // Fails fast if the module returns null, since consumers expect a non-null model.
    nb.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Static factory used to wire this provider into the graph.
   */
  public static b_2<PlanSelectorModel> create(
      Premium1MonthAdPremiumModule module, a_2<SkuIdList> skuIdListProvider) {
    return new Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory(
        module, skuIdListProvider);
  }
}
