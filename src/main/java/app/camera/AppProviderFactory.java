/*
 * Hands out one dependency from an ApplicationComponent through the javax.inject.Provider get()
 * method, picked by the integer id fixed when the factory is built. Each get() call asks the
 * component again and keeps no result of its own, so any reuse of instances depends on the
 * component. Several ids map to the same getter. getNewApiClient backs ids 4, 5, 9, 10, 12, 13,
 * 16, 20 and 22, and ids 7 and 15 both yield the BillingRepository. Any id outside 0 to 22 reaches
 * the default branch and also gets an ApiService rather than an error.
 */
package app.camera;

import android.app.Application;

import api.ApiService;

import app.action.UserRepository;
import app.flags.CountryIconCache;
import com.bratetra.alrovio.data.repository.SymeRoRepository;

import billing.BillingRepository;

import com.bratetra.alrovio.di.component.ApplicationComponent;

import app.coroutines.AppCoroutineDispatchers;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

/**
 * Implements the raw Provider type, so get() returns Object and each caller must cast it to the
 * type that matches its id; a mismatched id fails only at that cast.
 */
public final class AppProviderFactory implements javax.inject.Provider {

    /**
     * Every object this factory returns comes from here; it is not checked for null, so a null
     * component fails on the first get().
     */
    public final ApplicationComponent component;
    /**
     * Selects the branch in get(); being final, it makes one factory instance always yield the
     * same kind of object.
     */
    public final int providerId;

    public AppProviderFactory(ApplicationComponent component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }

    @Override
    public final Object get() {
        // Example: an id of 14, 17 or 19 returns the OkHttpClient, while 0 and 18 both return the
        // Application.
        switch (providerId) {
            case 0:
                Application app = component.provideApplication();
                // Every case follows the same shape: fetch, pass to Preconditions.checkNotNullFromComponent, return. A new id should
                // keep that shape.
                Preconditions.checkNotNullFromComponent(app);
                return app;

            case 1:
                Gson gson = component.getGson();
                Preconditions.checkNotNullFromComponent(gson);
                return gson;

            case 2:
                AppCoroutineDispatchers dispatchers = component.provideDispatchers();
                Preconditions.checkNotNullFromComponent(dispatchers);
                return dispatchers;

            case 3:
                UserRepository userRepo = component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 4:
                ApiService apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 5:
                // Case 5 repeats case 4 and reuses the apiClient local declared there: locals
                // declared in one case stay in scope for the whole switch, and declaring it again
                // would not compile.
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 6:
                CountryIconCache countryIconRepo = component.provideCountryIconRepository();
                Preconditions.checkNotNullFromComponent(countryIconRepo);
                return countryIconRepo;

            case 7:
                BillingRepository billingRepo = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo);
                return billingRepo;

            case 8:
                countryIconRepo = component.provideCountryIconRepository();
                Preconditions.checkNotNullFromComponent(countryIconRepo);
                return countryIconRepo;

            case 9:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 10:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 11:
                SymeRoRepository composerRepo = component.provideSymeRoRepository();
                Preconditions.checkNotNullFromComponent(composerRepo);
                return composerRepo;

            case 12:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 13:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 14:
                OkHttpClient httpClient = component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(httpClient);
                return httpClient;

            case 15:
                // Uses a fresh local name for the same getter as case 7; reusing billingRepo would
                // work equally well, since the switch shares one scope.
                BillingRepository billingRepo2 = component.provideBillingRepository();
                Preconditions.checkNotNullFromComponent(billingRepo2);
                return billingRepo2;

            case 16:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 17:
                httpClient = component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(httpClient);
                return httpClient;

            case 18:
                app = component.provideApplication();
                Preconditions.checkNotNullFromComponent(app);
                return app;

            case 19:
                httpClient = component.provideOkHttpClient();
                Preconditions.checkNotNullFromComponent(httpClient);
                return httpClient;

            case 20:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            case 21:
                userRepo = component.provideUserRepository();
                Preconditions.checkNotNullFromComponent(userRepo);
                return userRepo;

            case 22:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;

            // Ids 23 and above, and negative ids, land here and get an ApiService just like id 22.
            default:
                apiClient = component.getNewApiClient();
                Preconditions.checkNotNullFromComponent(apiClient);
                return apiClient;
        }
    }
}
