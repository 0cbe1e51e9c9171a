/*
 * Returns one of LpTestActivity's view model pieces by kind: 0 gives the default factory, 1 the
 * ViewModelStore, any other value the default creation extras. Each is fetched from the activity
 * when invoke runs.
 */
package billing;

import com.bratetra.alrovio.ui.billing.LpTestActivity;

import kotlin.jvm.functions.Function0;

public final class LpTestViewModelSource implements Function0 {
   public final LpTestActivity activity;
   // Selects which view model component is returned by invoke()
   public final int kind;

   public LpTestViewModelSource(LpTestActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            return this.activity.getViewModelStore();
         // Every kind other than 0 and 1, negatives included, returns the creation extras.
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
