/*
 * Wires a StripeActivity using objects taken from an ApplicationComponent. inject builds a fresh
 * chain on every call: an ApiService from the application component feeds a StripeRepositoryImpl,
 * that feeds a StripeUseCaseImpl, and that feeds the StripePresenter written into the activity.
 * Nothing is cached, so two injections get separate presenters, use cases and repositories. The
 * component is made through Builder, which must receive an ApplicationComponent before build is
 * called.
 */
package com.bratetra.alrovio.ui.stripe.di;

import api.ApiService;
import com.bratetra.alrovio.data.repository.StripeRepositoryImpl;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.domain.usecase.StripeUseCaseImpl;
import com.bratetra.alrovio.ui.stripe.StripeActivity;
import com.bratetra.alrovio.ui.stripe.StripeActivity_MembersInjector;
import com.bratetra.alrovio.ui.stripe.StripePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerStripeComponent implements StripeComponent {
    private final ApplicationComponent applicationComponent;

    private DaggerStripeComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Delegates to the private constructor and ignores the marker argument.
     */
    public DaggerStripeComponent(ApplicationComponent applicationComponent, DefaultConstructorMarker marker) {
        this(applicationComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public void inject(StripeActivity stripeActivity) {
        injectStripeActivity(stripeActivity);
    }

    private StripeUseCaseImpl getStripeUseCaseImpl() {
        return new StripeUseCaseImpl(getStripeRepositoryImpl());
    }

    private StripeRepositoryImpl getStripeRepositoryImpl() {
        ApiService newApiClient = applicationComponent.getNewApiClient();
        // A null ApiService from the application component stops the chain here with a
        // NullPointerException, before any repository is built.
        Objects.requireNonNull(newApiClient, "Cannot return null from a non-@Nullable component method");
        return new StripeRepositoryImpl(newApiClient);
    }

    private StripePresenter getStripePresenter() {
        return new StripePresenter(getStripeUseCaseImpl());
    }

    private StripeActivity injectStripeActivity(StripeActivity instance) {
        StripeActivity_MembersInjector.injectPresenter(instance, getStripePresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public StripeComponent build() {
            // Throws if applicationComponent was never set, so build cannot return a component
            // without its parent.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerStripeComponent(applicationComponent);
        }
    }
}
