/*
 * Supplies a QuestionDetailRepository by passing three dependencies to
 * provideQuestionDetailRepositoryImpl on a QuestionDetailRepositoryModule. Each get() first pulls
 * an ApiClient, a second client type from the data.network package, and an AudioDataSourceFactory
 * from their providers. The module then builds the repository from those three objects. The static
 * method does the same work for callers that already hold all three.
 */
package com.bratetra.alrovio.ui.questiondetail.di;

import javax.inject.Provider;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailRepository;

import java.util.Objects;

public final class QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory implements Provider {
    private final QuestionDetailRepositoryModule module;

    private final Provider<ApiClient> apiClientProvider;

    /**
     * Two different types are both named ApiClient here. This one is written with its full package
     * name, and the imported ApiClient is the data.api one.
     */
    private final Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider;

    private final Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider;

    public QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory(QuestionDetailRepositoryModule module, Provider<ApiClient> apiClientProvider, Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider, Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.newApiClientProvider = newApiClientProvider;
        this.audioDataSourceFactoryProvider = audioDataSourceFactoryProvider;
    }

    public static QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory create(QuestionDetailRepositoryModule module, Provider<ApiClient> apiClientProvider, Provider<com.bratetra.alrovio.data.network.ApiClient> newApiClientProvider, Provider<AudioDataSourceFactory> audioDataSourceFactoryProvider) {
        return new QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory(module, apiClientProvider, newApiClientProvider, audioDataSourceFactoryProvider);
    }

    public static QuestionDetailRepository provideQuestionDetailRepositoryImpl(QuestionDetailRepositoryModule module, ApiClient apiClient, com.bratetra.alrovio.data.network.ApiClient newApiClient, AudioDataSourceFactory audioDataSourceFactory) {
        QuestionDetailRepository repository = module.provideQuestionDetailRepositoryImpl(apiClient, newApiClient, audioDataSourceFactory);
        // A null repository from the module ends the call with a NullPointerException.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public QuestionDetailRepository get() {
        // The providers are read in the order of the module method's parameters, and each gives
        // one object per call.
        return provideQuestionDetailRepositoryImpl(module, apiClientProvider.get(), newApiClientProvider.get(), audioDataSourceFactoryProvider.get());
    }
}
