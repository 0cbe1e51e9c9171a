/*
 * Sets MissionListActivity.viewModel from the provider stored at construction, and rejects a null
 * activity before the provider is touched.
 */
package com.bratetra.alrovio.ui.missionlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionListActivity_MembersInjector
    implements MembersInjector<MissionListActivity> {
  private final Provider<MissionListViewModel> viewModelProvider;

  public MissionListActivity_MembersInjector(Provider<MissionListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MissionListActivity> create(
      Provider<MissionListViewModel> viewModelProvider) {
    return new MissionListActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MissionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider. The component passes a DoubleCheck-wrapped provider, so
    // repeated injections assign the same view model instance.
    instance.viewModel = viewModelProvider.get();
  }
}
