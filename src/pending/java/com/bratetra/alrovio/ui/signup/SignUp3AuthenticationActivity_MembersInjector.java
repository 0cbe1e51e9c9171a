/*
 * Assigns a SignUp3Presenter to a SignUp3AuthenticationActivity's presenter field by direct field
 * access, which requires that field to be visible in this package.
 */
package com.bratetra.alrovio.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUp3AuthenticationActivity_MembersInjector implements MembersInjector<SignUp3AuthenticationActivity> {
  private final Provider<SignUp3Presenter> presenterProvider;

  public SignUp3AuthenticationActivity_MembersInjector(Provider<SignUp3Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUp3AuthenticationActivity> create(Provider<SignUp3Presenter> presenterProvider) {  
    return new SignUp3AuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(SignUp3AuthenticationActivity instance) {  
    // A null activity is rejected before the provider is touched. Otherwise each call pulls a
    // presenter from the provider, whose scope decides whether it is shared.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
