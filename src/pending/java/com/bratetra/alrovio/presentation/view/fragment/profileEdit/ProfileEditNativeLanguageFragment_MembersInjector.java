/*
 * Sets the presenter field of a ProfileEditNativeLanguageFragment to a
 * ProfileEditNativeLanguagePresenter from its Provider, following Dagger's MembersInjector
 * interface. The injector holds no state besides that provider.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditNativeLanguagePresenter;

import javax.inject.Provider;

public final class ProfileEditNativeLanguageFragment_MembersInjector implements MembersInjector<ProfileEditNativeLanguageFragment> {
  private final Provider<ProfileEditNativeLanguagePresenter> presenterProvider;

  public ProfileEditNativeLanguageFragment_MembersInjector(Provider<ProfileEditNativeLanguagePresenter> presenterProvider) {  
    // This guard is active only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditNativeLanguageFragment> create(Provider<ProfileEditNativeLanguagePresenter> presenterProvider) {  
      return new ProfileEditNativeLanguageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditNativeLanguageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each fragment gets a fresh presenter or a shared one depends on the provider's
    // binding, not on this class.
    instance.presenter = presenterProvider.get();
  }
}
