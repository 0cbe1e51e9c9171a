/*
 * Writes a ProblemPostWorker's gson and apiClient fields by direct assignment. The static
 * injectGson and injectApiClient each set one field and are what DaggerProblemPostWorkerComponent
 * calls. injectMembers instead asks each held provider for a value, Gson first, and assigns both.
 */
package com.bratetra.alrovio.data.worker.problempost;

import com.bratetra.alrovio.data.api.ApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class ProblemPostWorker_MembersInjector implements MembersInjector<ProblemPostWorker> {
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<Gson> gsonProvider;

    public ProblemPostWorker_MembersInjector(Provider<Gson> gsonProvider, Provider<ApiClient> apiClientProvider) {
        this.gsonProvider = gsonProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<ProblemPostWorker> create(Provider<Gson> gsonProvider, Provider<ApiClient> apiClientProvider) {
        return new ProblemPostWorker_MembersInjector(gsonProvider, apiClientProvider);
    }

    public static void injectApiClient(ProblemPostWorker problemPostWorker, ApiClient apiClient) {
        // Overwrites any earlier value; a null argument is stored unchanged.
        problemPostWorker.apiClient = apiClient;
    }

    public static void injectGson(ProblemPostWorker problemPostWorker, Gson gson) {
        problemPostWorker.gson = gson;
    }

    public void injectMembers(ProblemPostWorker problemPostWorker) {
        // Providers are asked again on every call, so repeated injections may or may not share
        // objects, depending on those providers.
        injectGson(problemPostWorker, this.gsonProvider.get());
        injectApiClient(problemPostWorker, this.apiClientProvider.get());
    }
}
