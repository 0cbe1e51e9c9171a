/*
 * Wires IntroducePremiumFragment's dependencies from an ApplicationComponent. The builder must
 * receive a non-null application component before build(). initialize wraps the component's
 * provideSkuIdList and provideInAppBillingRepository in factories, and inject hands the fragment
 * to a members injector built from those factories. Each factory calls the application component
 * again on every get() and throws a NullPointerException if it returns null.
 */
package com.bratetra.alrovio.ui.introducepremium.di;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumFragment;
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumFragment_MembersInjector;
import com.bratetra.alrovio.ui.introducepremium.SkuIdList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIntroducePremiumFragmentComponent implements IntroducePremiumFragmentComponent {
  private Provider<SkuIdList> provideSkuIdListProvider;

  private Provider<InAppBillingRepository> provideInAppBillingRepositoryProvider;

  private MembersInjector<IntroducePremiumFragment> introducePremiumFragmentMembersInjector;

  private DaggerIntroducePremiumFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideSkuIdListProvider = new Factory<SkuIdList>() {
      // The component is captured when initialize runs, so later changes to the builder do not
      // reach this factory.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SkuIdList get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideSkuIdList(),  "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideInAppBillingRepositoryProvider = new Factory<InAppBillingRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public InAppBillingRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideInAppBillingRepository(),  "Cannot return null from a non-@Nullable component method");
      }
    };

    // This must come after both factory assignments, because the injector is created from the two
    // provider fields and would capture nulls otherwise.
    this.introducePremiumFragmentMembersInjector = IntroducePremiumFragment_MembersInjector.create(provideSkuIdListProvider, provideInAppBillingRepositoryProvider);
  }

  @Override
  public final void inject(IntroducePremiumFragment fragment) {
    introducePremiumFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public final IntroducePremiumFragmentComponent build() {
      // Checked here as well as in the setter, because the setter may never be called.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIntroducePremiumFragmentComponent(this);
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
