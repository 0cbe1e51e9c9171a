/*
 * Fills the presenter field of a NativeLanguageSelectFragment from a
 * SignUpNativeLanguageSelectPresenter provider; because the field is assigned directly, it must be
 * non-private and visible in this package.
 */
package com.bratetra.alrovio.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeLanguageSelectFragment_MembersInjector implements MembersInjector<NativeLanguageSelectFragment> {
  private final Provider<SignUpNativeLanguageSelectPresenter> presenterProvider;

  public NativeLanguageSelectFragment_MembersInjector(Provider<SignUpNativeLanguageSelectPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NativeLanguageSelectFragment> create(Provider<SignUpNativeLanguageSelectPresenter> presenterProvider) {  
    return new NativeLanguageSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(NativeLanguageSelectFragment instance) {  
    // A null fragment fails fast here, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A presenter is fetched on each injection, so whether two fragments share one depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
