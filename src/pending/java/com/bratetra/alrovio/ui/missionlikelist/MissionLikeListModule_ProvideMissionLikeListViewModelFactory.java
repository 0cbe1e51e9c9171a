package com.bratetra.alrovio.ui.missionlikelist;

import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import e.a.b_2;

import h.a.a_2;

public final class MissionLikeListModule_ProvideMissionLikeListViewModelFactory
    implements b_2<MissionLikeListViewModel> {
  public final MissionLikeListModule module;

  public final a_2<UserQuestionsRepository> repositoryProvider;

  public MissionLikeListModule_ProvideMissionLikeListViewModelFactory(
      MissionLikeListModule module, a_2<UserQuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MissionLikeListViewModel get() {
    MissionLikeListViewModel returnValue =
        module.provideMissionLikeListViewModel(repositoryProvider.get());
    // A null view model from the module fails here as NullPointerException.
    if (returnValue == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  /**
   * Only stores the arguments. Nothing is created until get is called.
   */
  public static b_2<MissionLikeListViewModel> create(
      MissionLikeListModule module, a_2<UserQuestionsRepository> repositoryProvider) {
    return new MissionLikeListModule_ProvideMissionLikeListViewModelFactory(
        module, repositoryProvider);
  }
}
