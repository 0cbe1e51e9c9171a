package com.bratetra.alrovio.ui.missiongetlikedescription;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Delegates to the module method on each get, passing a fresh ApiService from the provider.
 */
public final class MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory implements Factory<MissionGetLikeDescriptionViewModel> {
  public final MissionGetLikeDescriptionModule module;

  public final Provider<ApiService> apiClientProvider;

  public MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory(
      MissionGetLikeDescriptionModule module, Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionGetLikeDescriptionViewModel get() {
    // The ApiService is fetched before the module method runs, so a null ApiService throws first.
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
  public static Factory<MissionGetLikeDescriptionViewModel> create(
      MissionGetLikeDescriptionModule module, Provider<ApiService> apiClientProvider) {
    return new MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory(module, apiClientProvider);
  }
}
