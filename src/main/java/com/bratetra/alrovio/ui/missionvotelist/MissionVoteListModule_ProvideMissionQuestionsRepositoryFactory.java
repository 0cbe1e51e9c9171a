package com.bratetra.alrovio.ui.missionvotelist;

import api.ApiService;
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repository through the module from a freshly fetched ApiService. There is no caching
 * at this level.
 */
public final class MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory
    implements Factory<MissionQuestionsRepository> {
  private final MissionVoteListModule module;

  private final Provider<ApiService> apiClientProvider;

  public MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory(
      MissionVoteListModule module, Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionQuestionsRepository get() {
    // The ApiService provider runs first, so its null check fires before the module is called.
    MissionQuestionsRepository provided =
        module.provideMissionQuestionsRepository(apiClientProvider.get());
    // A null repository is rejected, so the view model factory never receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MissionQuestionsRepository> create(
      MissionVoteListModule module, Provider<ApiService> apiClientProvider) {
    return new MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory(
        module, apiClientProvider);
  }
}
