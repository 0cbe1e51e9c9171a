package com.bratetra.alrovio.ui.missionlikedescription;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import e.a.b_2;

import h.a.a_2;

/**
 * Each field is set once in initialize, from the constructor, before any inject call can read it.
 */
public final class DaggerMissionLikeDescriptionActivityComponent implements MissionLikeDescriptionActivityComponent {
  public a_2<ApiClient> getNewApiClientProvider;

  public a_2<MissionLikeDescriptionViewModel> provideMissionLikeDescriptionViewModelProvider;

  public e.a_2<MissionLikeDescriptionActivity>
      missionLikeDescriptionActivityMembersInjector;

  public DaggerMissionLikeDescriptionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApplicationComponent is read into the anonymous class when it is created, so changing
    // the builder afterwards does not affect this component.
    this.getNewApiClientProvider =
        new b_2<ApiClient>() {
          public final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            ApiClient returnValue = applicationComponent.getNewApiClient();
            // A null from the application component fails here, at the first get, not in build.
            if (returnValue == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnValue;
          }
        };

    // Wrapped by e.a.a_2.a. The view model is built from the module passed to the builder and from
    // getNewApiClientProvider. That field must therefore be assigned first.
    this.provideMissionLikeDescriptionViewModelProvider =
        e.a.a_2.a(
            MissionLikeDescriptionModule_ProvideMissionLikeDescriptionViewModelFactory.create(
                builder.missionLikeDescriptionModule, getNewApiClientProvider));

    // This needs provideMissionLikeDescriptionViewModelProvider, so it has to come last.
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
     * Both parts are required. A missing one throws IllegalStateException that names its class,
     * and the module is checked first.
     */
    public MissionLikeDescriptionActivityComponent build() {
      if (missionLikeDescriptionModule == null) {
        throw new IllegalStateException(
            m.a_2.a(MissionLikeDescriptionModule.class, new StringBuilder(), " must be set"));
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            m.a_2.a(ApplicationComponent.class, new StringBuilder(), " must be set"));
      }
      return new DaggerMissionLikeDescriptionActivityComponent(this);
    }

    /**
     * Null is rejected at once, so build only fails for a setter that was never called.
     */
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
