/*
 * Supplies a ProfileFragment's dependencies. The Builder collects a ProfileModule and an
 * ApplicationComponent. initialize then chains providers: the application component's ApiClient
 * feeds the module's presenter factory, whose output goes to the fragment's members injector.
 * inject hands the presenter to a fragment, so build must succeed before any fragment is injected.
 */
package com.bratetra.alrovio.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.module.presentation.ProfileModule;
import com.bratetra.alrovio.di.module.presentation.ProfileModule_ProvideProfilePresenterFactory;
import com.bratetra.alrovio.presentation.presenter.ProfilePresenter;
import com.bratetra.alrovio.ui.Profile.ProfileFragment;
import com.bratetra.alrovio.ui.Profile.ProfileFragment_MembersInjector;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class DaggerProfileComponent implements ProfileComponent {
    private Provider<ApiClient> getApiClientProvider;
    private Provider<ProfilePresenter> provideProfilePresenterProvider;
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private DaggerProfileComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getApiClientProvider =
                new Factory<ApiClient>() {
                    // Holds the application component so that each get() call asks it for an
                    // ApiClient; a null result throws at once instead of reaching the presenter.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ApiClient get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.getApiClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck keeps the first presenter it creates, so every fragment injected through one
        // component instance shares that presenter. getApiClientProvider must already be assigned,
        // because it is passed in here.
        this.provideProfilePresenterProvider =
                DoubleCheck.provider(
                        ProfileModule_ProvideProfilePresenterFactory.create(
                                builder.profileModule, getApiClientProvider));

        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(provideProfilePresenterProvider);
    }

    @Override
    public final void inject(ProfileFragment fragment) {
        profileFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ProfileModule profileModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        public final ProfileComponent build() {
            // The module is optional and defaults to a new ProfileModule, but a missing
            // application component throws, since nothing else can supply the ApiClient.
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProfileComponent(this);
        }

        public final Builder profileModule(ProfileModule profileModule) {
            // A null module is rejected here, when it is set, rather than later at build time.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public final Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
