/*
 * Defines CORRECTION with the key priority, which PriorityFeature.PRIORITY also uses, so only the
 * resource ids tell the two apart.
 */
package billing;

import com.bratetra.alrovio.R;

public final class CorrectionFeature extends FeatureItem {
   public static final CorrectionFeature CORRECTION = new CorrectionFeature(R.drawable.ic_feature_correction, R.string.landing_feature_correction_template_summary_title, R.string.landing_feature_correction_template_summary, "priority");

   public CorrectionFeature(int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
   }
}
