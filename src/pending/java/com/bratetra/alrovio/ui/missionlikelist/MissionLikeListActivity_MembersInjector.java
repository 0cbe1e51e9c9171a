package com.bratetra.alrovio.ui.missionlikelist;

import e.a_2;

public final class MissionLikeListActivity_MembersInjector
    implements a_2<MissionLikeListActivity> {
  public final h.a.a_2<MissionLikeListViewModel> viewModelProvider;

  public MissionLikeListActivity_MembersInjector(
      h.a.a_2<MissionLikeListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static a_2<MissionLikeListActivity> create(
      h.a.a_2<MissionLikeListViewModel> viewModelProvider) {
    return new MissionLikeListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionLikeListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on every call with the provider's current result.
    instance.viewModel = viewModelProvider.get();
  }
}
