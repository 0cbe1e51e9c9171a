/*
 * Builds a new ActivityTabPresenter on each get() call, passing it whatever the view provider and
 * the use-case provider return at that moment. The providers are stored at construction but not
 * resolved until get(), and create is a static shortcut for the constructor.
 */
package com.bratetra.alrovio.ui.main.activitytab;

import dagger.internal.b_2;

import javax.a.a_2;

public final class ActivityTabPresenter_Factory implements b_2<ActivityTabPresenter> {
  private final a_2<ActivityTabContract.View> viewProvider;
  private final a_2<ActivityTabContract.UseCase> useCaseProvider;

  public ActivityTabPresenter_Factory(a_2<ActivityTabContract.View> viewProvider, a_2<ActivityTabContract.UseCase> useCaseProvider) {
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final ActivityTabPresenter get() {
    return new ActivityTabPresenter(viewProvider.get(), useCaseProvider.get());
  }

  public static b_2<ActivityTabPresenter> create(a_2<ActivityTabContract.View> viewProvider, a_2<ActivityTabContract.UseCase> useCaseProvider) {
    return new ActivityTabPresenter_Factory(viewProvider, useCaseProvider);
  }
}
