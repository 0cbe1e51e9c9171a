package com.bratetra.alrovio.ui.loggedout;

import cl.a_2;

import com.bratetra.alrovio.data.network.ApiClient;

/**
 * Builds TrekSelectCourseViewModel with an ApiClient taken from its provider on every get().
 */
public final class TrekSelectCourseViewModel_Factory implements a_2<TrekSelectCourseViewModel> {
  private final a_2<ApiClient> apiProvider;

  public TrekSelectCourseViewModel_Factory(a_2<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TrekSelectCourseViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static TrekSelectCourseViewModel_Factory create(a_2<ApiClient> apiProvider) {
    return new TrekSelectCourseViewModel_Factory(apiProvider);
  }

  /**
   * Constructs directly with the given client; no null check is made.
   */
  public static TrekSelectCourseViewModel newInstance(ApiClient api) {
    return new TrekSelectCourseViewModel(api);
  }
}
