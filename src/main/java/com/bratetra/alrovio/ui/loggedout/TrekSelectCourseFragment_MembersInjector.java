/*
 * Fills in the viewModelFactory field of an already created TrekSelectCourseFragment.
 * injectMembers gets a ViewModelFactory from the stored provider and passes it to
 * injectViewModelFactory, with a fresh provider call for every fragment injected.
 */
package com.bratetra.alrovio.ui.loggedout;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrekSelectCourseFragment_MembersInjector implements MembersInjector<TrekSelectCourseFragment> {
  private final Provider<ViewModelFactory<TrekSelectCourseViewModel>> viewModelFactoryProvider;

  public TrekSelectCourseFragment_MembersInjector(
      Provider<ViewModelFactory<TrekSelectCourseViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrekSelectCourseFragment> create(
      Provider<ViewModelFactory<TrekSelectCourseViewModel>> viewModelFactoryProvider) {
    return new TrekSelectCourseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrekSelectCourseFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TrekSelectCourseFragment instance,
      ViewModelFactory<TrekSelectCourseViewModel> viewModelFactory) {
    // Direct assignment from this same-package class requires the field not to be private, and any
    // earlier value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
