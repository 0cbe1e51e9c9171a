/*
 * Wires MissionListActivity's view model for one screen component. Builder collects a
 * MissionListModule and an ApplicationComponent, the constructor runs initialize, and inject
 * passes the activity to a members injector. An ApiService from
 * ApplicationComponent.getNewApiClient feeds the module's view model factory, and DoubleCheck
 * caches the result, so every activity injected through one component instance gets the same view
 * model.
 */
package com.bratetra.alrovio.ui.missionlist;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerMissionListActivityComponent implements MissionListActivityComponent {
  private Provider<ApiService> getNewApiClientProvider;

  private Provider<MissionListViewModel> provideMissionListViewModelProvider;

  private MembersInjector<MissionListActivity> missionListActivityMembersInjector;

  private DaggerMissionListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getNewApiClientProvider =
        new Factory<ApiService>() {
          // Read once, when the factory is created, so replacing the builder's component
          // afterwards does not change this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ApiService get() {
            ApiService provided = applicationComponent.getNewApiClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // This must follow the assignment of getNewApiClientProvider, because create captures the
    // field's current value and would otherwise get null. DoubleCheck keeps the first view model,
    // so getNewApiClient runs only while that first view model is being built and not on later
    // injections.
    this.provideMissionListViewModelProvider =
        DoubleCheck.provider(
            MissionListModule_ProvideMissionListViewModelFactory.create(
                builder.missionListModule, getNewApiClientProvider));

    // Assigned last because it captures the cached view model provider built above.
    this.missionListActivityMembersInjector =
        MissionListActivity_MembersInjector.create(provideMissionListViewModelProvider);
  }

  @Override
  public void inject(MissionListActivity activity) {
    missionListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MissionListModule missionListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks run before the constructor, so initialize never reads a missing module or
     * component.
     */
    public MissionListActivityComponent build() {
      if (missionListModule == null) {
        throw new IllegalStateException(MissionListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionListActivityComponent(this);
    }

    /**
     * An explicit null fails here with NullPointerException, while a value that was never set is
     * reported by build as IllegalStateException.
     */
    public Builder missionListModule(MissionListModule missionListModule) {
      if (missionListModule == null) {
        throw new NullPointerException();
      }
      this.missionListModule = missionListModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
