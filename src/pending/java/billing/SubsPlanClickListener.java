/*
 * Dispatches a click to one of SubsPlanView's static handlers by kind: 0 selects, 1 navigates, and
 * any other value buys. Each handler receives the stored view, not the clicked View.
 */
package billing;

import android.view.View;

import com.bratetra.alrovio.ui.billing.SubsPlanView;

public final class SubsPlanClickListener implements View.OnClickListener {
   // Selects which click handler of the view is called
   public final int kind;
   public final SubsPlanView view;

   public SubsPlanClickListener(SubsPlanView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            SubsPlanView.handleSelect(this.view);
            break;
         case 1:
            SubsPlanView.handleNavigation(this.view);
            break;
         // Kinds other than 0 and 1, negatives included, reach handleBuy.
         default:
            SubsPlanView.handleBuy(this.view);
      }

   }
}
