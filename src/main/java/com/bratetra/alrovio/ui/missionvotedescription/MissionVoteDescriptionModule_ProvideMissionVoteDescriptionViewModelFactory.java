package com.bratetra.alrovio.ui.missionvotedescription;

import api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the view model through the module, fetching the ApiService from its provider on every
 * get().
 */
public final class MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory
    implements Factory<MissionVoteDescriptionViewModel> {
  private final MissionVoteDescriptionModule module;

  private final Provider<ApiService> apiClientProvider;

  public MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory(
      MissionVoteDescriptionModule module, Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionVoteDescriptionViewModel get() {
    // The ApiService is fetched before the module is called, so a null from the application
    // component fails first, with its own message.
    MissionVoteDescriptionViewModel provided =
        module.provideMissionVoteDescriptionViewModel(apiClientProvider.get());
    // A null from the module is treated as an error, not passed on to the activity.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MissionVoteDescriptionViewModel> create(
      MissionVoteDescriptionModule module, Provider<ApiService> apiClientProvider) {
    return new MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory(
        module, apiClientProvider);
  }
}
