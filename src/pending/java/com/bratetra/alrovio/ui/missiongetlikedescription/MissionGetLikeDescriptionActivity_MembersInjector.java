package com.bratetra.alrovio.ui.missiongetlikedescription;

import e.a_2;

public final class MissionGetLikeDescriptionActivity_MembersInjector implements a_2<MissionGetLikeDescriptionActivity> {
  public final h.a.a_2<MissionGetLikeDescriptionViewModel> viewModelProvider;

  public MissionGetLikeDescriptionActivity_MembersInjector(
      h.a.a_2<MissionGetLikeDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<MissionGetLikeDescriptionActivity> create(
      h.a.a_2<MissionGetLikeDescriptionViewModel> viewModelProvider) {
    return new MissionGetLikeDescriptionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionGetLikeDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so every call hands over whatever instance the provider
    // returns.
    instance.viewModel = viewModelProvider.get();
  }
}
