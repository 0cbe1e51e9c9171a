/*
 * Wires MissionVoteDescriptionActivity's view model. Builder needs a MissionVoteDescriptionModule
 * and an ApplicationComponent, and build checks both before the constructor runs initialize. An
 * ApiService provider backed by the application component feeds the module's view model factory.
 * DoubleCheck wraps that factory, so one component instance yields one view model, which inject
 * assigns to every activity passed in.
 */
package com.bratetra.alrovio.ui.missionvotedescription;

import api.ApiService;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerMissionVoteDescriptionActivityComponent
    implements MissionVoteDescriptionActivityComponent {
  private Provider<ApiService> getNewApiClientProvider;

  private Provider<MissionVoteDescriptionViewModel>
      provideMissionVoteDescriptionViewModelProvider;

  private MembersInjector<MissionVoteDescriptionActivity>
      missionVoteDescriptionActivityMembersInjector;

  private DaggerMissionVoteDescriptionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getNewApiClientProvider =
        new Factory<ApiService>() {
          // Captured from the builder when the factory is created; later changes to the builder do
          // not reach this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ApiService get() {
            // Each call asks the application component again. Whether a new ApiService comes back
            // each time depends on that component.
            ApiService provided = applicationComponent.getNewApiClient();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Uses getNewApiClientProvider, so this assignment has to come after it. DoubleCheck stores
    // the first successful result. If the ApiService or the module returns null, the exception
    // propagates and nothing is cached, so the next request tries again.
    this.provideMissionVoteDescriptionViewModelProvider =
        DoubleCheck.provider(
            MissionVoteDescriptionModule_ProvideMissionVoteDescriptionViewModelFactory.create(
                builder.missionVoteDescriptionModule, getNewApiClientProvider));

    // Takes the cached provider rather than the raw factory, so injections share one view model.
    this.missionVoteDescriptionActivityMembersInjector =
        MissionVoteDescriptionActivity_MembersInjector.create(
            provideMissionVoteDescriptionViewModelProvider);
  }

  @Override
  public void inject(MissionVoteDescriptionActivity activity) {
    missionVoteDescriptionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MissionVoteDescriptionModule missionVoteDescriptionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing application component when both are unset.
     */
    public MissionVoteDescriptionActivityComponent build() {
      if (missionVoteDescriptionModule == null) {
        throw new IllegalStateException(
            MissionVoteDescriptionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMissionVoteDescriptionActivityComponent(this);
    }

    public Builder missionVoteDescriptionModule(
        MissionVoteDescriptionModule missionVoteDescriptionModule) {
      // Null fails at once with NullPointerException; only an input that was never set reaches the
      // IllegalStateException in build.
      if (missionVoteDescriptionModule == null) {
        throw new NullPointerException();
      }
      this.missionVoteDescriptionModule = missionVoteDescriptionModule;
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
