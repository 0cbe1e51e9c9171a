package com.bratetra.alrovio.ui.missionvotedescription;

import com.bratetra.alrovio.data.network.ApiClient;

import e.a.Factory;

import h.a.Provider;

/**
 * Produces the view model through the module, fetching the ApiClient from its provider on every
 * get().
 */
public final class MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory
    implements Factory<MissionVoteDescriptionViewModel> {
  private final MissionVoteDescriptionModule module;

  private final Provider<ApiClient> apiClientProvider;

  public MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory(
      MissionVoteDescriptionModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionVoteDescriptionViewModel get() {
    // The ApiClient is fetched before the module is called, so a null from the application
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
      MissionVoteDescriptionModule module, Provider<ApiClient> apiClientProvider) {
    return new MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory(
        module, apiClientProvider);
  }
}
