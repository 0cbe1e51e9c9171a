/*
 * Builds the object graph for the activity tab fragment. The Builder collects a module and an
 * application component, and build() checks that both are set. initialize() then wires the
 * presenter provider into the fragment's members injector, and inject() uses that injector to
 * assign the fragment's fields. The presenter provider is cached per component instance, so every
 * fragment injected through the same component shares one presenter.
 */
package com.bratetra.alrovio.ui.main.activitytab.di;

import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabContract;
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabFragment;
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabFragment_MembersInjector;
import com.bratetra.alrovio.ui.main.activitytab.domain.usecase.ActivityTabUseCase_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityTabFragmentComponent implements ActivityTabFragmentComponent {
  private Provider<ActivityTabContract.Presenter> provideActivityListContractPresenterProvider;
  private MembersInjector<ActivityTabFragment> activityTabFragmentMembersInjector;

  private DaggerActivityTabFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first presenter the factory makes. Each presenter would get a fresh
    // use case from ActivityTabUseCase_Factory, but because of the caching that happens only once
    // here.
    this.provideActivityListContractPresenterProvider = DoubleCheck.provider(
        ActivityTabModule_ProvideActivityListContractPresenterFactory.create(
            builder.activityTabModule, ActivityTabUseCase_Factory.create()));

    // This must come after the presenter provider is assigned, since create() captures that
    // field's current value; reversing the two steps would pass null.
    this.activityTabFragmentMembersInjector =
        ActivityTabFragment_MembersInjector.create(provideActivityListContractPresenterProvider);
  }

  /**
   * Each call draws from the cached presenter provider, so repeated injections reuse one
   * presenter.
   */
  @Override
  public final void inject(ActivityTabFragment activityTabFragment) {
    activityTabFragmentMembersInjector.injectMembers(activityTabFragment);
  }

  public static final class Builder {
    private ActivityTabModule activityTabModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(). Each missing input throws IllegalStateException
     * naming its class, and the module is checked first.
     */
    public final ActivityTabFragmentComponent build() {
      if (activityTabModule == null) {
        throw new IllegalStateException(ActivityTabModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityTabFragmentComponent(this);
    }

    /**
     * checkNotNull rejects null at set time, so build() only sees null when this setter was never
     * called.
     */
    public final Builder activityTabModule(ActivityTabModule activityTabModule) {
      this.activityTabModule = Preconditions.checkNotNull(activityTabModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
