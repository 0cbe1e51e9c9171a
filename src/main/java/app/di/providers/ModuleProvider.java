/*
 * Works as a javax.inject provider in two forms. Built with an ApplicationComponent and an id,
 * get() switches on the id and returns that component binding: the API client, the OkHttp client,
 * Gson, the Application, the user or billing repository, the country icon cache or the client
 * config, each checked for null by Dagger's precondition. Built with a module and another
 * provider, it makes a QuestionSearchService for id 15 by pulling a value from the given provider
 * on each get() and wrapping it. That form leaves the component null, so get() must take the id-15
 * branch before it reaches the switch.
 */
package app.di.providers;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import api.ApiService;
import app.billing.ReceiptRepository;
import dagger.internal.Preconditions;
import app.flags.CountryIconCache;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import question2.QuestionSearchService;
import settings.ClientConfig;
import app.action.UserRepository;

public final class ModuleProvider implements Provider {
   /**
    * Chooses the binding; in the component form ids 0 to 21 have branches, and any other id falls
    * through to the user repository.
    */
   public final int providerId;
   /**
    * Null when the three-argument constructor is used, because that constructor delegates with
    * null; every switch branch dereferences it.
    */
   public final ApplicationComponent component;

   public ModuleProvider(ApplicationComponent component, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   /** Only for id 15 (the search service): the API client comes from apiProvider; the module is ignored, as dagger modules are. */
   private Provider apiProvider;

   /**
    * Delegates to the two-argument constructor with a null component so the id still lands in
    * providerId, then assigns apiProvider.
    */
   public ModuleProvider(Object module, Provider apiProvider, int providerId) {
      this(null, providerId);
      this.apiProvider = apiProvider;
   }

   /**
    * Order matters here: the module-form check runs before the switch, because the switch branches
    * call the component, which is null in that form.
    */
   @Override
   public final Object get() {
      // The module form (the search screens) builds the search service over its API client.
      if (this.apiProvider != null && this.providerId == 15) {
         // Calls apiProvider.get() on every call, so each search service wraps whatever that
         // provider returns at that moment; a non-ApiService value fails the cast with
         // ClassCastException.
         return new QuestionSearchService((ApiService) this.apiProvider.get());
      }
      switch(this.providerId) {
      case 0: {
         ClientConfig profileFactory = this.component.provideProfileFactory();
         Preconditions.checkNotNullFromComponent(profileFactory);
         return profileFactory;
      }
      case 1: {
         // Ids 1, 3, 8, 12, 13, 17, 18 and 19 all resolve to the API client, while ids 2, 4, 9 and
         // 14 resolve to the OkHttp client.
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 2: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 3: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 4: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 5: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 6: {
         Gson gson = this.component.getGson();
         Preconditions.checkNotNullFromComponent(gson);
         return gson;
      }
      case 7: {
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 8: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 9: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 10: {
         Application application = this.component.provideApplication();
         Preconditions.checkNotNullFromComponent(application);
         return application;
      }
      case 11: {
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 12: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 13: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 14: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 15: {
         // Reached for id 15 only when apiProvider is null, and then it returns the billing
         // repository rather than a search service.
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 16: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 17: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 18: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 19: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 20: {
         CountryIconCache countryIcons = this.component.provideCountryIconRepository();
         Preconditions.checkNotNullFromComponent(countryIcons);
         return countryIcons;
      }
      case 21: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      default: {
         // Ids outside 0 to 21 get the user repository, the same object as ids 5, 16 and 21; for
         // example, both 22 and -1 return it.
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      }
   }
}
