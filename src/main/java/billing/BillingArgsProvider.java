/*
 * Returns one of two values from BillingActivity's launching intent, chosen by kind, as a Kotlin
 * Function0 that reads the intent on every invoke.
 */
package billing;

import com.bratetra.alrovio.ui.billing.BillingActivity;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class BillingArgsProvider implements Function0 {
   public final BillingActivity activity;
   // Selects which intent extra is returned by invoke()
   public final int kind;

   public BillingArgsProvider(BillingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Serializable serializableExtra = this.activity.getIntent().getSerializableExtra("params");
            // Yields null when the params extra is missing or is not a PremiumParams.
            return serializableExtra instanceof PremiumParams ? (PremiumParams) serializableExtra : null;
         }
         default:
            // Any kind other than 0 lands here; the boolean is boxed, and a missing extra gives
            // false.
            return this.activity.getIntent().getBooleanExtra("hide_back_navigation", false);
      }
   }
}
