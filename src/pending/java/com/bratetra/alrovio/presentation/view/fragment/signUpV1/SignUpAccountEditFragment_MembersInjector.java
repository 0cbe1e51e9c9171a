/*
 * Dagger MembersInjector for the sign-up account-edit fragment; it reads a
 * SignUpAccountEditPresenter from the stored Provider and assigns it to the fragment's presenter
 * field.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV1;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.signUpV1.SignUpAccountEditPresenter;

import javax.inject.Provider;

public final class SignUpAccountEditFragment_MembersInjector implements MembersInjector<SignUpAccountEditFragment> {
  private final Provider<SignUpAccountEditPresenter> presenterProvider;

  public SignUpAccountEditFragment_MembersInjector(Provider<SignUpAccountEditPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpAccountEditFragment> create(Provider<SignUpAccountEditPresenter> presenterProvider) {  
      return new SignUpAccountEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpAccountEditFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already set on the fragment.
    instance.presenter = presenterProvider.get();
  }
}
