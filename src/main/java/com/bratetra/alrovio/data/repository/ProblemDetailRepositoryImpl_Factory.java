/*
 * Builds a ProblemDetailRepositoryImpl from an ApiClient and an AudioDataSourceFactory, each
 * obtained from a held Provider. get() asks both providers for a value on every call and passes
 * them to newInstance, so each call constructs a new repository, even if the providers hand back
 * shared dependencies. create wraps two providers in a factory, and newInstance builds a
 * repository directly from ready objects without going through any provider.
 */
package com.bratetra.alrovio.data.repository;

import javax.inject.Provider;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

public final class ProblemDetailRepositoryImpl_Factory implements Provider<ProblemDetailRepositoryImpl> {
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider;

    public ProblemDetailRepositoryImpl_Factory(Provider<ApiClient> apiClientProvider, Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
        this.apiClientProvider = apiClientProvider;
        this.audioDataSourceFactoryProvider = audioDataSourceFactoryProvider;
    }

    @Override
    public ProblemDetailRepositoryImpl get() {
        // The ApiClient provider is queried before the audio factory provider, matching the
        // repository constructor's argument order.
        return newInstance(apiClientProvider.get(), audioDataSourceFactoryProvider.get());
    }

    public static ProblemDetailRepositoryImpl_Factory create(Provider<ApiClient> apiClientProvider, Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
        return new ProblemDetailRepositoryImpl_Factory(apiClientProvider, audioDataSourceFactoryProvider);
    }

    public static ProblemDetailRepositoryImpl newInstance(ApiClient apiClient, AudioDataSourceFactory audioDataSourceFactory) {
        return new ProblemDetailRepositoryImpl(apiClient, audioDataSourceFactory);
    }
}
