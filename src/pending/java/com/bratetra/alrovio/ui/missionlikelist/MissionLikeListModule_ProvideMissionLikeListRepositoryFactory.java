package com.bratetra.alrovio.ui.missionlikelist;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import e.a.b_2;

import h.a.a_2;

public final class MissionLikeListModule_ProvideMissionLikeListRepositoryFactory
    implements b_2<UserQuestionsRepository> {
  public final MissionLikeListModule module;

  public final a_2<ApiClient> apiClientProvider;

  public MissionLikeListModule_ProvideMissionLikeListRepositoryFactory(
      MissionLikeListModule module, a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserQuestionsRepository get() {
    UserQuestionsRepository returnValue =
        module.provideMissionLikeListRepository(apiClientProvider.get());
    // A null repository from the module fails here as NullPointerException, not later in the view
    // model.
    if (returnValue == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  /**
   * Only stores the arguments. Nothing is created until get is called.
   */
  public static b_2<UserQuestionsRepository> create(
      MissionLikeListModule module, a_2<ApiClient> apiClientProvider) {
    return new MissionLikeListModule_ProvideMissionLikeListRepositoryFactory(
        module, apiClientProvider);
  }
}
