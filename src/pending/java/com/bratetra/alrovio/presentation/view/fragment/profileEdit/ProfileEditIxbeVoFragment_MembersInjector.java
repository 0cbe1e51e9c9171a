/*
 * Injects a ProfileEditIxbeVoPresenter, taken from the stored Provider, into the presenter field
 * of a ProfileEditIxbeVoFragment. create is a static factory with the same effect as the public
 * constructor.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditIxbeVoPresenter;

import javax.inject.Provider;

public final class ProfileEditIxbeVoFragment_MembersInjector implements MembersInjector<ProfileEditIxbeVoFragment> {
  private final Provider<ProfileEditIxbeVoPresenter> presenterProvider;

  public ProfileEditIxbeVoFragment_MembersInjector(Provider<ProfileEditIxbeVoPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditIxbeVoFragment> create(Provider<ProfileEditIxbeVoPresenter> presenterProvider) {  
      return new ProfileEditIxbeVoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditIxbeVoFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only this field is set; calling again replaces it with whatever the provider returns next.
    instance.presenter = presenterProvider.get();
  }
}
