/*
 * Hands a ProfileEditYourCountryFragment its ProfileEditYourCountryPresenter. The Provider given
 * to the constructor or to create is kept final, and each injectMembers call pulls one presenter
 * from it into the fragment's presenter field.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditYourCountryPresenter;

import javax.inject.Provider;

public final class ProfileEditYourCountryFragment_MembersInjector implements MembersInjector<ProfileEditYourCountryFragment> {
  private final Provider<ProfileEditYourCountryPresenter> presenterProvider;

  public ProfileEditYourCountryFragment_MembersInjector(Provider<ProfileEditYourCountryPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditYourCountryFragment> create(Provider<ProfileEditYourCountryPresenter> presenterProvider) {  
      return new ProfileEditYourCountryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditYourCountryFragment instance) {  
    // Null targets are refused before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
