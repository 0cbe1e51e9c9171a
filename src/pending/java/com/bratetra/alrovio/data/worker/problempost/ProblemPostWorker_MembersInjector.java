package com.bratetra.alrovio.data.worker.problempost;

import com.bratetra.alrovio.data.api.ApiClient;

import yj.a_2;

import z8.j_2;

/**
 * Injects Gson and the API client straight into the worker's fields, which must therefore be
 * visible from this package.
 */
public final class ProblemPostWorker_MembersInjector implements a_2<ProblemPostWorker> {
    private final cl.a_2<ApiClient> apiClientProvider;
    private final cl.a_2<j_2> gsonProvider;

    /**
     * Argument order is Gson provider first, then API client provider; create(...) keeps the same
     * order.
     */
    public ProblemPostWorker_MembersInjector(cl.a_2<j_2> gsonProvider, cl.a_2<ApiClient> apiClientProvider) {
        this.gsonProvider = gsonProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static a_2<ProblemPostWorker> create(cl.a_2<j_2> gsonProvider, cl.a_2<ApiClient> apiClientProvider) {
        return new ProblemPostWorker_MembersInjector(gsonProvider, apiClientProvider);
    }

    public static void injectApiClient(ProblemPostWorker problemPostWorker, ApiClient apiClient) {
        problemPostWorker.apiClient = apiClient;
    }

    public static void injectGson(ProblemPostWorker problemPostWorker, j_2 gson) {
        problemPostWorker.gson = gson;
    }

    /**
     * Each provider is queried once per injection, Gson first.
     */
    public void injectMembers(ProblemPostWorker problemPostWorker) {
        injectGson(problemPostWorker, this.gsonProvider.get());
        injectApiClient(problemPostWorker, this.apiClientProvider.get());
    }
}
