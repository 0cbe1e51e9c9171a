/*
 * Wires the problem-detail fragment with a presenter and a view-model factory, building every
 * collaborator by hand from four modules and an application-wide component. The Builder gathers
 * the modules, creates defaults for any left unset, insists on the application component, and
 * hands all of them to the private constructor. Construction stores the modules and sets up the
 * one long-lived provider, the view-model provider backed by the application's HTTP client. Each
 * inject call then builds a new repository, interactor and presenter chain and a new view-model
 * factory through the private getters, so only the modules and that provider are shared between
 * injections.
 */
package com.bratetra.alrovio.di.component;

import javax.inject.Provider;

import com.bratetra.alrovio.di.module.domain.problemDetail.ProblemDetailInteractorModule;
import com.bratetra.alrovio.di.module.domain.problemDetail.ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory;
import com.bratetra.alrovio.di.module.domain.problemDetail.ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory;
import com.bratetra.alrovio.di.module.presentation.problemDetail.ProblemDetailPresenterModule;
import com.bratetra.alrovio.di.module.presentation.problemDetail.ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory;
import com.bratetra.alrovio.di.module.presentation.problemDetail.ProblemDetailPresenterModule_ProvidesMentionHelperFactory;
import com.bratetra.alrovio.di.module.repository.problemDetail.ProblemDetailRepositoryModule;
import com.bratetra.alrovio.di.module.repository.problemDetail.ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;
import com.bratetra.alrovio.di.viewmodel.ViewModelFactory_Factory;
import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor;
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailDataSourceModule;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailFragment;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailFragment_MembersInjector;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenter;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailViewModel;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailViewModel_Factory;

