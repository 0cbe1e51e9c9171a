/*
 * Fills a ProblemUpdateWorker's notification sender and ApiClient. Before build(), the Builder
 * must be given an ApplicationComponent. Each inject call then creates the sender itself and reads
 * the ApiClient from that component, assigning both through ProblemUpdateWorker_MembersInjector's
 * static setters. Because the sender is assigned first, a null ApiClient throws
 * NullPointerException after the worker already holds its new sender.
 */
package com.bratetra.alrovio.data.worker.problemupdate;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import app.media2.DispatchHolder;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerProblemUpdateWorkerComponent implements ProblemUpdateWorkerComponent {
    private final ApplicationComponent applicationComponent;

    private DaggerProblemUpdateWorkerComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Entry point used by Builder.build; the unused second argument is discarded.
     */
    public DaggerProblemUpdateWorkerComponent(ApplicationComponent applicationComponent, Object unused) {
        this(applicationComponent);
    }

    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public void inject(ProblemUpdateWorker problemUpdateWorker) {
        injectProblemUpdateWorker(problemUpdateWorker);
    }

    private ProblemUpdateWorker injectProblemUpdateWorker(ProblemUpdateWorker problemUpdateWorker) {
        // A new notification sender (the build's DispatchHolder of kind 8) is made for every injection, so workers never share one.
        ProblemUpdateWorker_MembersInjector.injectNotificationSender(problemUpdateWorker, new DispatchHolder(8, false));
        // Fetched from the application component on each injection, unlike the sender, which is
        // built locally.
        ApiClient apiClient = this.applicationComponent.getApiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        ProblemUpdateWorker_MembersInjector.injectApiClient(problemUpdateWorker, apiClient);
        return problemUpdateWorker;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder(Object unused) {
            this();
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects a null component at once, so the later builder check only catches a setter
            // that was never called.
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public ProblemUpdateWorkerComponent build() {
            // Throws IllegalStateException naming ApplicationComponent when no component was set.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerProblemUpdateWorkerComponent(this.applicationComponent, null);
        }
    }
}
