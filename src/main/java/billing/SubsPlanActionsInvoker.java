/*
 * Wraps one of two Config callbacks as a Kotlin Function0: kind 0 runs the terms callback, and any
 * other value runs the privacy policy callback.
 */
package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubsPlanActionsInvoker implements Function0 {
   public final Config config;
   // Selects which callback of the config is invoked
   public final int kind;

   public SubsPlanActionsInvoker(Config config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.config.getOnTermClicked().invoke();
            // Function0 must return an object, and Unit.INSTANCE is Kotlin's no-result value.
            return Unit.INSTANCE;
         default:
            this.config.getOnPrivacyPolicyClicked().invoke();
            return Unit.INSTANCE;
      }
   }
}
