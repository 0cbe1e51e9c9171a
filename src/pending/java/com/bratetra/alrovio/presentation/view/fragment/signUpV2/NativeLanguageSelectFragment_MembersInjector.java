/*
 * Fills the presenter field of a NativeLanguageSelectFragment with a
 * SignUpNativeLanguageSelectPresenter drawn from the Provider held since construction. No other
 * field of the fragment is set here.
 */
package com.bratetra.alrovio.presentation.view.fragment.signUpV2;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUpNativeLanguageSelectPresenter;

import javax.inject.Provider;

public final class NativeLanguageSelectFragment_MembersInjector implements MembersInjector<NativeLanguageSelectFragment> {
  private final Provider<SignUpNativeLanguageSelectPresenter> presenterProvider;

  public NativeLanguageSelectFragment_MembersInjector(Provider<SignUpNativeLanguageSelectPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NativeLanguageSelectFragment> create(Provider<SignUpNativeLanguageSelectPresenter> presenterProvider) {  
      return new NativeLanguageSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NativeLanguageSelectFragment instance) {  
    // A null fragment produces a NullPointerException with a fixed message before any provider
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repeated injection replaces the field each time.
    instance.presenter = presenterProvider.get();
  }
}
