/*
 * Assigns MissionVoteListActivity.viewModel from a provider held since construction. A null
 * activity is rejected before the provider is called, so no view model is built for it.
 */
package com.bratetra.alrovio.ui.missionvotelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionVoteListActivity_MembersInjector
    implements MembersInjector<MissionVoteListActivity> {
  private final Provider<MissionVoteListViewModel> viewModelProvider;

  public MissionVoteListActivity_MembersInjector(
      Provider<MissionVoteListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionVoteListActivity> create(
      Provider<MissionVoteListViewModel> viewModelProvider) {
    return new MissionVoteListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionVoteListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The component supplies a DoubleCheck-wrapped provider, so each injection assigns the same
    // view model, and only the first injection triggers building the repository and view model.
    instance.viewModel = viewModelProvider.get();
  }
}
