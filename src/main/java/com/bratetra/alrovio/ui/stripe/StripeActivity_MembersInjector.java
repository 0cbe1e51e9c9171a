/*
 * Sets the presenter field of a StripeActivity from a provider of StripePresenter. injectMembers
 * takes one presenter from the provider on each call and writes it through injectPresenter.
 * DaggerStripeComponent uses the same setter with a presenter it builds itself.
 */
package com.bratetra.alrovio.ui.stripe;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StripeActivity_MembersInjector implements MembersInjector<StripeActivity> {
    private final Provider<StripePresenter> presenterProvider;

    public StripeActivity_MembersInjector(Provider<StripePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StripeActivity> create(
            Provider<StripePresenter> presenterProvider) {
        return new StripeActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(StripeActivity instance, StripePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(StripeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
