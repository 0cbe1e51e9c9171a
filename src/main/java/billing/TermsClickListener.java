/*
 * Sends a click to TermsAndPrivacyPolicyView's terms callback when kind is 0 and to its privacy
 * policy callback for any other kind; the clicked View argument is ignored.
 */
package billing;

import android.view.View;

import com.bratetra.alrovio.ui.billing.TermsAndPrivacyPolicyView;

public final class TermsClickListener implements View.OnClickListener {
   // Selects which callback of the view is invoked
   public final int kind;
   public final TermsAndPrivacyPolicyView view;

   public TermsClickListener(TermsAndPrivacyPolicyView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            // The callback is fetched from the view on each click, not captured when the listener
            // is built.
            this.view.getOnTermsClicked().invoke();
            break;
         default:
            this.view.getOnPrivacyPolicyClicked().invoke();
      }

   }
}
