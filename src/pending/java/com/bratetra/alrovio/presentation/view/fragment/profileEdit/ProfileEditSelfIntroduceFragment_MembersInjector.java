/*
 * Members injector for ProfileEditSelfIntroduceFragment, whose presenter type is
 * ProfileEditSelfIntroductionPresenter. injectMembers checks for null, then stores the provider's
 * output in the fragment's presenter field.
 */
package com.bratetra.alrovio.presentation.view.fragment.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditSelfIntroductionPresenter;

import javax.inject.Provider;

public final class ProfileEditSelfIntroduceFragment_MembersInjector implements MembersInjector<ProfileEditSelfIntroduceFragment> {
  private final Provider<ProfileEditSelfIntroductionPresenter> presenterProvider;

  public ProfileEditSelfIntroduceFragment_MembersInjector(Provider<ProfileEditSelfIntroductionPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditSelfIntroduceFragment> create(Provider<ProfileEditSelfIntroductionPresenter> presenterProvider) {  
      return new ProfileEditSelfIntroduceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditSelfIntroduceFragment instance) {  
    if (instance == null) {
      // Fails with an explicit message rather than the bare exception the field write would raise.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is same-package field access, so presenter must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }
}
