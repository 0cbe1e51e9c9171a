package com.bratetra.alrovio.ui.missionlikedescription;

import com.bratetra.alrovio.data.network.ApiClient;

import e.a.b_2;

import h.a.a_2;

public final class MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory
    implements b_2<MissionLikeDescriptionViewModel> {
  public final MissionLikeDescriptionModule module;

  public final a_2<ApiClient> apiClientProvider;

  public MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory(
      MissionLikeDescriptionModule module, a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionLikeDescriptionViewModel get() {
    MissionLikeDescriptionViewModel returnValue =
        module.provideMissionLikeDescriptionViewModel(apiClientProvider.get());
    // A null from the module is not passed on; it fails here as NullPointerException.
    if (returnValue == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  /**
   * Only stores the arguments. Nothing is created until get is called.
   */
  public static b_2<MissionLikeDescriptionViewModel> create(
      MissionLikeDescriptionModule module, a_2<ApiClient> apiClientProvider) {
    return new MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory(
        module, apiClientProvider);
  }
}
