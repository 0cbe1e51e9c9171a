/*
 * Builds the object graph for a HomeFragment and injects it. The Builder collects a presenter
 * module and an application component. build() creates a default module when none was given, but
 * it refuses to run without the application component. The constructor runs initialize once, which
 * chains three providers: the use case fetched from the application component, then the presenter
 * built from that use case, then the members injector that takes the presenter provider. inject
 * only hands the fragment to that injector, so it depends on initialize having completed in the
 * constructor.
 */
package com.bratetra.alrovio.di.component;

import com.bratetra.alrovio.di.module.presentation.HomeFragmentPresenterModule;
import com.bratetra.alrovio.di.module.presentation.HomeFragmentPresenterModule_ProvideHomeFragmentPresenterFactory;
import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase;
import com.bratetra.alrovio.presentation.presenter.HomeFragmentPresenter;
import com.bratetra.alrovio.presentation.view.fragment.HomeFragment;
import com.bratetra.alrovio.presentation.view.fragment.HomeFragment_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
    /**
     * Set only in initialize and never reassigned, so every call to inject sees the same provider
     * chain.
     */
    private Provider<HomeFragmentUseCase> getHomeFragmentUseCaseProvider;
    private Provider<HomeFragmentPresenter> provideHomeFragmentPresenterProvider;
    private dagger.MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private DaggerHomeFragmentComponent(final Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void inject(final HomeFragment homeFragment) {
        this.homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.getHomeFragmentUseCaseProvider = new Factory<HomeFragmentUseCase>() {
            // Copies the builder's reference when initialize runs, so a later setter call on the
            // same Builder does not change what this provider uses.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public HomeFragmentUseCase get() {
                // Each get asks the application component again. A null result raises a
                // NullPointerException with this message rather than reaching the presenter
                // factory.
                return Preconditions.checkNotNull(this.applicationComponent.getHomeFragmentUseCase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Wrapped by DoubleCheck.provider, so this component creates at most one presenter and
        // hands that same instance to every fragment it injects.
        this.provideHomeFragmentPresenterProvider = dagger.internal.DoubleCheck.provider(HomeFragmentPresenterModule_ProvideHomeFragmentPresenterFactory.create(builder.homeFragmentPresenterModule, this.getHomeFragmentUseCaseProvider));
        // Assigned last because it takes the presenter provider; running this earlier would pass a
        // null provider into the injector.
        this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(this.provideHomeFragmentPresenterProvider);
    }

    public static final class Builder {
        private HomeFragmentPresenterModule homeFragmentPresenterModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public final HomeFragmentComponent build() {
            // Only the module gets a default no-argument instance here; the application component
            // has none.
            if (this.homeFragmentPresenterModule == null) {
                this.homeFragmentPresenterModule = new HomeFragmentPresenterModule();
            }

            if (this.applicationComponent == null) {
                // The message is the component type's canonical name followed by "must be set".
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            } else {
                return new DaggerHomeFragmentComponent(this);
            }
        }

        public final Builder homeFragmentPresenterModule(final HomeFragmentPresenterModule homeFragmentPresenterModule) {
            // A null argument fails at once in this setter rather than being replaced by the
            // default in build.
            this.homeFragmentPresenterModule = Preconditions.checkNotNull(homeFragmentPresenterModule);
            return this;
        }

        public final Builder applicationComponent(final ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
