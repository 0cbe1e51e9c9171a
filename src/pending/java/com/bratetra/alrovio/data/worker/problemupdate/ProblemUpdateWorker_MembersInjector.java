package com.bratetra.alrovio.data.worker.problemupdate;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.util.NotificationSender;

import dagger.MembersInjector;

/**
 * Sets the update worker's fields directly; the notification sender is set before the API client.
 */
public final class ProblemUpdateWorker_MembersInjector implements MembersInjector<ProblemUpdateWorker> {
    private final cl.a_2<ApiClient> apiClientProvider;
    private final cl.a_2<NotificationSender> notificationSenderProvider;

    /**
     * Argument order is notification sender provider first, then API client provider.
     */
    public ProblemUpdateWorker_MembersInjector(cl.a_2<NotificationSender> notificationSenderProvider, cl.a_2<ApiClient> apiClientProvider) {
        this.notificationSenderProvider = notificationSenderProvider;
        this.apiClientProvider = apiClientProvider;
    }

    public static MembersInjector<ProblemUpdateWorker> create(cl.a_2<NotificationSender> notificationSenderProvider, cl.a_2<ApiClient> apiClientProvider) {
        return new ProblemUpdateWorker_MembersInjector(notificationSenderProvider, apiClientProvider);
    }

    public static void injectApiClient(ProblemUpdateWorker problemUpdateWorker, ApiClient apiClient) {
        problemUpdateWorker.apiClient = apiClient;
    }

    public static void injectNotificationSender(ProblemUpdateWorker problemUpdateWorker, NotificationSender notificationSender) {
        problemUpdateWorker.notificationSender = notificationSender;
    }

    public void injectMembers(ProblemUpdateWorker problemUpdateWorker) {
        // A provider may hand out a shared or a fresh sender; this method simply uses whatever it
        // returns.
        injectNotificationSender(problemUpdateWorker, this.notificationSenderProvider.get());
        injectApiClient(problemUpdateWorker, this.apiClientProvider.get());
    }
}
