/*
 * Serves as a javax.inject provider that picks one application-wide object by a numeric id: get()
 * switches on providerId and asks the ApplicationComponent for the matching binding. Most ids
 * resolve to the API client; the others map to the country icon cache, the user repository,
 * SymeRoRepository, the billing receipts repository or the master data. Each branch except id 16
 * passes the component's answer through Dagger's null check, so a null binding throws a
 * NullPointerException at get() time instead of reaching the caller. Both fields are set once in
 * the constructor and never change.
 */
package app.di.providers;

import com.bratetra.alrovio.di.component.ApplicationComponent;

import api.ApiService;
import app.billing.ReceiptRepository;
import dagger.internal.Preconditions;
import com.bratetra.alrovio.data.repository.SymeRoRepository;
import app.flags.CountryIconCache;
import javax.inject.Provider;
import app.action.UserRepository;

public final class ComponentProvider implements Provider {
   /**
    * Selects what get() returns; ids 0 to 18 have their own branch, and any other value, negative
    * ones included, falls to the default.
    */
   public final int providerId;
   /**
    * Source of every returned object; get() calls into it on each invocation and keeps no result
    * of its own.
    */
   public final ApplicationComponent component;

   public ComponentProvider(ApplicationComponent component, int providerId) {
      this.providerId = providerId;
      this.component = component;
   }

   /**
    * Ids 2, 3, 5, 6, 8, 9, 11, 12, 13 and 14 all return the API client, and ids 1, 7 and 15 the
    * user repository, so several ids can stand for the same binding.
    */
   @Override
   public final Object get() {
      switch(this.providerId) {
      case 0: {
         CountryIconCache countryIcons = this.component.provideCountryIconRepository();
         // Dagger's check throws a NullPointerException if the component returned null, so callers
         // never receive null from this branch.
         Preconditions.checkNotNullFromComponent(countryIcons);
         return countryIcons;
      }
      case 1: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 2: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 3: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 4: {
         SymeRoRepository composer = this.component.provideSymeRoRepository();
         Preconditions.checkNotNullFromComponent(composer);
         return composer;
      }
      case 5: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 6: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 7: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 8: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 9: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 10: {
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      case 11: {
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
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
         ApiService apiClient = this.component.getNewApiClient();
         Preconditions.checkNotNullFromComponent(apiClient);
         return apiClient;
      }
      case 15: {
         UserRepository users = this.component.provideUserRepository();
         Preconditions.checkNotNullFromComponent(users);
         return users;
      }
      case 16:
         // Returned without the null check the other branches use, so whatever provideMasterData
         // yields, null included, goes straight to the caller.
         return this.component.provideMasterData();
      // Ids 17 and 18 are the API client too: every own caller (PaypalFragment, the residence
      // settings, the search screens, QuestionDetailFragment) uses what they give as one.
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
      default: {
         // Ids outside 0 to 18 land here and get the billing repository, the same object id 10
         // yields; for example, both 19 and -1 return it.
         ReceiptRepository billing = this.component.provideBillingRepository();
         Preconditions.checkNotNullFromComponent(billing);
         return billing;
      }
      }
   }
}
