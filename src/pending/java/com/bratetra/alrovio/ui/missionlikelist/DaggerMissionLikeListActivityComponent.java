package com.bratetra.alrovio.ui.missionlikelist;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import e.a.b_2;

import h.a.a_2;

public final class DaggerMissionLikeListActivityComponent implements MissionLikeListActivityComponent {
  /**
   * Each field is set once in initialize, from the constructor, before inject can read it.
   */
  public a_2<ApiClient> getNewApiClientProvider;

  public a_2<UserQuestionsRepository> provideMissionLikeListRepositoryProvider;

  public a_2<MissionLikeListViewModel> provideMissionLikeListViewModelProvider;

  public e.a_2<MissionLikeListActivity> missionLikeListActivityMembersInjector;

  public DaggerMissionLikeListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApplicationComponent is read into the anonymous class when it is created, so later
    // builder changes have no effect.
    this.getNewApiClientProvider =
        new b_2<ApiClient>() {
          public final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            ApiClient returnValue = applicationComponent.getNewApiClient();
            // A null ApiClient fails at the first get, not in build.
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // The repository depends on getNewApiClientProvider, so that field must be assigned first.
    this.provideMissionLikeListRepositoryProvider =
        e.a.a_2.a(
            MissionLikeListModule_ProvideMissionLikeListRepositoryFactory.create(
                builder.missionLikeListModule, getNewApiClientProvider));

    // The view model depends on the repository provider above. The order is ApiClient, then
    // repository, then view model, then injector.
    this.provideMissionLikeListViewModelProvider =
        e.a.a_2.a(
            MissionLikeListModule_ProvideMissionLikeListViewModelFactory.create(
                builder.missionLikeListModule, provideMissionLikeListRepositoryProvider));

    // Built last because it needs the view model provider.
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
     * Both parts are required. A missing one throws IllegalStateException naming its class, and
     * the module is checked first.
     */
    public MissionLikeListActivityComponent build() {
      if (missionLikeListModule == null) {
        throw new IllegalStateException(
            m.a_2.a(MissionLikeListModule.class, new StringBuilder(), " must be set"));
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            m.a_2.a(ApplicationComponent.class, new StringBuilder(), " must be set"));
      }
      return new DaggerMissionLikeListActivityComponent(this);
    }

    /**
     * Null is rejected at once, so build only fails for a setter that was never called.
     */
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
