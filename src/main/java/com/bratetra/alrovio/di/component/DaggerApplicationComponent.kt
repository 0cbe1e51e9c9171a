/*
 * Assembles the application's dependency graph in the manner of a Dagger component. Builder
 * collects the four modules, build() fills in defaults and creates ApplicationComponentImpl, whose
 * init wires each provider field as a DoubleCheck-wrapped Provider. Accessors and inject methods
 * then pull from those providers and cast the star-typed results to the types ApplicationComponent
 * declares. Because DoubleCheck caches the first result, each provider-backed binding yields one
 * instance per component, while the sign-up presenters, their use cases, the log outputs and
 * LogRegistry are built fresh on every call.
 */
package com.bratetra.alrovio.di.component

import analytics.LogRegistry
import android.app.Application
import answerfeedback.AnswerFeedbackUseCase
import api.ApiService
import api.LogService
import app.auth.AuthInterceptor
import background.BackgroundThread
import app.billing.ReceiptRepository
import billing.BillingManager
import com.google.gson.Gson
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.preference.CoinProductPref
import com.bratetra.alrovio.data.preference.MasterDataPref
import app.core3.MultiFactory
import app.coroutines.AppCoroutineDispatchers
import cylavan.CylaVanNotifier
import app.questions.QuestionRepository2
import app.flags.CountryIconCache
import app.fragment.args.FragmentArgsFactory
import output.EventLogOutput
import output.FunnelLogOutput
import modules.ApplicationFactory
import app.di.ApplicationModule
import modules.ApplicationProviderFactory
import modules.CachePolicyFactory
import app.di.DataModule
import app.di.DomainModule
import modules.JsonFactory
import app.di.NetworkProvider
import app.di.PresentationModule
import modules.QuestionCacheFactory
import modules.RepositoryFactory
import modules.ServiceFactory
import app.di.ServiceProvider
import okhttp3.OkHttpClient
import settings.ClientConfig
import app.media2.DispatchHolder
import com.bratetra.alrovio.data.repository.SymeRoRepository
import com.bratetra.alrovio.util.share.ShareTo
import app.signup.NativeLanguageSelectFragment
import app.signup.NativeLanguageMapper
import app.signup.SignUpCoordinator
import app.events2.CallbackDispatcher
import app.signup.LanguageUseCase
import repository.LanguageRepository
import app.signup.IxbeVoPresenter
import app.signup.IxbeVoSelectFragment
import app.template.TemplateSelectFragment
import app.ui.dialog.NotHelpfulDetailOptionsDialog
import app.action.UserRepository
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The private constructor keeps this class from being created outside itself, so it only holds
 * builder() and the nested Builder and ApplicationComponentImpl.
 */
class DaggerApplicationComponent private constructor() {

    companion object {

        /**
         * JvmStatic lets Java callers write DaggerApplicationComponent.builder() without going
         * through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder internal constructor() {
        /**
         * A null field means the module was not supplied; each setter overwrites the field, so
         * calling a setter twice keeps the last module passed.
         */
        private var applicationModule: ApplicationModule? = null
        private var dataModule: DataModule? = null
        private var domainModule: DomainModule? = null
        private var presentationModule: PresentationModule? = null

        fun applicationModule(applicationModule: ApplicationModule): Builder {
            this.applicationModule = applicationModule
            return this
        }

        fun dataModule(dataModule: DataModule): Builder {
            this.dataModule = dataModule
            return this
        }

        fun domainModule(domainModule: DomainModule): Builder {
            this.domainModule = domainModule
            return this
        }

        fun presentationModule(presentationModule: PresentationModule): Builder {
            this.presentationModule = presentationModule
            return this
        }

        /**
         * Only applicationModule is required. For example, builder().applicationModule(m).build()
         * yields a component with fresh DataModule, DomainModule and PresentationModule instances
         * from their no-argument constructors. Defaults are stored back into the fields, so a
         * second build() on the same Builder reuses those module instances but still returns a
         * separate component with its own cached singletons.
         */
        fun build(): ApplicationComponent {
            // Dagger's checkBuilderRequirement: a missing module stops the build with this message.
            checkNotNull(applicationModule) { ApplicationModule::class.java.canonicalName + " must be set" }
            if (dataModule == null) {
                this.dataModule = DataModule()
            }
            if (domainModule == null) {
                this.domainModule = DomainModule()
            }
            if (presentationModule == null) {
                this.presentationModule = PresentationModule()
            }
            // None of these !! can throw, because each field was either checked or defaulted just
            // above.
            return ApplicationComponentImpl(applicationModule!!, dataModule!!, domainModule!!, presentationModule!!)
        }
    }

