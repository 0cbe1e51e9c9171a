package com.bratetra.alrovio.ui.home.dialog.premium1month;

import com.bratetra.alrovio.ui.introducepremium.SkuIdList;
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the plan selector for the one-month premium dialog from the shared SKU id list: asks the
 * module for a PlanSelectorModel each time get is called, with no caching.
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
    // A fresh SkuIdList is requested from its provider on every call, before the module method
    // runs; whether it is shared or new depends on how its provider is bound.
    PlanSelectorModel model = module.providePlanSelectorModel(skuIdListProvider.get());
    // Fails fast if the module returns null, since consumers expect a non-null model.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Static factory used to wire this provider into the graph.
   */
  public static Factory<PlanSelectorModel> create(
      Premium1MonthAdPremiumModule module,
      Provider<SkuIdList> skuIdListProvider) {
    return new Premium1MonthAdPremiumModule_ProvidePlanSelectorModelFactory(module, skuIdListProvider);
  }
}
