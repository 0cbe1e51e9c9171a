/*
 * Wires ActivityListFragment's dependencies: an ApiClient from the ApplicationComponent feeds
 * ActivityListUseCase_Factory, the use case feeds the module's presenter factory, and that
 * presenter provider feeds the fragment's members injector. The Builder must receive both the
 * module and the application component before build. Then initialize creates the providers once,
 * in dependency order, and inject passes fragments to the injector.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.di;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListContract;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListFragment;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListFragment_MembersInjector;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase.ActivityListUseCase;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase.ActivityListUseCase_Factory;

import dagger.a_2;
import dagger.internal.b_2;
import dagger.internal.c;

public final class DaggerActivityListFragmentComponent implements ActivityListFragmentComponent {
    private a_2<ActivityListFragment> activityListFragmentMembersInjector;
    private javax.a.a_2<ActivityListContract.Presenter> provideActivityListContractPresenterProvider;
    private javax.a.a_2<ActivityListUseCase> activityListUseCaseProvider;
    private javax.a.a_2<ApiClient> getApiClientProvider;

    private DaggerActivityListFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built from the one assigned just before it, so reordering these assignments
     * would pass a still-null field into the next factory.
     */
    private void initialize(final Builder builder) {

        this.getApiClientProvider =
                new b_2<ApiClient>() {
                    // The application component is copied into the anonymous provider when it is
                    // created, so getApiClient is called on that captured instance on each get.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ApiClient get() {
                        return c.a(
                                applicationComponent.getApiClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.activityListUseCaseProvider =
                ActivityListUseCase_Factory.create(getApiClientProvider);

        // Only the presenter factory is passed through dagger.internal.a_2.a. The use-case factory
        // and the members injector are used as created.
        this.provideActivityListContractPresenterProvider =
                dagger.internal.a_2.a(
                        ActivityListModule_ProvideActivityListContractPresenterFactory.create(
                                builder.activityListModule, activityListUseCaseProvider));

        this.activityListFragmentMembersInjector =
                ActivityListFragment_MembersInjector.create(provideActivityListContractPresenterProvider);
    }

    @Override
    public final void inject(ActivityListFragment fragment) {
        // Delegates to the members injector, which sets fragment.presenter from the presenter
        // provider.
        activityListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ActivityListModule activityListModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public final ActivityListFragmentComponent build() {
            // A missing module or application component surfaces here as an IllegalStateException
            // naming the class, rather than failing later inside initialize.
            if (activityListModule == null) {
                throw new IllegalStateException(ActivityListModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityListFragmentComponent(this);
        }

        public final Builder activityListModule(ActivityListModule activityListModule) {
            this.activityListModule = c.a(activityListModule);
            return this;
        }

        public final Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = c.a(applicationComponent);
            return this;
        }
    }
}