import java.util.Objects;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class DaggerProblemDetailComponent implements ProblemDetailComponent {
    /**
     * Built once in initialize and reused by every view-model factory created later; it is fed the
     * application's HTTP client provider.
     */
    private Provider<ProblemDetailViewModel> problemDetailViewModelProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * The four module fields come from the Builder, which has already replaced any unset module
     * with a default, so none of them is null once construction finishes.
     */
    private final QuestionDetailDataSourceModule questionDetailDataSourceModule;

    private final ProblemDetailRepositoryModule problemDetailRepositoryModule;

    private final ProblemDetailInteractorModule problemDetailInteractorModule;

    private final ProblemDetailPresenterModule problemDetailPresenterModule;

    /**
     * Fields are assigned before initialize runs, though initialize reads only its parameters; the
     * getters that read the fields run later, from inject.
     */
    private DaggerProblemDetailComponent(ProblemDetailPresenterModule problemDetailPresenterModuleParam,
      ProblemDetailInteractorModule problemDetailInteractorModuleParam,
      ProblemDetailRepositoryModule problemDetailRepositoryModuleParam,
      QuestionDetailDataSourceModule questionDetailDataSourceModuleParam,
      ApplicationComponent applicationComponentParam) {
        this.questionDetailDataSourceModule = questionDetailDataSourceModuleParam;
        this.problemDetailRepositoryModule = problemDetailRepositoryModuleParam;
        this.problemDetailInteractorModule = problemDetailInteractorModuleParam;
        this.problemDetailPresenterModule = problemDetailPresenterModuleParam;
        initialize(problemDetailPresenterModuleParam, problemDetailInteractorModuleParam, problemDetailRepositoryModuleParam, questionDetailDataSourceModuleParam, applicationComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new interactor on every call: a fresh repository from getProblemDetailRepository
     * and a fresh CompositeSubscription from the interactor module go to the module's provider
     * method, and a null from it raises NullPointerException.
     */
    private ProblemDetailInteractor getProblemDetailInteractor() {
        return ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory.provideProblemDetailInteractorImpl(problemDetailInteractorModule, getProblemDetailRepository(), ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory.providesCompositeSubscription(problemDetailInteractorModule));
    }

    /**
     * Builds a new presenter per call around a new interactor and a new mention helper; since
     * getProblemDetailInteractor runs inside, each presenter also gets its own repository and
     * subscription container.
     */
    private ProblemDetailPresenter getProblemDetailPresenter() {
        return ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory.provideProblemDetailPresenterImpl(problemDetailPresenterModule, getProblemDetailInteractor(), ProblemDetailPresenterModule_ProvidesMentionHelperFactory.providesMentionHelper(problemDetailPresenterModule));
    }

    /**
     * Creates a throwaway provider for the audio data source factory, takes one value from it with
     * get, and passes that with the repository module to build a new repository; nothing is cached
     * between calls.
     */
    private ProblemDetailRepository getProblemDetailRepository() {
        return ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory.provideProblemDetailRepositoryImpl(problemDetailRepositoryModule, QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory.create(questionDetailDataSourceModule).get());
    }

    /**
     * Wraps the shared view-model provider in a new factory each time, so factories differ per
     * injection but all draw view models from the same provider.
     */
    private ViewModelFactory<ProblemDetailViewModel> getViewModelFactoryOfProblemDetailViewModel(
      ) {
        return ViewModelFactory_Factory.newInstance(problemDetailViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProblemDetailPresenterModule problemDetailPresenterModuleParam,
        final ProblemDetailInteractorModule problemDetailInteractorModuleParam,
        final ProblemDetailRepositoryModule problemDetailRepositoryModuleParam,
        final QuestionDetailDataSourceModule questionDetailDataSourceModuleParam,
        final ApplicationComponent applicationComponentParam) {
        // The parenthesised assignment stores the HTTP-client provider in its field and passes
        // that same object to the view-model factory in one step; the client is fetched from the
        // application component inside that provider's get, not here.
        this.problemDetailViewModelProvider = ProblemDetailViewModel_Factory.create((provideOkHttpClientProvider = new com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient(applicationComponentParam)));

    }

    /**
     * Fills the fragment's presenter and view-model factory with newly built objects and returns
     * the same fragment instance.
     */
    private ProblemDetailFragment injectProblemDetailFragment(
      ProblemDetailFragment problemDetailFragment) {
        ProblemDetailFragment_MembersInjector.injectPresenter(problemDetailFragment, getProblemDetailPresenter());
        ProblemDetailFragment_MembersInjector.injectViewModelFactory(problemDetailFragment, getViewModelFactoryOfProblemDetailViewModel());
        return problemDetailFragment;
    }

    @Override
    public void inject(ProblemDetailFragment problemDetailFragment) {
        injectProblemDetailFragment(problemDetailFragment);
    }

    /**
     * Collects optional modules and the required application component; a setter may be called
     * again to replace a value, but never with null.
     */
    public static final class Builder {
        private ProblemDetailInteractorModule problemDetailInteractorModule;

        private ProblemDetailPresenterModule problemDetailPresenterModule;

        private ProblemDetailRepositoryModule problemDetailRepositoryModule;

        private QuestionDetailDataSourceModule questionDetailDataSourceModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder problemDetailInteractorModule(
            ProblemDetailInteractorModule problemDetailInteractorModule) {
            // Null is rejected at once with NullPointerException, so leaving a module unset is the
            // only way to get its default.
            this.problemDetailInteractorModule = Objects.requireNonNull(problemDetailInteractorModule);
            return this;
        }

        public Builder problemDetailPresenterModule(
            ProblemDetailPresenterModule problemDetailPresenterModule) {
            this.problemDetailPresenterModule = Objects.requireNonNull(problemDetailPresenterModule);
            return this;
        }

        public Builder problemDetailRepositoryModule(
            ProblemDetailRepositoryModule problemDetailRepositoryModule) {
            this.problemDetailRepositoryModule = Objects.requireNonNull(problemDetailRepositoryModule);
            return this;
        }

        public Builder questionDetailDataSourceModule(
            QuestionDetailDataSourceModule questionDetailDataSourceModule) {
            this.questionDetailDataSourceModule = Objects.requireNonNull(questionDetailDataSourceModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent);
            return this;
        }

        public ProblemDetailComponent build() {
            // Defaults are written back into the builder's own fields, so a second build call
            // reuses these same module instances in the new component.
            if (problemDetailPresenterModule == null) {
                this.problemDetailPresenterModule = new ProblemDetailPresenterModule();
            }
            if (problemDetailInteractorModule == null) {
                this.problemDetailInteractorModule = new ProblemDetailInteractorModule();
            }
            if (problemDetailRepositoryModule == null) {
                this.problemDetailRepositoryModule = new ProblemDetailRepositoryModule();
            }
            if (questionDetailDataSourceModule == null) {
                this.questionDetailDataSourceModule = new QuestionDetailDataSourceModule();
            }
            // The application component has no default: if it was never set, the build stops here
            // with an exception instead of constructing a component.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerProblemDetailComponent(problemDetailPresenterModule, problemDetailInteractorModule, problemDetailRepositoryModule, questionDetailDataSourceModule, applicationComponent);
        }
    }

    /**
     * Adapts the application component's HTTP-client method to the Provider interface so the
     * view-model factory can pull a client on demand.
     */
    public static class com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient implements Provider<OkHttpClient> {
        private final ApplicationComponent applicationComponent;

        public com_bratetra_alrovio_di_component_ApplicationComponent_provideOkHttpClient(
          ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OkHttpClient get() {
            // Asks the application component on every call rather than caching; a null result
            // becomes a NullPointerException with this message.
            return Objects.requireNonNull(applicationComponent.provideOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
