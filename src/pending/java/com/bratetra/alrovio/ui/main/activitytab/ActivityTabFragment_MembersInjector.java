/*
 * Sets the presenter field of an ActivityTabFragment from presenterProvider.get() on each
 * injectMembers call; create is a static shortcut for the constructor.
 */
package com.bratetra.alrovio.ui.main.activitytab;

import dagger.a_2;

public final class ActivityTabFragment_MembersInjector implements a_2<ActivityTabFragment> {
  private final javax.a.a_2<ActivityTabContract.Presenter> presenterProvider;

  public ActivityTabFragment_MembersInjector(javax.a.a_2<ActivityTabContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<ActivityTabFragment> create(javax.a.a_2<ActivityTabContract.Presenter> presenterProvider) {
    return new ActivityTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(ActivityTabFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
