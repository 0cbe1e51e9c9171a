/*
 * Builds TrekSettingActivity's billing view model factory from the application component.
 * Builder.build fails if no component was given. Each inject call hands the activity a new factory
 * whose supplier makes a BillingViewModel from the component's receipt repository.
 */
package com.bratetra.alrovio.ui.setting;

import app.billing.ReceiptRepository;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.ui.billing.BillingViewModel;

import java.util.Objects;

import dagger.internal.Preconditions;

/**
 * Component of the settings screens: the billing view model is made from the application's
 * receipt repository.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    private final ApplicationComponent applicationComponent;

    private DaggerSettingsComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private BillingViewModel billingViewModel() {
        // The repository is fetched each time a view model is made, not once at build time. If the
        // application component returns null, creation stops with a NullPointerException carrying
        // this message.
        ReceiptRepository receiptRepository = this.applicationComponent.provideBillingRepository();
        Objects.requireNonNull(receiptRepository, "Cannot return null from a non-@Nullable component method");
        return new BillingViewModel(receiptRepository);
    }

    private ViewModelFactory<BillingViewModel> billingViewModelFactory() {
        return new ViewModelFactory<>(this::billingViewModel);
    }

    @Override
    public void inject(TrekSettingActivity activity) {
        // Each inject call builds a fresh factory; this component caches nothing.
        TrekSettingActivity_MembersInjector.injectBillingViewModelFactory(activity, billingViewModelFactory());
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public SettingsComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerSettingsComponent(this.applicationComponent);
        }
    }
}
