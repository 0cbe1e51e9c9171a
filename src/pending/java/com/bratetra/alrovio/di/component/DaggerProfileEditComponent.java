/*
 * Assembles the profile-edit dependency graph and hands it out through seven inject overloads. A
 * Builder holds three modules and fills any unset one with a default in build(). The private
 * constructor then runs initialize, which turns each module's generated factories into providers
 * in dependency order: repository, then use cases, then the subscription and validator, then
 * presenters, then one members injector per view. Each inject call only forwards its argument to
 * the matching injector, which asks its presenter provider for a value at injection time. The
 * component keeps nothing but these providers and injectors, which initialize assigns once and
 * nothing later reassigns.
 */
package com.bratetra.alrovio.di.component;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

import com.bratetra.alrovio.di.module.data.ApiClientModule;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditNativeLanguageUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory;
import com.bratetra.alrovio.di.module.domain.profileEdit.ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideCompositeSubscriptionFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditHeaderPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditInterestedCountryPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditNativeLanguagePresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditSelfIntroductionPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditIxbeVoPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideProfileEditYourCountryPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.profileEdit.ProfileEditPresentationModule_ProvideValidatorImplFactory;
import com.bratetra.alrovio.di.module.repository.profileEdit.ProfileEditRepositoryModule;
import com.bratetra.alrovio.di.module.repository.profileEdit.ProfileEditRepositoryModule_ProvideProfileEditRepositoryFactory;
import com.bratetra.alrovio.domain.repository.ProfileEditRepository;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditInterestedCountryUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditIxbeVoUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditUseCase;
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditYourCountryUseCase;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditHeaderPresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditInterestedCountryPresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditNativeLanguagePresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditPresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditSelfIntroductionPresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditIxbeVoPresenter;
import com.bratetra.alrovio.presentation.presenter.profileEdit.ProfileEditYourCountryPresenter;
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2;
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditHeaderFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditHeaderFragment_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditInterestedCountryFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditInterestedCountryFragment_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditNativeLanguageFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditNativeLanguageFragment_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditSelfIntroduceFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditSelfIntroduceFragment_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditIxbeVoFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditIxbeVoFragment_MembersInjector;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditYourCountryFragment;
import com.bratetra.alrovio.presentation.view.fragment.profileEdit.ProfileEditYourCountryFragment_MembersInjector;
import com.bratetra.alrovio.util.ValidatorImpl;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Builds the profile-edit object graph, with one screen activity and six section fragments, each
 * fed by its own presenter and use case over a shared repository provider.
 */
