/*
 * Builds MissionVoteListViewModel by passing a repository from its provider to
 * MissionVoteListModule.provideMissionVoteListViewModel. A null result becomes a
 * NullPointerException. The factory keeps nothing between calls; the component adds caching by
 * wrapping it in DoubleCheck.
 */
package com.bratetra.alrovio.ui.missionvotelist;

import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionVoteListModule_ProvideMissionVoteListViewModelFactory
    implements Factory<MissionVoteListViewModel> {
  private final MissionVoteListModule module;

  private final Provider<MissionQuestionsRepository> repositoryProvider;

  public MissionVoteListModule_ProvideMissionVoteListViewModelFactory(
      MissionVoteListModule module, Provider<MissionQuestionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MissionVoteListViewModel get() {
    // Calling repositoryProvider.get() here may build the repository, and with it fetch the
    // ApiService, on first use.
    MissionVoteListViewModel provided =
        module.provideMissionVoteListViewModel(repositoryProvider.get());
    // Reached only after the repository was obtained, so a failure in the repository chain shows
    // its own message first.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point the component uses; it is equivalent to calling the constructor directly.
   */
  public static Factory<MissionVoteListViewModel> create(
      MissionVoteListModule module, Provider<MissionQuestionsRepository> repositoryProvider) {
    return new MissionVoteListModule_ProvideMissionVoteListViewModelFactory(
        module, repositoryProvider);
  }
}
