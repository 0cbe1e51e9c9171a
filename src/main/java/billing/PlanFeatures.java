package billing;

import com.bratetra.alrovio.R;

/**
 * The fifteen features that the premium plan page lists, one row each, in the order of
 * PremiumPlanItemFactory. Twelve match the comparison chart's lines; the entries that the landing
 * page already describes are those same constants, the three searches and the bookmark view are
 * new here.
 */
public final class PlanFeatures extends FeatureItem {
   /** Opens the pro layout (kind 0). */
   public static final FeatureItem PRO = AiAnswerFeature.AI_ANSWER;
   /** Opens the campaign layouts, whose hero is the diary. */
   public static final FeatureItem DIARY = LandingFeatures.DIARY;
   public static final FeatureItem TRANSLITERATION = LandingFeatures.FREE_TRANSLITERATION;
   public static final FeatureItem AUDIO_PLAY = LandingFeatures.AUDIO;
   public static final FeatureItem AD = LandingFeatures.HIDE_AD;
   public static final FeatureItem NOTIFICATION = LandingFeatures.BOOKMARK_NOTIFICATION;
   public static final FeatureItem CORRECTION = CorrectionFeature.CORRECTION;
   public static final FeatureItem PRIORITY = PriorityFeature.PRIORITY;
   public static final FeatureItem BOOKMARK = LandingFeatures.BOOKMARK;
   public static final FeatureItem AUDIO_RECORD_EXTENSION = LandingFeatures.RECORDING;
   public static final FeatureItem QUESTION_SEARCH = LandingFeatures.SEARCH;
   public static final FeatureItem TRANSLATE = LandingFeatures.FREE_TRANSLATION;
   public static final PlanFeatures BOOKMARK_SEARCH = new PlanFeatures(R.drawable.ic_feature_bookmark, R.string.premium_lp_comparison_chart_bookmark_search, R.string.landing_feature_bookmark_search_summary, "bookmark_search");
   public static final PlanFeatures AUDIO_SEARCH = new PlanFeatures(R.drawable.ic_feature_media_play, R.string.premium_lp_comparison_chart_audio_search, R.string.landing_feature_audio_search_summary, "audio_search");
   public static final PlanFeatures BOOKMARK_SHOW = new PlanFeatures(R.drawable.ic_feature_bookmark, R.string.premium_lp_comparison_chart_bookmark_show, R.string.landing_feature_bookmark_show_summary, "bookmark_show");

   public PlanFeatures(int iconRes, int titleRes, int summaryRes, String key) {
      super(iconRes, titleRes, summaryRes, key);
   }
}
