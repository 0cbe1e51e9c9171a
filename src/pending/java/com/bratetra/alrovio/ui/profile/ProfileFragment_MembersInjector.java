/*
 * Fills a ProfileFragment's presenter field: injectMembers rejects a null fragment, then assigns
 * whatever the held provider returns to the fragment's profilePresenter field.
 */
package com.bratetra.alrovio.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<ProfilePresenter> profilePresenterProvider;

    public ProfileFragment_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
        this.profilePresenterProvider = profilePresenterProvider;
    }

    public static MembersInjector<ProfileFragment> create(
            Provider<ProfilePresenter> profilePresenterProvider) {
        return new ProfileFragment_MembersInjector(profilePresenterProvider);
    }

    @Override
    public final void injectMembers(ProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so profilePresenter must stay visible to this package;
        // the provider decides whether repeated injections share one presenter.
        instance.profilePresenter = profilePresenterProvider.get();
    }
}
