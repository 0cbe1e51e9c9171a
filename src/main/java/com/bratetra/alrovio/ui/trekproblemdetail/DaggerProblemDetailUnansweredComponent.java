/*
 * Builds the objects a ProblemDetailUnansweredFragment needs and injects them into it. The Builder
 * must be given an ApplicationComponent first. The constructor then wires two providers in a
 * chain: a provider that asks that component for an OkHttpClient, and a view-model provider built
 * on top of it. Each inject call gets a ViewModelFactory over the view-model provider from
 * ViewModelFactory_Factory.newInstance and writes it into the fragment. No OkHttpClient is fetched
 * until the view-model provider's get runs.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import javax.inject.Provider;

import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory_Factory;

import java.util.Objects;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerProblemDetailUnansweredComponent implements ProblemDetailUnansweredComponent {
  /**
   * Set once in initialize and passed to every ViewModelFactory that inject hands out, so all of
   * them build view models through the same provider.
   */
  private Provider<ProblemDetailUnansweredViewModel> problemDetailUnansweredViewModelProvider;

  /**
   * Holds no client itself; each get call goes back to the ApplicationComponent.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private DaggerProblemDetailUnansweredComponent(ApplicationComponent applicationComponentParam) {

    // The constructor is private, so the only way in is Builder.build, which first checks that the
    // ApplicationComponent was set.
    initialize(applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private ViewModelFactory<ProblemDetailUnansweredViewModel> getViewModelFactoryOfProblemDetailUnansweredViewModel() {
    return ViewModelFactory_Factory.newInstance(problemDetailUnansweredViewModelProvider);
  }

  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.provideOkHttpClientProvider = new com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient(applicationComponentParam);
    // This must run after the client provider is assigned, because create captures it; in the
    // reverse order the view-model provider would hold null.
    this.problemDetailUnansweredViewModelProvider = ProblemDetailUnansweredViewModel_Factory.create(provideOkHttpClientProvider);
  }

  @Override
  public void inject(ProblemDetailUnansweredFragment fragment) {
    injectProblemDetailUnansweredFragment(fragment);
  }

  private ProblemDetailUnansweredFragment injectProblemDetailUnansweredFragment(
      ProblemDetailUnansweredFragment instance) {
    // The factory is built at inject time and is not kept by the component, so each inject call
    // passes a factory of its own.
    ProblemDetailUnansweredFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOfProblemDetailUnansweredViewModel());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument fails here with a NullPointerException, not later in build.
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public ProblemDetailUnansweredComponent build() {
      // If applicationComponent(...) was never called, this throws an IllegalStateException before
      // any wiring is done.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProblemDetailUnansweredComponent(applicationComponent);
    }
  }

  public static class com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient implements Provider<OkHttpClient> {
    private final ApplicationComponent applicationComponent;

    public com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      // If the component's method returns null, this throws a NullPointerException with this
      // message instead of passing null into the view model.
      return Objects.requireNonNull(applicationComponent.provideOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
