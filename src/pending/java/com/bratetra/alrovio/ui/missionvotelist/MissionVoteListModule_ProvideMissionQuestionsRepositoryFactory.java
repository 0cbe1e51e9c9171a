package com.bratetra.alrovio.ui.missionvotelist;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository;

import e.a.Factory;

import h.a.Provider;

/**
 * Builds the repository through the module from a freshly fetched ApiClient. There is no caching
 * at this level.
 */
public final class MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory
    implements Factory<MissionQuestionsRepository> {
  private final MissionVoteListModule module;

  private final Provider<ApiClient> apiClientProvider;

  public MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory(
      MissionVoteListModule module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MissionQuestionsRepository get() {
    // The ApiClient provider runs first, so its null check fires before the module is called.
    MissionQuestionsRepository provided =
        module.provideMissionQuestionsRepository(apiClientProvider.get());
    // A null repository is rejected, so the view model factory never receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MissionQuestionsRepository> create(
      MissionVoteListModule module, Provider<ApiClient> apiClientProvider) {
    return new MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory(
        module, apiClientProvider);
  }
}