public final class DaggerProfileEditComponent implements ProfileEditComponent {
    /**
     * Created from the repository module alone; all seven use case providers below take this one
     * provider, so it is the root of every chain in the graph.
     */
    private Provider<ProfileEditRepository> provideProfileEditRepositoryProvider;
    /**
     * Read only by the main presenter factory; none of the six section presenters draws on this
     * use case.
     */
    private Provider<ProfileEditUseCase> provideProfileEditUseCaseProvider;
    /**
     * Read by every presenter provider, main and sections alike, so a change to how subscriptions
     * are produced reaches all seven presenters at once.
     */
    private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;
    /**
     * Read only by the main presenter and the header presenter; the other five section presenters
     * never receive a validator.
     */
    private Provider<ValidatorImpl> provideValidatorImplProvider;
    /**
     * Combines the main use case, the subscription and the validator; ProfileEditActivity2 is its
     * only consumer, through the injector on the next line.
     */
    private Provider<ProfileEditPresenter> provideProfileEditPresenterProvider;
    /**
     * Used only by inject(ProfileEditActivity2); it holds the presenter provider, not a presenter,
     * so nothing is built until an activity is injected.
     */
    private MembersInjector<ProfileEditActivity2> profileEditActivity2MembersInjector;
    private Provider<ProfileEditHeaderUseCase> provideProfileEditHeaderUseCaseProvider;
    private Provider<ProfileEditHeaderPresenter> provideProfileEditHeaderPresenterProvider;
    private MembersInjector<ProfileEditHeaderFragment> profileEditHeaderFragmentMembersInjector;
    /**
     * Each remaining section keeps the same three fields in order: a use case provider, a
     * presenter provider and a members injector for its fragment, with names used as they stand.
     */
    private Provider<ProfileEditNativeLanguageUseCase>
            provideProfileEditNativeLanguageUseCaseProvider;
    private Provider<ProfileEditNativeLanguagePresenter>
            provideProfileEditNativeLanguagePresenterProvider;
    private MembersInjector<ProfileEditNativeLanguageFragment>
            profileEditNativeLanguageFragmentMembersInjector;
    private Provider<ProfileEditIxbeVoUseCase> provideProfileEditIxbeVoUseCaseProvider;
    private Provider<ProfileEditIxbeVoPresenter>
            provideProfileEditIxbeVoPresenterProvider;
    private MembersInjector<ProfileEditIxbeVoFragment>
            profileEditIxbeVoFragmentMembersInjector;
    private Provider<ProfileEditYourCountryUseCase> provideProfileEditYourCountryUseCaseProvider;
    private Provider<ProfileEditYourCountryPresenter>
            provideProfileEditYourCountryPresenterProvider;
    private MembersInjector<ProfileEditYourCountryFragment>
            profileEditYourCountryFragmentMembersInjector;
    private Provider<ProfileEditInterestedCountryUseCase>
            provideProfileEditInterestedCountryUseCaseProvider;
    private Provider<ProfileEditInterestedCountryPresenter>
            provideProfileEditInterestedCountryPresenterProvider;
    private MembersInjector<ProfileEditInterestedCountryFragment>
            profileEditInterestedCountryFragmentMembersInjector;
    private Provider<ProfileEditSelfIntroductionUseCase>
            provideProfileEditSelfIntroductionUseCaseProvider;
    private Provider<ProfileEditSelfIntroductionPresenter>
            provideProfileEditSelfIntroductionPresenterProvider;
    private MembersInjector<ProfileEditSelfIntroduceFragment>
            profileEditSelfIntroduceFragmentMembersInjector;

