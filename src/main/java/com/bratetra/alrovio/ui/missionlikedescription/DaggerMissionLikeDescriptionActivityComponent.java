/*
 * Builds the object graph for MissionLikeDescriptionActivity with Dagger. The Builder collects a
 * MissionLikeDescriptionModule and an ApplicationComponent, build checks that both are set, and
 * initialize wires three providers in order. A call to inject sets the activity's viewModel field
 * through a chain: the injector, then the cached view model provider, then the module factory,
 * then ApplicationComponent.getNewApiClient. The view model is created on the first successful
 * inject, and every later inject through this component gets the same instance.
 */
package com.bratetra.alrovio.ui.missionlikedescription;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerMissionLikeDescriptionActivityComponent implements MissionLikeDescriptionActivityComponent {
  public Provider<ApiService> getNewApiClientProvider;

  public Provider<MissionLikeDescriptionViewModel> provideMissionLikeDescriptionViewModelProvider;

  public MembersInjector<MissionLikeDescriptionActivity>
      missionLikeDescriptionActivityMembersInjector;

  public DaggerMissionLikeDescriptionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the ApplicationComponent method to a Provider. It is not cached, so each get asks the
    // ApplicationComponent again, but here it is only read through the cached view model provider
    // below.
    this.getNewApiClientProvider =
        new Factory<ApiService>() {
          // Copied from the builder when this Factory is created in initialize, so a later change
          // to the builder's field does not reach it.
          public final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiService get() {
            ApiService returnValue = applicationComponent.getNewApiClient();
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // Wrapped by DoubleCheck.provider. The view model is built from the module passed to the builder and from
    // getNewApiClientProvider. That field must therefore be assigned first.
    this.provideMissionLikeDescriptionViewModelProvider =
        DoubleCheck.provider(
            MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory.create(
                builder.missionLikeDescriptionModule, getNewApiClientProvider));

    // Holds the cached provider rather than a view model, so creating the injector builds nothing
    // yet.
    this.missionLikeDescriptionActivityMembersInjector =
        MissionLikeDescriptionActivity_MembersInjector.create(
            provideMissionLikeDescriptionViewModelProvider);
  }

  @Override
  public void inject(MissionLikeDescriptionActivity activity) {
    missionLikeDescriptionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public MissionLikeDescriptionModule missionLikeDescriptionModule;

    public ApplicationComponent applicationComponent;

    public Builder() {}

    /**
     * Fails with IllegalStateException if either setter was never called. A missing input then
     * shows up here and not at the first inject.
     */
    public MissionLikeDescriptionActivityComponent build() {
      if (missionLikeDescriptionModule == null) {
        throw new IllegalStateException(
            MissionLikeDescriptionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionLikeDescriptionActivityComponent(this);
    }

    public Builder missionLikeDescriptionModule(MissionLikeDescriptionModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.missionLikeDescriptionModule = module;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent component) {
      if (component == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = component;
      return this;
    }
  }
}
