/*
 * Fills a MissionLikeDescriptionActivity's viewModel field from the provider passed to create, and
 * rejects a null activity.
 */
package com.bratetra.alrovio.ui.missionlikedescription;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MissionLikeDescriptionActivity_MembersInjector
    implements MembersInjector<MissionLikeDescriptionActivity> {
  public final Provider<MissionLikeDescriptionViewModel> viewModelProvider;

  public MissionLikeDescriptionActivity_MembersInjector(
      Provider<MissionLikeDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionLikeDescriptionActivity> create(
      Provider<MissionLikeDescriptionViewModel> viewModelProvider) {
    return new MissionLikeDescriptionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionLikeDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider decides whether this is a new or a shared instance. The description component
    // passes a DoubleCheck provider, so each inject through it gets the same view model.
    instance.viewModel = viewModelProvider.get();
  }
}
