/*
 * Connects TrekSelectCourseFragment to its dependencies through the ApplicationComponent passed to
 * the builder. The constructor calls initialize, which turns the component's getNewApiClient
 * method into a Provider and passes it to the view model's factory. inject then gives the fragment
 * a ViewModelFactory built over that view model provider. No ApiService is fetched while the
 * component is built; the ApplicationComponent is asked for one only when the adapter's get runs.
 */
package com.bratetra.alrovio.ui.loggedout.di;

import javax.inject.Provider;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory_Factory;
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseFragment;
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseFragment_MembersInjector;
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseViewModel;
import com.bratetra.alrovio.ui.loggedout.TrekSelectCourseViewModel_Factory;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerTrekSelectCourseComponent implements TrekSelectCourseComponent {
    /**
     * Adapter over ApplicationComponent.getNewApiClient, set once in initialize and used only as
     * the input of the view model provider.
     */
    private Provider<ApiService> getNewApiClientProvider;

    /**
     * Provider that every ViewModelFactory from this component wraps; it is built from
     * getNewApiClientProvider.
     */
    private Provider<TrekSelectCourseViewModel> trekSelectCourseViewModelProvider;

    private DaggerTrekSelectCourseComponent(ApplicationComponent applicationComponentParam) {

        initialize(applicationComponentParam);

    }

    /**
     * Creates a builder for the {@link DaggerTrekSelectCourseComponent}.
     *
     * @return The builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds new instances of the {@link DaggerTrekSelectCourseComponent}.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null at once with a NullPointerException, so the check in build fails only
            // when this method was never called.
            Objects.requireNonNull(applicationComponent);
            this.applicationComponent = applicationComponent;
            return this;
        }

        /**
         * Builds a new instance of the {@link DaggerTrekSelectCourseComponent}.
         */
        public TrekSelectCourseComponent build() {
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerTrekSelectCourseComponent(applicationComponent);
        }
    }

    /**
     * Asks ViewModelFactory_Factory.newInstance again on every call; no factory is kept in a
     * field.
     */
    private ViewModelFactory<TrekSelectCourseViewModel> getViewModelFactoryOfTrekSelectCourseViewModel() {
        return ViewModelFactory_Factory.newInstance(trekSelectCourseViewModelProvider);
    }

    private void initialize(final ApplicationComponent applicationComponentParam) {

        this.getNewApiClientProvider = new com_bratetra_alrovio_di_component_ApplicationComponent_getNewApiClient(applicationComponentParam);

        // create receives getNewApiClientProvider as it stands at this point, so the assignment
        // above must run first.
        this.trekSelectCourseViewModelProvider = TrekSelectCourseViewModel_Factory.create(getNewApiClientProvider);
    }

    private TrekSelectCourseFragment injectTrekSelectCourseFragment(TrekSelectCourseFragment instance) {
        TrekSelectCourseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfTrekSelectCourseViewModel());
        return instance;
    }

    @Override
    public void inject(TrekSelectCourseFragment trekCourseListFragment) {
        injectTrekSelectCourseFragment(trekCourseListFragment);
    }

    public static class com_bratetra_alrovio_di_component_ApplicationComponent_getNewApiClient implements Provider<ApiService> {
        private final ApplicationComponent applicationComponent;

        public com_bratetra_alrovio_di_component_ApplicationComponent_getNewApiClient(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ApiService get() {
            // Runs on each get, so each request makes a fresh call to getNewApiClient; a null
            // result stops injection with a NullPointerException carrying the message below.
            ApiService apiClient = applicationComponent.getNewApiClient();
            Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable component method");
            return apiClient;
        }
    }
}
