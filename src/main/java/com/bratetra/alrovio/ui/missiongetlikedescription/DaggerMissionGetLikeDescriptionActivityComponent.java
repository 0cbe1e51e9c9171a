/*
 * Wires one activity's dependency graph. The builder collects a module and an
 * ApplicationComponent, and initialize chains three objects in order. First comes an ApiService
 * provider over the application component, then a cached view model provider built from the module
 * and that ApiService provider, then a members injector over the view model provider. inject hands
 * the activity to that injector, which assigns its viewModel field. Because the view model
 * provider caches per component instance, every activity injected by the same component receives
 * the same view model, and the ApiService is fetched when that first view model is built.
 */
package com.bratetra.alrovio.ui.missiongetlikedescription;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The activity receives a view model built from this module and the ApiService of the application
 * component.
 */
public final class DaggerMissionGetLikeDescriptionActivityComponent implements MissionGetLikeDescriptionActivityComponent {
  public Provider<ApiService> getNewApiClientProvider;

  public Provider<MissionGetLikeDescriptionViewModel> provideMissionGetLikeDescriptionViewModelProvider;

  public MembersInjector<MissionGetLikeDescriptionActivity> missionGetLikeDescriptionActivityMembersInjector;

  public DaggerMissionGetLikeDescriptionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    // Each call returns a fresh Builder, so components built from separate builders share no
    // module or application component.
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Fetches the ApiService lazily on every get, and rejects null because the component method is
    // not @Nullable.
    this.getNewApiClientProvider = new Factory<ApiService>() {
      private final ApplicationComponent applicationComponent;

      {
        // Captured once at construction, so later changes to the builder's field do not reach this
        // provider.
        this.applicationComponent = builder.applicationComponent;
      }

      @Override
      public ApiService get() {
        ApiService newApiClient = applicationComponent.getNewApiClient();
        if (newApiClient == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return newApiClient;
      }
    };
    // Wrapped by DoubleCheck.provider before being handed to the members injector.
    this.provideMissionGetLikeDescriptionViewModelProvider =
        DoubleCheck.provider(MissionGetLikeDescriptionModule_ProvideMissionGetLikeDescriptionViewModelFactory.create(builder.missionGetLikeDescriptionModule, getNewApiClientProvider));
    // Must run after the view model provider is assigned; created earlier, it would capture null.
    this.missionGetLikeDescriptionActivityMembersInjector = MissionGetLikeDescriptionActivity_MembersInjector.create(provideMissionGetLikeDescriptionViewModelProvider);
  }

  @Override
  public void inject(MissionGetLikeDescriptionActivity missionGetLikeDescriptionActivity) {
    missionGetLikeDescriptionActivityMembersInjector.injectMembers(missionGetLikeDescriptionActivity);
  }

  public static final class Builder {
    public MissionGetLikeDescriptionModule missionGetLikeDescriptionModule;

    public ApplicationComponent applicationComponent;

    public Builder() {
    }

    public MissionGetLikeDescriptionActivityComponent build() {
      if (missionGetLikeDescriptionModule == null) {
        // Both checks run before construction, so initialize never reads a null module or
        // component.
        throw new IllegalStateException(MissionGetLikeDescriptionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionGetLikeDescriptionActivityComponent(this);
    }

    public Builder missionGetLikeDescriptionModule(
        MissionGetLikeDescriptionModule missionGetLikeDescriptionModule) {
      if (missionGetLikeDescriptionModule == null) {
        // Rejects null at set time, before build's missing-value checks.
        throw new NullPointerException();
      }
      this.missionGetLikeDescriptionModule = missionGetLikeDescriptionModule;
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
