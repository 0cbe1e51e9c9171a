/*
 * Declares the application-wide dependency graph. Its inject methods fill the members of the app
 * controller and of several fragments and a dialog. Its getters hand out shared services such as
 * the API clients, database, Gson, billing and repositories. The workers get their ApiService
 * through getNewApiClient, and the extension properties at the end let Kotlin code use property
 * syntax for four of the getters.
 */
package com.bratetra.alrovio.di.component

import android.app.Application
import app.auth.AuthInterceptor
import answerfeedback.AnswerFeedbackUseCase
import app.flags.CountryIconCache
import app.action.UserRepository
import billing.BillingManager
import com.bratetra.alrovio.data.repository.SymeRoRepository
import app.template.TemplateSelectFragment
import app.ui.dialog.NotHelpfulDetailOptionsDialog
import app.signup.IxbeVoSelectFragment
import app.signup.NativeLanguageSelectFragment
import analytics.LogRegistry
import api.ApiService
import app.billing.ReceiptRepository
import com.google.gson.Gson
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.data.entity.CoinProductResponseEntity
import com.bratetra.alrovio.data.entity.MasterDataEntity
import app.coroutines.AppCoroutineDispatchers
import cylavan.CylaVanNotifier
import app.questions.QuestionRepository2
import okhttp3.OkHttpClient
import settings.ClientConfig
import com.bratetra.alrovio.util.share.ShareTo

interface ApplicationComponent {
    /**
     * Each inject overload fills the members of the object it is given, so it has to run before
     * that object uses them.
     */
    fun inject(appController: AppController)
    fun inject(fragment: NativeLanguageSelectFragment)
    fun inject(fragment: IxbeVoSelectFragment)
    fun inject(fragment: TemplateSelectFragment)
    fun inject(dialog: NotHelpfulDetailOptionsDialog)

    fun provideApplication(): Application
    fun getAuthInterceptor(): AuthInterceptor
    fun provideBillingClientLifecycle(): BillingManager
    fun provideBillingRepository(): ReceiptRepository
    fun provideCountryIconRepository(): CountryIconCache
    fun provideDatabase(): AlroVioDatabase
    fun provideDispatchers(): AppCoroutineDispatchers
    fun provideCylaVanScheduler(): CylaVanNotifier
    fun provideLivestreamingCoinProducts(): List<CoinProductResponseEntity.CoinProductEntity.CoinProduct>
    fun provideMasterData(): MasterDataEntity
    /**
     * Workers call this on every run, and RegisterTokenWorker calls it twice within one doWork.
     */
    fun getNewApiClient(): ApiService
    /** The older REST client (Retrofit 1) for the signed-in user's session; the workers of the older stack call it. */
    fun getApiClient(): com.bratetra.alrovio.data.api.ApiClient
    fun getAnswerFeedbackUseCase(): AnswerFeedbackUseCase
    fun getGson(): Gson
    fun provideOkHttpClient(): OkHttpClient
    fun provideProfileFactory(): ClientConfig
    fun getPureeConfigurator(): LogRegistry
    fun provideSymeRoRepository(): SymeRoRepository
    fun provideQuestionsRepository(): QuestionRepository2
    fun provideShareTo(): ShareTo
    fun provideUserRepository(): UserRepository
}

// Kotlin callers read these getters as properties too.
val ApplicationComponent.newApiClient: ApiService get() = getNewApiClient()
/**
 * These properties have no backing field, so each read calls the matching getter again, exactly as
 * a direct call would.
 */
val ApplicationComponent.gson: Gson get() = getGson()
val ApplicationComponent.authInterceptor: AuthInterceptor get() = getAuthInterceptor()
val ApplicationComponent.pureeConfigurator: LogRegistry get() = getPureeConfigurator()
