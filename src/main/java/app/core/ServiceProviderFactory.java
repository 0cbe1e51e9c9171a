/*
 * Resolves one dependency from an ApplicationComponent through the javax.inject.Provider get()
 * method, picked by the integer id fixed at construction, and asks the component again on each
 * call. Ids repeat getters. ApiService comes from 0, 2, 4, 10, 12, 15, 17 and 18, and
 * UserRepository from 1, 3, 7, 16 and 21. BillingRepository comes from 5, 8 and 19, and
 * Application from 11 and 20. Unlike AppProviderFactory and DataProviderFactory, the default
 * branch here returns the OkHttpClient, so an id outside 0 to 21 yields an OkHttpClient rather
 * than an ApiService.
 */
package app.core;

import android.app.Application;

import api.ApiService;

import app.action.UserRepository;

import billing.BillingRepository;

import com.bratetra.alrovio.di.component.ApplicationComponent;

import okhttp3.OkHttpClient;

import settings.ClientConfig;

import app.questions.QuestionRepository2;

import dagger.internal.Preconditions;

/**
 * Raw Provider: get() returns Object, and a caller that casts to the wrong type for its id fails
 * with a ClassCastException at that cast.
 */
public final class ServiceProviderFactory implements javax.inject.Provider {

    /**
     * Never null-checked here; a null component throws on the first get().
     */
    public final ApplicationComponent component;
    /**
     * Picks the branch in get(); being final, it keeps a factory instance returning the same kind
     * of object.
     */
    public final int providerId;

    public ServiceProviderFactory(ApplicationComponent component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                ApiService apiClient = this.component.getNewApiClient();
                // Every case passes the result to Preconditions.checkNotNullFromComponent before returning it. New ids should keep
                // that step.
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 1:
                UserRepository userRepo = this.component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 2:
                // Reuses the apiClient local from case 0; locals declared in one case are in scope
                // for the whole switch, so a second declaration would not compile.
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 3:
                userRepo = this.component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 4:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 5:
                BillingRepository billingRepo = this.component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 6:
                // The only id here that returns the QuestionRepository2 from
                // provideQuestionsRepository.
                QuestionRepository2 feedDataSource = this.component.provideQuestionsRepository();
                Preconditions.checkNotNullFromComponent(feedDataSource);
                return feedDataSource;

            case 7:
                userRepo = this.component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 8:
                billingRepo = this.component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 9:
                // provideProfileFactory yields a ClientConfig, and id 9 is the only route to it
                // here.
                ClientConfig profileFactory = this.component.provideProfileFactory();
                Preconditions.checkNotNullFromComponent(profileFactory);
                return profileFactory;

            case 10:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 11:
                Application app = this.component.provideApplication();
                Preconditions.checkNotNullFromComponent(app);
                return app;

            case 12:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 13:
                // Ids 13 and 14 both return the OkHttpClient, as does every id that reaches the
                // default branch.
                OkHttpClient okHttpClient = this.component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(okHttpClient);
                return okHttpClient;

            case 14:
                okHttpClient = this.component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(okHttpClient);
                return okHttpClient;

            case 15:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 16:
                userRepo = this.component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 17:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 18:
                apiClient = this.component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 19:
                billingRepo = this.component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 20:
                app = this.component.provideApplication();
                Preconditions.checkNotNullFromComponent(app);
                return app;

            case 21:
                userRepo = this.component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            // Reached by id 22, by any larger id and by every negative id.
            default:
                okHttpClient = this.component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(okHttpClient);
                return okHttpClient;
        }
    }
}
