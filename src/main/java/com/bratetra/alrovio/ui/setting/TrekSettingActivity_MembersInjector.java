/*
 * Fills the billingViewModelFactory field of a TrekSettingActivity with a ViewModelFactory for
 * BillingViewModel. The injector keeps a provider, and each injectMembers call asks that provider
 * for a factory and passes it to the static setter. Other code that already holds a factory can
 * call the setter directly.
 */
package com.bratetra.alrovio.ui.setting;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.ui.billing.BillingViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TrekSettingActivity_MembersInjector implements MembersInjector<TrekSettingActivity> {
    private final Provider<ViewModelFactory<BillingViewModel>> billingViewModelFactoryProvider;

    public TrekSettingActivity_MembersInjector(Provider<ViewModelFactory<BillingViewModel>> billingViewModelFactoryProvider) {
        this.billingViewModelFactoryProvider = billingViewModelFactoryProvider;
    }

    public static MembersInjector<TrekSettingActivity> create(Provider<ViewModelFactory<BillingViewModel>> billingViewModelFactoryProvider) {
        return new TrekSettingActivity_MembersInjector(billingViewModelFactoryProvider);
    }

    /**
     * Writes straight into the activity's field, so that field must be visible from this package.
     * No null check is made here.
     */
    public static void injectBillingViewModelFactory(TrekSettingActivity instance, ViewModelFactory<BillingViewModel> billingViewModelFactory) {
        instance.billingViewModelFactory = billingViewModelFactory;
    }

    @Override
    public void injectMembers(TrekSettingActivity instance) {
        injectBillingViewModelFactory(instance, billingViewModelFactoryProvider.get());
    }
}
