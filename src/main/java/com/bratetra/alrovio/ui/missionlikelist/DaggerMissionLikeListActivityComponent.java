/*
 * Builds the object graph for MissionLikeListActivity with Dagger, from a MissionLikeListModule
 * and an ApplicationComponent set on the Builder. Data flows in one chain:
 * ApplicationComponent.getNewApiClient supplies an ApiService, the module turns it into a
 * UserQuestionsRepository, and the module turns that into a MissionLikeListViewModel, which inject
 * writes to the activity. The repository and the view model are both held in DoubleCheck
 * providers. Each is made once per component, on the first inject, and shared by later injects.
 */
package com.bratetra.alrovio.ui.missionlikelist;

import dagger.internal.DoubleCheck;
import dagger.MembersInjector;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerMissionLikeListActivityComponent implements MissionLikeListActivityComponent {
  public Provider<ApiService> getNewApiClientProvider;

  public Provider<UserQuestionsRepository> provideMissionLikeListRepositoryProvider;

  public Provider<MissionLikeListViewModel> provideMissionLikeListViewModelProvider;

  public MembersInjector<MissionLikeListActivity> missionLikeListActivityMembersInjector;

  public DaggerMissionLikeListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not cached, so every get calls getNewApiClient again, but its only reader here is the cached
    // repository provider.
    this.getNewApiClientProvider =
        new Factory<ApiService>() {
          // Read from the builder once, when this Factory is created in initialize.
          public final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiService get() {
            ApiService returnValue = applicationComponent.getNewApiClient();
            // A null ApiService fails at the first get, not in build.
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // Cached per component, so a second get returns the repository built on the first without
    // asking for another ApiService.
    this.provideMissionLikeListRepositoryProvider =
        DoubleCheck.provider(
            MissionLikeListModule_ProvideMissionLikeListRepositoryFactory.create(
                builder.missionLikeListModule, getNewApiClientProvider));

    // The view model depends on the repository provider above. The order is ApiService, then
    // repository, then view model, then injector.
    this.provideMissionLikeListViewModelProvider =
        DoubleCheck.provider(
            MissionLikeListModule_ProvideMissionLikeListViewModelFactory.create(
                builder.missionLikeListModule, provideMissionLikeListRepositoryProvider));

    // Example: after inject(a1) builds the ApiService, the repository and the view model,
    // inject(a2) builds nothing, and a2.viewModel is the same object as a1.viewModel.
    this.missionLikeListActivityMembersInjector =
        MissionLikeListActivity_MembersInjector.create(provideMissionLikeListViewModelProvider);
  }

  @Override
  public void inject(MissionLikeListActivity activity) {
    missionLikeListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public MissionLikeListModule missionLikeListModule;

    public ApplicationComponent applicationComponent;

    public Builder() {}

    /**
     * Fails with IllegalStateException when a setter was never called, naming the missing class by
     * its canonical name.
     */
    public MissionLikeListActivityComponent build() {
      if (missionLikeListModule == null) {
        throw new IllegalStateException(
            MissionLikeListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionLikeListActivityComponent(this);
    }

    public Builder missionLikeListModule(MissionLikeListModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.missionLikeListModule = module;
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
