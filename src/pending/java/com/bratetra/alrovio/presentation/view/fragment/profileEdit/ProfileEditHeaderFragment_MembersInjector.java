/*
 * Dagger members injector that fills the presenter field of a ProfileEditHeaderFragment from a
 * Provider of ProfileEditHeaderPresenter. The provider is fixed at construction, either directly
 * or via create, and is read once per injectMembers call.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditHeaderPresenter;

import javax.inject.Provider;

public final class ProfileEditHeaderFragment_MembersInjector implements MembersInjector<ProfileEditHeaderFragment> {
  private final Provider<ProfileEditHeaderPresenter> presenterProvider;

  public ProfileEditHeaderFragment_MembersInjector(Provider<ProfileEditHeaderPresenter> presenterProvider) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the get call at injection throws instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditHeaderFragment> create(Provider<ProfileEditHeaderPresenter> presenterProvider) {  
      return new ProfileEditHeaderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditHeaderFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
