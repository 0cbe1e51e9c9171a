/*
 * Builds a MissionLikeDescriptionViewModel by passing the ApiService from apiClientProvider to the
 * module's provideMissionLikeDescriptionViewModel. It keeps no result of its own, and the
 * component wraps it in DoubleCheck so the result is reused.
 */
package com.bratetra.alrovio.ui.missionlikedescription;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory
    implements Factory<MissionLikeDescriptionViewModel> {
  public final MissionLikeDescriptionModule module;

  public final Provider<ApiService> apiClientProvider;

  public MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory(
      MissionLikeDescriptionModule module, Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionLikeDescriptionViewModel get() {
    // Each get first asks apiClientProvider for an ApiService and then calls the module. A failure
    // in either step reaches the caller, and nothing is stored.
    MissionLikeDescriptionViewModel returnValue =
        module.provideMissionLikeDescriptionViewModel(apiClientProvider.get());
    if (returnValue == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  public static Factory<MissionLikeDescriptionViewModel> create(
      MissionLikeDescriptionModule module, Provider<ApiService> apiClientProvider) {
    return new MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory(
        module, apiClientProvider);
  }
}
