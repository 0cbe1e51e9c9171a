/*
 * Assigns a ProblemUpdateWorker's notificationSender and apiClient fields directly. The static
 * inject methods each write one field, and DaggerProblemUpdateWorkerComponent uses them in that
 * order: sender, then client. injectMembers does the same with values drawn from the two held
 * providers.
 */
package com.bratetra.alrovio.data.worker.problemupdate;

import com.bratetra.alrovio.data.api.ApiClient;
import app.media2.DispatchHolder;

import dagger.MembersInjector;

public final class ProblemUpdateWorker_MembersInjector implements MembersInjector<ProblemUpdateWorker> {
    private final javax.inject.Provider<ApiClient> apiClientProvider;
    private final javax.inject.Provider<DispatchHolder> notificationSenderProvider;

    /**
     * The sender provider comes first in the parameter list, mirroring the order injectMembers
     * assigns the fields.
     */
    public ProblemUpdateWorker_MembersInjector(javax.inject.Provider<DispatchHolder> notificationSenderProvider, javax.inject.Provider<ApiClient> apiClientProvider) {
        this.notificationSenderProvider = notificationSenderProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<ProblemUpdateWorker> create(javax.inject.Provider<DispatchHolder> notificationSenderProvider, javax.inject.Provider<ApiClient> apiClientProvider) {
        return new ProblemUpdateWorker_MembersInjector(notificationSenderProvider, apiClientProvider);
    }

    public static void injectApiClient(ProblemUpdateWorker problemUpdateWorker, ApiClient apiClient) {
        // Replaces any existing client; null is stored as given.
        problemUpdateWorker.apiClient = apiClient;
    }

    public static void injectNotificationSender(ProblemUpdateWorker problemUpdateWorker, DispatchHolder notificationSender) {
        // Replaces any existing sender; no check is made on the value.
        problemUpdateWorker.notificationSender = notificationSender;
    }

    public void injectMembers(ProblemUpdateWorker problemUpdateWorker) {
        // A fresh get() on each call, so whether workers share a sender depends entirely on this
        // provider.
        injectNotificationSender(problemUpdateWorker, this.notificationSenderProvider.get());
        injectApiClient(problemUpdateWorker, this.apiClientProvider.get());
    }
}
