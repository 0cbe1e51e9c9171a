/*
 * Resolves a numeric id to one object from the ApplicationComponent, acting as a provider through
 * get(). The id, fixed at construction, picks a branch: the API client, the Application, the
 * OkHttp client, Gson, the coroutine dispatchers, the database, the question repository, the
 * country icon cache, the user repository or the billing repository. Every branch, the default
 * included, runs Dagger's null check on the component's answer, so a null binding throws a
 * NullPointerException at get() time rather than later. Nothing is cached between calls; each
 * get() asks the component again.
 */
package app.di.providers;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetra.alrovio.data.database.AlroVioDatabase;
import com.bratetra.alrovio.di.component.ApplicationComponent;

import api.ApiService;
import app.billing.ReceiptRepository;
import dagger.internal.Preconditions;
import app.flags.CountryIconCache;
import app.coroutines.AppCoroutineDispatchers;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import app.questions.QuestionRepository2;
import app.action.UserRepository;

public final class ServiceModule implements di.internal.Provider {
   /**
    * Ids 0 to 20 have branches; anything else falls to the default and returns the billing
    * repository.
    */
   public final int providerId;
   /**
    * Has to be non-null, since every branch, the default included, calls into it.
    */
   public final ApplicationComponent component;

   public ServiceModule(ApplicationComponent component, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   /**
    * Ids 0, 1, 5, 7, 12 and 16 give the API client; 2, 9 and 13 the Application; 4 and 8 the
    * OkHttp client; 10, 11 and 17 the user repository; 6 and 19 the billing repository.
    */
   @Override
   public final Object get() {
      switch(this.providerId) {
      case 0: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 1: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 2: {
         Application application = this.component.provideApplication();
         Preconditions.checkNotNullFromComponent(application);
         return application;
      }
      case 3: {
         CountryIconCache countryIcons = this.component.provideCountryIconRepository();
         Preconditions.checkNotNullFromComponent(countryIcons);
         return countryIcons;
      }
      case 4: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 5: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 6: {
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 7: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 8: {
         OkHttpClient httpClient = this.component.provideOkHttpClient();
         Preconditions.checkNotNullFromComponent(httpClient);
         return httpClient;
      }
      case 9: {
         Application application = this.component.provideApplication();
         Preconditions.checkNotNullFromComponent(application);
         return application;
      }
      case 10: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 11: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 12: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 13: {
         Application application = this.component.provideApplication();
         Preconditions.checkNotNullFromComponent(application);
         return application;
      }
      case 14: {
         Gson gson = this.component.getGson();
         Preconditions.checkNotNullFromComponent(gson);
         return gson;
      }
      case 15: {
         // Within this switch, id 15 is the only source of the coroutine dispatchers, just as id
         // 18 alone yields the database and id 20 the question repository.
         AppCoroutineDispatchers dispatchers = this.component.provideDispatchers();
         Preconditions.checkNotNullFromComponent(dispatchers);
         return dispatchers;
      }
      case 16: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 17: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 18: {
         AlroVioDatabase database = this.component.provideDatabase();
         Preconditions.checkNotNullFromComponent(database);
         return database;
      }
      case 19: {
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 20: {
         QuestionRepository2 questions = this.component.provideQuestionsRepository();
         Preconditions.checkNotNullFromComponent(questions);
         return questions;
      }
      default: {
         // Ids outside 0 to 20, such as 21 or -1, get the billing repository, the same object ids
         // 6 and 19 return.
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      }
   }
}
