/*
 * Wires the view-model factory into a TrekLpFragment. The Builder requires an ApplicationComponent
 * before build. The component keeps no fields: each inject call gets a ViewModelFactory over the
 * shared TrekLpViewModel_Factory and writes it straight into the fragment.
 */
package com.bratetra.alrovio.ui.treklp.di;

import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory_Factory;
import com.bratetra.alrovio.ui.treklp.TrekLpFragment;
import com.bratetra.alrovio.ui.treklp.TrekLpFragment_MembersInjector;
import com.bratetra.alrovio.ui.treklp.TrekLpViewModel;
import com.bratetra.alrovio.ui.treklp.TrekLpViewModel_Factory;

import java.util.Objects;

import qh.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerTrekLpComponent implements TrekLpComponent {
  private DaggerTrekLpComponent(ApplicationComponent applicationComponentParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  private ViewModelFactory<TrekLpViewModel> getViewModelFactoryOfTrekLpViewModel() {
    // This runs on every injection, so each fragment gets its own factory, while the view-model
    // provider underneath is the one shared instance.
    return ViewModelFactory_Factory.newInstance(TrekLpViewModel_Factory.create());
  }

  @Override
  public void inject(TrekLpFragment fragment) {
    injectTrekLpFragment(fragment);
  }

  private TrekLpFragment injectTrekLpFragment(TrekLpFragment instance) {
    // Uses the injector's static setter rather than a MembersInjector instance, so no provider of
    // factories is involved.
    TrekLpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfTrekLpViewModel());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws a NullPointerException here at once.
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public TrekLpComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTrekLpComponent(applicationComponent);
    }
  }
}
