/*
 * Sets an activity's viewModel field from the supplied provider each time injectMembers runs.
 */
package com.bratetra.alrovio.ui.missiongetlikedescription;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MissionGetLikeDescriptionActivity_MembersInjector implements MembersInjector<MissionGetLikeDescriptionActivity> {
  public final Provider<MissionGetLikeDescriptionViewModel> viewModelProvider;

  public MissionGetLikeDescriptionActivity_MembersInjector(
      Provider<MissionGetLikeDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionGetLikeDescriptionActivity> create(
      Provider<MissionGetLikeDescriptionViewModel> viewModelProvider) {
    return new MissionGetLikeDescriptionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionGetLikeDescriptionActivity instance) {
    // A null activity fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new view model depends on the provider; the component passes one
    // that caches.
    instance.viewModel = viewModelProvider.get();
  }
}
