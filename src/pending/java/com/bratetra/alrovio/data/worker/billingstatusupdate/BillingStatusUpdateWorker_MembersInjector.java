/*
 * Sets the apiClient field of a BillingStatusUpdateWorker from a Provider, which is the step a
 * Dagger component performs when it injects a worker it did not construct. The provider is queried
 * again on every injectMembers call, so any reuse of one ApiClient depends on the provider.
 */
package com.bratetra.alrovio.data.worker.billingstatusupdate;

import com.bratetra.alrovio.data.api.ApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingStatusUpdateWorker_MembersInjector implements MembersInjector<BillingStatusUpdateWorker> {
    public final Provider<ApiClient> apiClientProvider;

    public BillingStatusUpdateWorker_MembersInjector(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<BillingStatusUpdateWorker> create(Provider<ApiClient> apiClientProvider) {
        return new BillingStatusUpdateWorker_MembersInjector(apiClientProvider);
    }

    @Override // e.b_2
    public void injectMembers(BillingStatusUpdateWorker billingStatusUpdateWorker) {
        // A null worker throws NullPointerException instead of being skipped.
        if (billingStatusUpdateWorker != null) {
            billingStatusUpdateWorker.apiClient = this.apiClientProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
