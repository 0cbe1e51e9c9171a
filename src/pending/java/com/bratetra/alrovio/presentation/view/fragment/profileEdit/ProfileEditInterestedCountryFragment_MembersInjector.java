/*
 * Supplies a ProfileEditInterestedCountryFragment with its ProfileEditInterestedCountryPresenter
 * through Dagger's MembersInjector contract. The constructor and create both only keep the
 * provider; injectMembers does the work.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditInterestedCountryPresenter;

import javax.inject.Provider;

public final class ProfileEditInterestedCountryFragment_MembersInjector implements MembersInjector<ProfileEditInterestedCountryFragment> {
  private final Provider<ProfileEditInterestedCountryPresenter> presenterProvider;

  public ProfileEditInterestedCountryFragment_MembersInjector(Provider<ProfileEditInterestedCountryPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditInterestedCountryFragment> create(Provider<ProfileEditInterestedCountryPresenter> presenterProvider) {  
      return new ProfileEditInterestedCountryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditInterestedCountryFragment instance) {  
    // A null fragment is rejected before the provider is touched, so no presenter is requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment means presenter cannot be private in the fragment; each call asks
    // the provider again and overwrites any earlier value.
    instance.presenter = presenterProvider.get();
  }
}
