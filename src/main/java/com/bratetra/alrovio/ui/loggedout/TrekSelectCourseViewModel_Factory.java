/*
 * create wraps the given ApiService provider. get() consults that provider once per call, while
 * newInstance builds the view model from an ApiService already in hand.
 */
package com.bratetra.alrovio.ui.loggedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.ApiService;

/**
 * Builds TrekSelectCourseViewModel with an ApiService taken from its provider on every get().
 */
public final class TrekSelectCourseViewModel_Factory implements Factory<TrekSelectCourseViewModel> {
  private final Provider<ApiService> apiProvider;

  public TrekSelectCourseViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TrekSelectCourseViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static TrekSelectCourseViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new TrekSelectCourseViewModel_Factory(apiProvider);
  }

  /**
   * No null check is made here; the api argument goes to the TrekSelectCourseViewModel constructor
   * as given.
   */
  public static TrekSelectCourseViewModel newInstance(ApiService api) {
    return new TrekSelectCourseViewModel(api);
  }
}
