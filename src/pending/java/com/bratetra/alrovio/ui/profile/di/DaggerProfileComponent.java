/*
 * Assembles the profile dependency graph and injects it into a ProfileFragment. The Builder must
 * receive both a ProfileModule and an ApplicationComponent before build(). The constructor then
 * wires three providers in order: an ApiClient taken from the application component, a cached
 * ProfilePresenter built by the module from that client, and a members injector that sets the
 * presenter on the fragment. inject() only delegates to that injector.
 */
package com.bratetra.alrovio.ui.profile.di;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.profile.ProfileFragment;
import com.bratetra.alrovio.ui.profile.ProfileFragment_MembersInjector;
import com.bratetra.alrovio.ui.profile.ProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<ApiClient> getApiClientProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() asks the application component again; no caching happens at this level.
    this.getApiClientProvider =
        new Factory<ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getApiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first presenter it builds, so every fragment injected through this
    // component instance shares it. The ApiClient provider above must already be assigned, because
    // its current value is captured here.
    this.provideProfilePresenterProvider = ScopedProvider.create(ProfileModule_ProvideProfilePresenterFactory.create(builder.profileModule, getApiClientProvider));

    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(provideProfilePresenterProvider);
  }

  @Override
  public final void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ProfileModule profileModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type, rather than letting a null
     * reach initialize.
     */
    public final ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public final Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
