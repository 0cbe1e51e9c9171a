package com.bratetra.alrovio.ui.missionlist;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls the module's provide method with a fresh ApiService from the provider on every get(). Any
 * caching happens in the wrapping provider, not here.
 */
public final class MissionListModule_ProvideMissionListViewModelFactory implements Factory<MissionListViewModel> {
  private final MissionListModule module;

  private final Provider<ApiService> apiClientProvider;

  public MissionListModule_ProvideMissionListViewModelFactory(MissionListModule module,
      Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionListViewModel get() {
    MissionListViewModel provided = module.provideMissionListViewModel(apiClientProvider.get());
    // The provide method is treated as non-null, so a null result stops injection here instead of
    // leaving a null view model in the activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MissionListViewModel> create(MissionListModule module,
      Provider<ApiService> apiClientProvider) {
    return new MissionListModule_ProvideMissionListViewModelFactory(module, apiClientProvider);
  }
}
