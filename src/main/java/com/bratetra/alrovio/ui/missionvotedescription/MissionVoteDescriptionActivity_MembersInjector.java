package com.bratetra.alrovio.ui.missionvotedescription;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the activity's viewModel field from the provider. The field must stay accessible to this
 * class in the same package.
 */
public final class MissionVoteDescriptionActivity_MembersInjector
    implements MembersInjector<MissionVoteDescriptionActivity> {
  private final Provider<MissionVoteDescriptionViewModel> viewModelProvider;

  public MissionVoteDescriptionActivity_MembersInjector(
      Provider<MissionVoteDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionVoteDescriptionActivity> create(
      Provider<MissionVoteDescriptionViewModel> viewModelProvider) {
    return new MissionVoteDescriptionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionVoteDescriptionActivity instance) {
    // A null activity is rejected before the provider is consulted, so no view model is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
