/*
 * Defines AI_ANSWER, a list feature whose key, ai_answer, is also used by EmptyAiFeature.EMPTY.
 */
package billing;

import com.bratetra.alrovio.R;

public final class AiAnswerFeature extends FeatureItem {
   public static final AiAnswerFeature AI_ANSWER = new AiAnswerFeature(R.drawable.ic_feature_ai, R.string.landing_feature_ai_title, R.string.landing_feature_ai_summary, "ai_answer");

   public AiAnswerFeature(int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
   }
}
