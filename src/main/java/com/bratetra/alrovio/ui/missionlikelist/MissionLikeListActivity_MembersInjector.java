/*
 * Writes a MissionLikeListActivity's viewModel field from the provider passed to create, and
 * rejects a null activity with a NullPointerException.
 */
package com.bratetra.alrovio.ui.missionlikelist;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MissionLikeListActivity_MembersInjector
    implements MembersInjector<MissionLikeListActivity> {
  public final Provider<MissionLikeListViewModel> viewModelProvider;

  public MissionLikeListActivity_MembersInjector(
      Provider<MissionLikeListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionLikeListActivity> create(
      Provider<MissionLikeListViewModel> viewModelProvider) {
    return new MissionLikeListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionLikeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides reuse. The list component passes a DoubleCheck provider, so repeated
    // injects through it share one view model.
    instance.viewModel = viewModelProvider.get();
  }
}
