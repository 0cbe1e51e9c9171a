/*
 * Defines PRIORITY with the key priority; CorrectionFeature.CORRECTION carries the same key, so
 * the two differ only in their resource ids.
 */
package billing;

import com.bratetra.alrovio.R;

public final class PriorityFeature extends FeatureItem {
   public static final PriorityFeature PRIORITY = new PriorityFeature(R.drawable.ic_feature_priority_ticket, R.string.landing_feature_priorityDisplay_title, R.string.premium_show_merits_prior_description, "priority");

   public PriorityFeature(int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
   }
}