    class ApplicationComponentImpl(
        private val applicationModule: ApplicationModule,
        private val dataModule: DataModule,
        private val domainModule: DomainModule,
        private val presentationModule: PresentationModule
    ) : ApplicationComponent {
        private val applicationComponentImpl = this
        /**
         * Providers are held star-projected, so every accessor below casts get() to its concrete
         * type; a binding of the wrong type would only surface as a ClassCastException when that
         * accessor is called.
         */
        private lateinit var authInterceptorProvider: Provider<*>
        private lateinit var provideAnswerFeedbackCaseProvider: Provider<*>
        private lateinit var provideAnswerFeedbackRepositoryProvider: Provider<*>
        private lateinit var provideApplicationContextProvider: Provider<*>
        private lateinit var provideApplicationProvider: Provider<*>
        private lateinit var provideBillingClientLifecycleProvider: Provider<*>
        private lateinit var provideBillingRepositoryProvider: Provider<*>
        private lateinit var provideCountryIconRepositoryProvider: Provider<*>
        private lateinit var provideDatabaseProvider: Provider<*>
        private lateinit var provideDispatchersProvider: Provider<*>
        private lateinit var provideCylaVanSchedulerProvider: Provider<*>
        private lateinit var provideFeedCountryQuestionCacheProvider: Provider<*>
        private lateinit var provideFeedLanguageQuestionCacheProvider: Provider<*>
        private lateinit var provideGsonProvider: Provider<*>
        private lateinit var provideLogApiClientProvider: Provider<*>
        private lateinit var provideNewApiClientProvider: Provider<*>
        private lateinit var provideOkHttp3Provider: Provider<*>
        private lateinit var provideProfileCachePolicyProvider: Provider<*>
        private lateinit var provideProfileFactoryProvider: Provider<*>
        private lateinit var provideSymeRoRepositoryProvider: Provider<*>
        private lateinit var provideQuestionsRepositoryProvider: Provider<*>
        private lateinit var provideRetrofit2Provider: Provider<*>
        private lateinit var provideShareToProvider: Provider<*>
        private lateinit var provideUserRepositoryProvider: Provider<*>

        /**
         * Running initialize during construction assigns every lateinit provider before build()
         * hands the component out, so no accessor can see an unassigned field.
         */
        init {
            initialize(applicationModule, dataModule, domainModule, presentationModule)
        }

        // The trailing number selects which binding a shared factory class provides.
        private fun initialize(applicationModule: ApplicationModule, dataModule: DataModule, domainModule: DomainModule, presentationModule: PresentationModule) {
            // Order matters: a factory receives provider fields themselves, so each must be
            // assigned before a line that passes it on, or reading the lateinit field throws
            // UninitializedPropertyAccessException. For example, provideRetrofit2Provider needs
            // the OkHttp, Gson and application context providers, all assigned above it.
            provideApplicationContextProvider = DoubleCheck.provider(ApplicationFactory(applicationModule, 0))
            // DoubleCheck.provider does not call get here; the wrapped factory runs on the first
            // get and its result is reused for the component's life.
            authInterceptorProvider = DoubleCheck.provider(DispatchHolder(provideApplicationContextProvider, 5) as Provider<Any>)
            // The authInterceptorProvider passed in is the cached one, so the OkHttp client and
            // getAuthInterceptor share a single interceptor instance.
            provideOkHttp3Provider = DoubleCheck.provider(MultiFactory(dataModule, authInterceptorProvider, 10) as Provider<Any>)
            provideGsonProvider = DoubleCheck.provider(JsonFactory(dataModule, 1))
            provideRetrofit2Provider = DoubleCheck.provider(NetworkProvider(dataModule, provideOkHttp3Provider, provideGsonProvider, provideApplicationContextProvider, 1))
            // This single cached api client is passed to the questions, country icon, profile,
            // user and billing repository providers, so they all share it.
            provideNewApiClientProvider = DoubleCheck.provider(BackgroundThread(dataModule, provideRetrofit2Provider, 12))
            provideAnswerFeedbackRepositoryProvider = DoubleCheck.provider(JsonFactory(dataModule, 0))
            provideAnswerFeedbackCaseProvider = DoubleCheck.provider(BackgroundThread(domainModule, provideAnswerFeedbackRepositoryProvider, 13))
            // The log client is built from the same cached OkHttp client and Gson as the Retrofit
            // path, so they share their interceptor and serializer.
            provideLogApiClientProvider = DoubleCheck.provider(ServiceProvider(dataModule, provideOkHttp3Provider, provideGsonProvider, 1))
            provideApplicationProvider = DoubleCheck.provider(ApplicationProviderFactory(applicationModule, 0))
            provideFeedLanguageQuestionCacheProvider = DoubleCheck.provider(QuestionCacheFactory(dataModule, 0))
            provideFeedCountryQuestionCacheProvider = DoubleCheck.provider(CachePolicyFactory(dataModule, 0))
            provideQuestionsRepositoryProvider = DoubleCheck.provider(NetworkProvider(dataModule, provideNewApiClientProvider, provideFeedLanguageQuestionCacheProvider, provideFeedCountryQuestionCacheProvider, 0))
            provideCylaVanSchedulerProvider = DoubleCheck.provider(ApplicationProviderFactory(applicationModule, 1))
            provideCountryIconRepositoryProvider = DoubleCheck.provider(ServiceProvider(dataModule, provideApplicationContextProvider, provideNewApiClientProvider, 0))
            provideSymeRoRepositoryProvider = DoubleCheck.provider(QuestionCacheFactory(dataModule, 1))
            provideProfileCachePolicyProvider = DoubleCheck.provider(CachePolicyFactory(dataModule, 1))
            provideProfileFactoryProvider = DoubleCheck.provider(ServiceProvider(dataModule, provideProfileCachePolicyProvider, provideNewApiClientProvider, 2))
            // Takes applicationModule, not dataModule, along with the cached application context.
            provideDatabaseProvider = DoubleCheck.provider(MultiFactory(applicationModule, provideApplicationContextProvider, 9) as Provider<Any>)
            provideDispatchersProvider = DoubleCheck.provider(ApplicationFactory(applicationModule, 1))
            provideUserRepositoryProvider = DoubleCheck.provider(RepositoryFactory(applicationModule, provideDispatchersProvider, provideNewApiClientProvider, 1))
            provideShareToProvider = DoubleCheck.provider(ServiceFactory(applicationModule, 1))
            provideBillingClientLifecycleProvider = DoubleCheck.provider(ServiceFactory(applicationModule, 0))
            // Needs provideBillingClientLifecycleProvider, assigned on the line before, and the
            // shared api client.
            provideBillingRepositoryProvider = DoubleCheck.provider(RepositoryFactory(applicationModule, provideBillingClientLifecycleProvider, provideNewApiClientProvider, 0))
        }

        /**
         * Each call creates a new presenter chain, so injecting the same fragment twice replaces
         * its presenter with a fresh instance.
         */
        private fun injectNativeLanguageSelectFragment(signUpNativeLanguageFragment: NativeLanguageSelectFragment): NativeLanguageSelectFragment {
            signUpNativeLanguageFragment.presenter = signUpNativeLanguageSelectPresenter()
            return signUpNativeLanguageFragment
        }

        /**
         * Like the native language path, this sets a freshly built IxbeVoPresenter on every
         * injection.
         */
        private fun injectIxbeVoSelectFragment(ixbeVoSelectFragment: IxbeVoSelectFragment): IxbeVoSelectFragment {
            ixbeVoSelectFragment.presenter = signUpIxbeVoSelectPresenter()
            return ixbeVoSelectFragment
        }

        private fun injectTemplateSelectFragment(templateSelectFragment: TemplateSelectFragment): TemplateSelectFragment {
            MasterDataPref.getMaserData()
            return templateSelectFragment
        }

        /**
         * These accessors return the cached instance from their provider, so repeated calls give
         * the same object.
         */
        override fun getAnswerFeedbackUseCase(): AnswerFeedbackUseCase = provideAnswerFeedbackCaseProvider.get() as AnswerFeedbackUseCase

        override fun getAuthInterceptor(): AuthInterceptor = authInterceptorProvider.get() as AuthInterceptor

        override fun getGson(): Gson = provideGsonProvider.get() as Gson

        override fun getNewApiClient(): ApiService = provideNewApiClientProvider.get() as ApiService

        /** Built per call for the stored session's token, as UserModel.getApiClient does. */
        override fun getApiClient(): com.bratetra.alrovio.data.api.ApiClient = com.bratetra.alrovio.domain.model.UserModel.getApiClient()

        /**
         * A new LogRegistry is built per call, but its Gson and the LogService behind both outputs
         * come from cached providers, so every registry shares them.
         */
        override fun getPureeConfigurator(): LogRegistry = LogRegistry(provideGsonProvider.get() as Gson, outAlroVioFunnelLogs(), outAlroVioEventLogs())

        override fun inject(appController: AppController) {
        }

        /**
         * Each output gets its own new wrapper around the one cached LogService.
         */
        fun outAlroVioEventLogs(): EventLogOutput = EventLogOutput(provideLogApiClientProvider.get() as LogService)

        fun outAlroVioFunnelLogs(): FunnelLogOutput = FunnelLogOutput(provideLogApiClientProvider.get() as LogService)

        override fun provideApplication(): Application = provideApplicationProvider.get() as Application

        override fun provideBillingClientLifecycle(): BillingManager = provideBillingClientLifecycleProvider.get() as BillingManager

        override fun provideBillingRepository(): ReceiptRepository = provideBillingRepositoryProvider.get() as ReceiptRepository

        override fun provideCountryIconRepository(): CountryIconCache = provideCountryIconRepositoryProvider.get() as CountryIconCache

        override fun provideDatabase(): AlroVioDatabase = provideDatabaseProvider.get() as AlroVioDatabase

        override fun provideDispatchers(): AppCoroutineDispatchers = provideDispatchersProvider.get() as AppCoroutineDispatchers

        override fun provideCylaVanScheduler(): CylaVanNotifier = provideCylaVanSchedulerProvider.get() as CylaVanNotifier

        /**
         * The !! throws NullPointerException when the preference returns null, so coin products
         * must be stored before this is called.
         */
        override fun provideLivestreamingCoinProducts(): List<CoinProductResponseEntity.CoinProductEntity.CoinProduct> = CoinProductPref.getCoinProducts()!!

        /**
         * Same rule as above: master data must already be stored, or this throws.
         */
        override fun provideMasterData(): MasterDataEntity = MasterDataPref.getMaserData()!!

        override fun provideOkHttpClient(): OkHttpClient = provideOkHttp3Provider.get() as OkHttpClient

        override fun provideProfileFactory(): ClientConfig = provideProfileFactoryProvider.get() as ClientConfig

        override fun provideSymeRoRepository(): SymeRoRepository = provideSymeRoRepositoryProvider.get() as SymeRoRepository

        override fun provideQuestionsRepository(): QuestionRepository2 = provideQuestionsRepositoryProvider.get() as QuestionRepository2

        override fun provideShareTo(): ShareTo = provideShareToProvider.get() as ShareTo

        override fun provideUserRepository(): UserRepository = provideUserRepositoryProvider.get() as UserRepository

        /**
         * Not cached: each call builds a new coordinator over a new use case.
         */
        fun signUpNativeLanguageSelectPresenter(): SignUpCoordinator = SignUpCoordinator(signUpNativeLanguageSelectUseCase())

        // The merged class's stateless kind 24 (no delegate); its apply hands the stored native languages on.
        fun signUpNativeLanguageSelectUseCase(): NativeLanguageMapper = CallbackDispatcher(null, 24)

        /**
         * Each call builds a new IxbeVoPresenter over a new LanguageRepository, so presenters do
         * not share repository state.
         */
        fun signUpIxbeVoSelectPresenter(): IxbeVoPresenter = IxbeVoPresenter(signUpIxbeVoSelectUseCase())

        /**
         * The LanguageRepository constructor takes no dependencies, so it is created here directly
         * instead of through a provider.
         */
        fun signUpIxbeVoSelectUseCase(): LanguageUseCase = LanguageRepository()

        /**
         * Delegates to the private inject helper, which sets the presenter and returns the same
         * fragment.
         */
        override fun inject(signUpNativeLanguageFragment: NativeLanguageSelectFragment) {
            injectNativeLanguageSelectFragment(signUpNativeLanguageFragment)
        }

        override fun inject(ixbeVoSelectFragment: IxbeVoSelectFragment) {
            injectIxbeVoSelectFragment(ixbeVoSelectFragment)
        }

        override fun inject(templateSelectFragment: TemplateSelectFragment) {
            injectTemplateSelectFragment(templateSelectFragment)
        }

        override fun inject(dialog: NotHelpfulDetailOptionsDialog) {
            // Reads master data at injection time through provideMasterData, so the dialog gets
            // whatever the preference holds then and throws if it holds nothing.
            dialog.masterData = provideMasterData()
        }
    }
}
