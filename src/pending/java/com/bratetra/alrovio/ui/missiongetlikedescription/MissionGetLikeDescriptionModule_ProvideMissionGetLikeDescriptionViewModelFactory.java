package com.bratetra.alrovio.ui.missiongetlikedescription;

import com.bratetra.alrovio.data.network.ApiClient;

import e.a.b_2;

import h.a.a_2;

/**
 * Delegates to the module method on each get, passing a fresh ApiClient from the provider.
 */
public final class MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory implements b_2<MissionGetLikeDescriptionViewModel> {
  public final MissionGetLikeDescriptionModule module;

  public final a_2<ApiClient> apiClientProvider;

  public MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory(
      MissionGetLikeDescriptionModule module, a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionGetLikeDescriptionViewModel get() {
    // The ApiClient is fetched before the module method runs, so a null ApiClient throws first.
    MissionGetLikeDescriptionViewModel model = module.provideMissionGetLikeDescriptionViewModel(apiClientProvider.get());
    if (model == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return model;
  }

  /**
   * Static factory that lets the generated component build this provider without naming the
   * constructor.
   */
  public static b_2<MissionGetLikeDescriptionViewModel> create(
      MissionGetLikeDescriptionModule module, a_2<ApiClient> apiClientProvider) {
    return new MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory(module, apiClientProvider);
  }
}
