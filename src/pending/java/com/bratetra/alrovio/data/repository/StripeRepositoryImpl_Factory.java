package com.bratetra.alrovio.data.repository;

import cl.a_2;

import com.bratetra.alrovio.data.network.ApiClient;

/**
 * Factory for the Stripe repository; each get() builds a fresh instance from the current API
 * client.
 */
public final class StripeRepositoryImpl_Factory implements a_2<StripeRepositoryImpl> {
    private final a_2<ApiClient> apiClientProvider;

    public StripeRepositoryImpl_Factory(a_2<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public StripeRepositoryImpl get() {
        // The provider is queried on every call, so a scoped provider yields a shared client while
        // an unscoped one yields a new one.
        return newInstance(apiClientProvider.get());
    }

    public static StripeRepositoryImpl_Factory create(a_2<ApiClient> apiClientProvider) {
        return new StripeRepositoryImpl_Factory(apiClientProvider);
    }

    public static StripeRepositoryImpl newInstance(ApiClient apiClient) {
        return new StripeRepositoryImpl(apiClient);
    }
}