    /**
     * Private, so the Builder is the only way in; build() has already replaced every null module
     * with a default before this runs, and initialize relies on that because it passes those
     * fields straight to the factories.
     */
    private DaggerProfileEditComponent(Builder builder) {
        // Only checked when the JVM runs with assertions enabled; build() passes its own builder,
        // so the condition holds either way.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a builder with all three module fields null; nothing is defaulted until build() is
     * called, so the setters may run in any order before that.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This works with no arguments because all three modules get default instances in build().
     */
    public static ProfileEditComponent create() {
        // Each call returns a new component with its own freshly made default modules; two
        // components created this way share no module instance.
        return builder().build();
    }

    /**
     * None of these providers is wrapped in DoubleCheck, so every get() and every injection builds
     * new objects. Two fragments injected from the same component do not share a presenter, a use
     * case, a repository, a subscription or a validator.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The repository provider comes first because every use case below takes it. Each field
        // must be assigned before a later factory reads it, or that factory receives null.
        this.provideProfileEditRepositoryProvider =
                ProfileEditRepositoryModule_ProvideProfileEditRepositoryFactory.create(
                        builder.profileEditRepositoryModule);

        // Each get() on this provider asks the repository provider again, so a main use case never
        // shares its repository with a section use case.
        this.provideProfileEditUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        // The subscription and validator providers are set up before any presenter because the
        // presenter factories take them as arguments. Each presenter built later gets its own
        // CompositeSubscription.
        this.provideCompositeSubscriptionProvider =
                ProfileEditPresentationModule_ProvideCompositeSubscriptionFactory.create(
                        builder.profileEditPresentationModule);

        // Its factory receives only the presentation module, so a validator depends on nothing
        // else in this graph.
        this.provideValidatorImplProvider =
                ProfileEditPresentationModule_ProvideValidatorImplFactory.create(
                        builder.profileEditPresentationModule);

        // The main presenter takes its arguments as use case, subscription, validator. The header
        // presenter below takes use case, validator, subscription, so the order differs between
        // the two factories.
        this.provideProfileEditPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditPresenterFactory.create(
                        builder.profileEditPresentationModule,
                        provideProfileEditUseCaseProvider,
                        provideCompositeSubscriptionProvider,
                        provideValidatorImplProvider);

        // Because it holds the provider rather than a presenter, each injectMembers call obtains a
        // new ProfileEditPresenter, and injecting the same activity twice replaces its presenter
        // with a different one.
        this.profileEditActivity2MembersInjector =
                ProfileEditActivity2_MembersInjector.create(provideProfileEditPresenterProvider);

        // Takes the same repository provider as the main use case, yet each header use case
        // obtains its own repository instance from it.
        this.provideProfileEditHeaderUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditHeaderUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        // The header presenter is the only section presenter that also takes the validator; the
        // other sections get just a use case and a subscription.
        this.provideProfileEditHeaderPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditHeaderPresenterFactory.create(
                        builder.profileEditPresentationModule,
                        provideProfileEditHeaderUseCaseProvider,
                        provideValidatorImplProvider,
                        provideCompositeSubscriptionProvider);

        // Injects from the header presenter provider only, so a header fragment never receives the
        // main presenter even though both come from one component.
        this.profileEditHeaderFragmentMembersInjector =
                ProfileEditHeaderFragment_MembersInjector.create(
                        provideProfileEditHeaderPresenterProvider);

        // The remaining sections all follow the same three steps: a use case from the repository,
        // then a presenter from that use case and a subscription, then an injector for the
        // matching fragment.
        this.provideProfileEditNativeLanguageUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditNativeLanguageUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        this.provideProfileEditNativeLanguagePresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditNativeLanguagePresenterFactory
                        .create(
                                builder.profileEditPresentationModule,
                                provideProfileEditNativeLanguageUseCaseProvider,
                                provideCompositeSubscriptionProvider);

        this.profileEditNativeLanguageFragmentMembersInjector =
                ProfileEditNativeLanguageFragment_MembersInjector.create(
                        provideProfileEditNativeLanguagePresenterProvider);

        // Like every section use case, this one is built only from the use case module and the
        // shared repository provider; no section reads another section's use case.
        this.provideProfileEditIxbeVoUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditIxbeVoUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        this.provideProfileEditIxbeVoPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditIxbeVoPresenterFactory
                        .create(
                                builder.profileEditPresentationModule,
                                provideProfileEditIxbeVoUseCaseProvider,
                                provideCompositeSubscriptionProvider);

        this.profileEditIxbeVoFragmentMembersInjector =
                ProfileEditIxbeVoFragment_MembersInjector.create(
                        provideProfileEditIxbeVoPresenterProvider);

        // The two country sections are separate chains with separate factories, so a YourCountry
        // presenter and an InterestedCountry presenter never share a use case or a subscription.
        this.provideProfileEditYourCountryUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditYourCountryUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        this.provideProfileEditYourCountryPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditYourCountryPresenterFactory.create(
                        builder.profileEditPresentationModule,
                        provideProfileEditYourCountryUseCaseProvider,
                        provideCompositeSubscriptionProvider);

        this.profileEditYourCountryFragmentMembersInjector =
                ProfileEditYourCountryFragment_MembersInjector.create(
                        provideProfileEditYourCountryPresenterProvider);

        this.provideProfileEditInterestedCountryUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditInterestedCountryUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        this.provideProfileEditInterestedCountryPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditInterestedCountryPresenterFactory
                        .create(
                                builder.profileEditPresentationModule,
                                provideProfileEditInterestedCountryUseCaseProvider,
                                provideCompositeSubscriptionProvider);

        // Sixth of the seven injectors; each inject overload below pairs with exactly one of them.
        this.profileEditInterestedCountryFragmentMembersInjector =
                ProfileEditInterestedCountryFragment_MembersInjector.create(
                        provideProfileEditInterestedCountryPresenterProvider);

        // The use case and presenter are named SelfIntroduction, but they are injected into
        // ProfileEditSelfIntroduceFragment; the names do not match and are used as they stand.
        this.provideProfileEditSelfIntroductionUseCaseProvider =
                ProfileEditUseCaseModule_ProvideProfileEditSelfIntroductionUseCaseFactory.create(
                        builder.profileEditUseCaseModule, provideProfileEditRepositoryProvider);

        this.provideProfileEditSelfIntroductionPresenterProvider =
                ProfileEditPresentationModule_ProvideProfileEditSelfIntroductionPresenterFactory
                        .create(
                                builder.profileEditPresentationModule,
                                provideProfileEditSelfIntroductionUseCaseProvider,
                                provideCompositeSubscriptionProvider);

        // Last assignment in initialize; after it, all seven injector fields read by the inject
        // overloads are set.
        this.profileEditSelfIntroduceFragmentMembersInjector =
                ProfileEditSelfIntroduceFragment_MembersInjector.create(
                        provideProfileEditSelfIntroductionPresenterProvider);
    }

    /**
     * Each inject overload chooses its injector by the static type of its argument, so the
     * caller's declared type decides which fields get filled.
     */
    @Override
    public final void inject(ProfileEditActivity2 activity) {
        // Delegates entirely to the activity injector; this overload is the only path by which a
        // ProfileEditPresenter reaches a view.
        profileEditActivity2MembersInjector.injectMembers(activity);
    }

    @Override
    public final void inject(ProfileEditHeaderFragment fragment) {
        // A header fragment gets a presenter whose validator and subscription are new objects, not
        // the ones held by the activity's presenter, even when both are injected from this
        // component.
        profileEditHeaderFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileEditNativeLanguageFragment fragment) {
        profileEditNativeLanguageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileEditIxbeVoFragment fragment) {
        // Uses the IxbeVo chain, which is built from its own use case and a new subscription per
        // injection, like the other sections.
        profileEditIxbeVoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileEditYourCountryFragment fragment) {
        profileEditYourCountryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileEditInterestedCountryFragment fragment) {
        // Dispatches to the InterestedCountry injector only; a YourCountry fragment passed as this
        // type is not possible, since the two fragment classes are distinct.
        profileEditInterestedCountryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public final void inject(ProfileEditSelfIntroduceFragment fragment) {
        profileEditSelfIntroduceFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects up to three modules; a setter may be called more than once, and the last value
     * passed wins.
     */
    public static final class Builder {
        /**
         * Stays null until a setter or build() fills it; build() writes the default back into this
         * field, so calling build() twice on one builder reuses the same module instances in both
         * components.
         */
        private ProfileEditRepositoryModule profileEditRepositoryModule;

        /**
         * Passed to all seven use case factories in initialize.
         */
        private ProfileEditUseCaseModule profileEditUseCaseModule;

        /**
         * Passed to nine factories in initialize: the subscription, the validator and all seven
         * presenters.
         */
        private ProfileEditPresentationModule profileEditPresentationModule;

        private Builder() {}

        /**
         * A module left unset gets a fresh default instance, so build() never fails for a missing
         * module.
         */
        public final ProfileEditComponent build() {
            // Defaults are applied one module at a time, so setting one module leaves the others
            // to be defaulted independently.
            if (profileEditRepositoryModule == null) {
                this.profileEditRepositoryModule = new ProfileEditRepositoryModule();
            }
            if (profileEditUseCaseModule == null) {
                this.profileEditUseCaseModule = new ProfileEditUseCaseModule();
            }
            if (profileEditPresentationModule == null) {
                this.profileEditPresentationModule = new ProfileEditPresentationModule();
            }
            // Hands this builder to the constructor, which reads the three module fields during
            // initialize and keeps no reference to the builder afterwards.
            return new DaggerProfileEditComponent(this);
        }

        /**
         * Each setter rejects null straight away, so a null module fails at the call rather than
         * later in build(). Each setter returns this so calls can be chained.
         */
        public final Builder profileEditPresentationModule(
                ProfileEditPresentationModule profileEditPresentationModule) {
            // Replaces any earlier presentation module; the component built next uses this one for
            // the subscription, validator and every presenter.
            this.profileEditPresentationModule =
                    Preconditions.checkNotNull(profileEditPresentationModule);
            return this;
        }

        public final Builder profileEditUseCaseModule(
                ProfileEditUseCaseModule profileEditUseCaseModule) {
            // Replaces any earlier use case module; all seven use case factories in the next built
            // component read this value.
            this.profileEditUseCaseModule = Preconditions.checkNotNull(profileEditUseCaseModule);
            return this;
        }

        public final Builder profileEditRepositoryModule(
                ProfileEditRepositoryModule profileEditRepositoryModule) {
            // Replaces any earlier repository module; the single repository factory, and through
            // it every use case, reads this value.
            this.profileEditRepositoryModule =
                    Preconditions.checkNotNull(profileEditRepositoryModule);
            return this;
        }

        /**
         * This checks its argument for null and then ignores it; the module it receives takes no
         * part in the graph built here.
         */
        @Deprecated
        public final Builder apiClientModule(ApiClientModule apiClientModule) {
            Preconditions.checkNotNull(apiClientModule);
            // Returns the same builder unchanged, so chaining through this call leaves the three
            // stored modules as they were.
            return this;
        }
    }
}
