/*
 * Dagger component that fills a BillingStatusUpdateWorker's ApiClient from an
 * ApplicationComponent. Callers go through Builder: set applicationComponent, call build, then
 * call inject for each worker. initialize wires a provider that asks the application component for
 * an ApiClient, and passes that provider to the members injector that inject uses.
 */
package com.bratetra.alrovio.data.worker.billingstatusupdate;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import dagger.internal.Preconditions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerBillingStatusUpdateWorkerComponent implements BillingStatusUpdateWorkerComponent {
    public Provider<ApiClient> getApiClientProvider;
    public MembersInjector<BillingStatusUpdateWorker> billingStatusUpdateWorkerMembersInjector;

    public DaggerBillingStatusUpdateWorkerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getApiClientProvider = new dagger.internal.Factory<ApiClient>() {
            // Captured when initialize runs, so later changes to the builder's field do not affect
            // this component.
            public final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ApiClient get() {
                // Asks the application component on every get; nothing is cached at this level.
                ApiClient apiClient = applicationComponent.getApiClient();
                // A null ApiClient fails here with an exception instead of being injected into the
                // worker.
                Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable component method");
                return apiClient;
            }
        };

        // Must come after the provider is assigned, because the injector keeps the provider it is
        // given at creation.
        this.billingStatusUpdateWorkerMembersInjector = BillingStatusUpdateWorker_MembersInjector.create(getApiClientProvider);
    }

    @Override
    public void inject(BillingStatusUpdateWorker billingStatusUpdateWorker) {
        this.billingStatusUpdateWorkerMembersInjector.injectMembers(billingStatusUpdateWorker);
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        public Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null immediately, so build can only fail when this setter was never called.
            if (applicationComponent == null) {
                throw new NullPointerException();
            }
            this.applicationComponent = applicationComponent;
            return this;
        }

        public BillingStatusUpdateWorkerComponent build() {
            if (applicationComponent == null) {
                // An unset application component throws IllegalStateException naming the required
                // type.
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillingStatusUpdateWorkerComponent(this);
        }
    }
}
