/*
 * Returns one object from an ApplicationComponent through the javax.inject.Provider get() method,
 * picked by the id fixed when the factory is built, and asks the component afresh on every call.
 * Ids overlap by type. BillingRepository comes from 0, 3, 4, 12 and 14, and UserRepository from 5,
 * 7 and 10. ApiService comes from 6, 9, 13, 15 and 16, and from every id outside 0 to 16. Ids 1,
 * 2, 8 and 11 are the only ones returning the master data, the database, the CountryIconCache and
 * the Gson instance.
 */
package app.core;

import com.bratetra.alrovio.data.database.AlroVioDatabase;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import api.ApiService;

import app.action.UserRepository;
import app.flags.CountryIconCache;

import billing.BillingRepository;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

/**
 * Raw Provider, so get() yields Object and callers cast it to the type their id implies.
 */
public final class DataProviderFactory implements javax.inject.Provider {

    public final ApplicationComponent component;
    /**
     * Fixed branch selector for get(); it has no range check, so an unexpected value silently
     * falls to the default branch.
     */
    public final int providerId;

    public DataProviderFactory(ApplicationComponent component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                BillingRepository billingRepo = component.provideBillingRepository();
                // checkNotNullFromComponent throws a NullPointerException if the component returns
                // null, so a missing binding fails here rather than in the consumer.
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 1:
                // This is the only case not passed to Preconditions.checkNotNullFromComponent. The master data is returned as the
                // component gives it.
                return component.provideMasterData();

            case 2:
                AlroVioDatabase database = component.provideDatabase();
                Preconditions.checkNotNullFromComponent(database);
                return database;

            case 3:
                // Cases 3 and 4 repeat case 0 and reuse its billingRepo local, which is in scope
                // across the whole switch; redeclaring it would not compile.
                billingRepo = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 4:
                billingRepo = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 5:
                UserRepository userRepo = component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 6:
                ApiService apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 7:
                userRepo = component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 8:
                CountryIconCache countryIconRepo = component.provideCountryIconRepository();
                Preconditions.checkNotNullFromComponent(countryIconRepo);
                return countryIconRepo;

            case 9:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 10:
                userRepo = component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 11:
                Gson gson = component.getGson();
                Preconditions.checkNotNullFromComponent(gson);
                return gson;

            case 12:
                billingRepo = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 13:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 14:
                billingRepo = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 15:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 16:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            // Example: id 17 or -1 reaches this branch and returns an ApiService, the same as ids
            // 6 and 16.
            default:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;
        }
    }
}
