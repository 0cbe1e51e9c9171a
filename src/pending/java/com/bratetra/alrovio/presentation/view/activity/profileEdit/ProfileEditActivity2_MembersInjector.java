/*
 * Supplies a ProfileEditActivity2 with its ProfileEditPresenter. The constructor, or the static
 * create factory, stores a Provider, and each injectMembers call takes one presenter from it and
 * puts it in the activity's presenter field.
 */
package com.bratetra.alrovio.presentation.view.activity.profileEdit;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditPresenter;

import javax.inject.Provider;

public final class ProfileEditActivity2_MembersInjector implements MembersInjector<ProfileEditActivity2> {
  private final Provider<ProfileEditPresenter> presenterProvider;

  public ProfileEditActivity2_MembersInjector(Provider<ProfileEditPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileEditActivity2> create(
      Provider<ProfileEditPresenter> presenterProvider) {
    return new ProfileEditActivity2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns whatever the provider returns on this call, replacing any presenter the activity
    // already held.
    instance.presenter = presenterProvider.get();
  }
}
