/*
 * Fills a ProblemPostWorker's Gson and ApiClient fields from an ApplicationComponent. The Builder
 * has to receive that component before build(), or the builder-requirement check fails. Every
 * inject call then reads both values from the component again and writes them through
 * ProblemPostWorker_MembersInjector's static setters. Gson is set before the ApiClient. A null
 * from getGson stops injection before any field is written. A null from getApiClient throws only
 * after the worker already holds its Gson.
 */
package com.bratetra.alrovio.data.worker.problempost;


import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import java.util.Objects;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class DaggerProblemPostWorkerComponent implements ProblemPostWorkerComponent {
    private final ApplicationComponent applicationComponent;

    private DaggerProblemPostWorkerComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Entry point used by Builder.build; the second argument is ignored and only the component is
     * kept.
     */
    public DaggerProblemPostWorkerComponent(ApplicationComponent applicationComponent, Object unused) {
        this(applicationComponent);
    }

    public static Builder builder() {
        return new Builder(null);
    }

    @Override
    public void inject(ProblemPostWorker problemPostWorker) {
        injectProblemPostWorker(problemPostWorker);
    }

    /**
     * Returns the same worker it was given, with its fields filled in place.
     */
    private ProblemPostWorker injectProblemPostWorker(ProblemPostWorker problemPostWorker) {
        Gson gson = this.applicationComponent.getGson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        ProblemPostWorker_MembersInjector.injectGson(problemPostWorker, gson);
        ApiClient apiClient = this.applicationComponent.getApiClient();
        Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
        ProblemPostWorker_MembersInjector.injectApiClient(problemPostWorker, apiClient);
        return problemPostWorker;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder(Object unused) {
            this();
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null component fails here with NullPointerException, so build() sees null only
            // when this setter was never called.
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        public ProblemPostWorkerComponent build() {
            // Fails with IllegalStateException naming ApplicationComponent if the setter above was
            // skipped.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerProblemPostWorkerComponent(this.applicationComponent, null);
        }
    }
}
