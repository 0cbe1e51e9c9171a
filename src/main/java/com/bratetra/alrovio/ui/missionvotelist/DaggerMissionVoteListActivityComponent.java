/*
 * Builds the mission vote list component from a MissionVoteListModule and an ApplicationComponent,
 * both of which Builder.build requires. One module instance serves both the repository factory and
 * the view model factory. Both are wrapped in DoubleCheck, so a component instance reuses one
 * repository and one view model once they have been built, and inject assigns that view model to
 * each activity.
 */
package com.bratetra.alrovio.ui.missionvotelist;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Component for the mission vote list screen. The chain is ApiService, then repository, then view
 * model, then activity.
 */
public final class DaggerMissionVoteListActivityComponent
    implements MissionVoteListActivityComponent {
  /**
   * Not cached: every get() asks the application component. Only the repository factory draws from
   * it.
   */
  private Provider<ApiService> getNewApiClientProvider;

  /**
   * Holds the DoubleCheck wrapper, so the view model provider receives the same repository each
   * time.
   */
  private Provider<MissionQuestionsRepository> provideMissionQuestionsRepositoryProvider;

  private Provider<MissionVoteListViewModel> provideMissionVoteListViewModelProvider;

  private MembersInjector<MissionVoteListActivity> missionVoteListActivityMembersInjector;

  private DaggerMissionVoteListActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The repository factory needs the ApiService
   * provider, and the view model factory needs the repository provider.
   */
  private void initialize(final Builder builder) {

    this.getNewApiClientProvider =
        new Factory<ApiService>() {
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

    // Once the repository has been built, getNewApiClient is not called again through this
    // component. If the module or the ApiService provider throws, nothing is stored and the next
    // request retries.
    this.provideMissionQuestionsRepositoryProvider =
        DoubleCheck.provider(
            MissionVoteListModule_ProvideMissionQuestionsRepositoryFactory.create(
                builder.missionVoteListModule, getNewApiClientProvider));

    // Gets the cached repository provider rather than the raw factory; passing the factory would
    // build a new repository whenever the view model factory ran.
    this.provideMissionVoteListViewModelProvider =
        DoubleCheck.provider(
            MissionVoteListModule_ProvideMissionVoteListViewModelFactory.create(
                builder.missionVoteListModule, provideMissionQuestionsRepositoryProvider));

    // Built last because it needs the finished view model provider.
    this.missionVoteListActivityMembersInjector =
        MissionVoteListActivity_MembersInjector.create(provideMissionVoteListViewModelProvider);
  }

  @Override
  public void inject(MissionVoteListActivity activity) {
    missionVoteListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MissionVoteListModule missionVoteListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are checked here because initialize reads them without further checks.
     */
    public MissionVoteListActivityComponent build() {
      if (missionVoteListModule == null) {
        throw new IllegalStateException(
            MissionVoteListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionVoteListActivityComponent(this);
    }

    /**
     * Rejects null at once; a module that was never set is caught later by build.
     */
    public Builder missionVoteListModule(MissionVoteListModule missionVoteListModule) {
      if (missionVoteListModule == null) {
        throw new NullPointerException();
      }
      this.missionVoteListModule = missionVoteListModule;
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
