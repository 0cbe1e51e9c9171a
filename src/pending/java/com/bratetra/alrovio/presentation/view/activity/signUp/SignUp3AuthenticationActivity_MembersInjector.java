/*
 * Wires a SignUp3Presenter into a SignUp3AuthenticationActivity. A Provider is captured once at
 * construction, either directly or through create, and injectMembers later reads it to set the
 * activity's presenter field.
 */
package com.bratetra.alrovio.presentation.view.activity.signUp;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.signUpV2.SignUp3Presenter;

import javax.inject.Provider;

public final class SignUp3AuthenticationActivity_MembersInjector implements MembersInjector<SignUp3AuthenticationActivity> {
  private final Provider<SignUp3Presenter> presenterProvider;

  public SignUp3AuthenticationActivity_MembersInjector(Provider<SignUp3Presenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // the failure shows up as a NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUp3AuthenticationActivity> create(
      Provider<SignUp3Presenter> presenterProvider) {
    return new SignUp3AuthenticationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUp3AuthenticationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
