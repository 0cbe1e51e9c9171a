/*
 * Makes a MissionLikeListViewModel from the UserQuestionsRepository given by repositoryProvider,
 * through the module's provideMissionLikeListViewModel. It is the last link before the activity
 * injector.
 */
package com.bratetra.alrovio.ui.missionlikelist;

import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionLikeListModule_ProvideMissionLikeListViewModelFactory
    implements Factory<MissionLikeListViewModel> {
  public final MissionLikeListModule module;

  public final Provider<UserQuestionsRepository> repositoryProvider;

  public MissionLikeListModule_ProvideMissionLikeListViewModelFactory(
      MissionLikeListModule module, Provider<UserQuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MissionLikeListViewModel get() {
    // If the cached repository provider has not run yet, as on the first inject, this get also
    // builds the repository and fetches its ApiService.
    MissionLikeListViewModel returnValue =
        module.provideMissionLikeListViewModel(repositoryProvider.get());
    if (returnValue == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  public static Factory<MissionLikeListViewModel> create(
      MissionLikeListModule module, Provider<UserQuestionsRepository> repositoryProvider) {
    return new MissionLikeListModule_ProvideMissionLikeListViewModelFactory(
        module, repositoryProvider);
  }
}
