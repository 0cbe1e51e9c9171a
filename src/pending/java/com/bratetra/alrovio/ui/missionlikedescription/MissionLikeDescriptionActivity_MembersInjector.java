package com.bratetra.alrovio.ui.missionlikedescription;

import e.a_2;

public final class MissionLikeDescriptionActivity_MembersInjector
    implements a_2<MissionLikeDescriptionActivity> {
  public final h.a.a_2<MissionLikeDescriptionViewModel> viewModelProvider;

  public MissionLikeDescriptionActivity_MembersInjector(
      h.a.a_2<MissionLikeDescriptionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<MissionLikeDescriptionActivity> create(
      h.a.a_2<MissionLikeDescriptionViewModel> viewModelProvider) {
    return new MissionLikeDescriptionActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionLikeDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set each time injectMembers is called, with whatever the provider returns at
    // that moment.
    instance.viewModel = viewModelProvider.get();
  }
}
