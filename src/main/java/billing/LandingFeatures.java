/*
 * Defines twelve fixed features as public constants, each pairing a hero icon, title and summary
 * with a list icon, title and summary and a string key. They are plain objects, not enum values.
 * Java serialization, inherited through FeatureItem, therefore builds a fresh object on read, and
 * a deserialized copy is not == to its constant. The public constructor also allows instances
 * beyond these twelve.
 */
package billing;

import com.bratetra.alrovio.R;

public final class LandingFeatures extends HeroFeatureItem {
   /**
    * Declared alphabetically but assigned in the static block in another order; no entry reads
    * another, so that order has no effect.
    */
   public static final LandingFeatures AUDIO;
   public static final LandingFeatures BOOKMARK;
   public static final LandingFeatures BOOKMARK_NOTIFICATION;
   public static final LandingFeatures DIARY;
   public static final LandingFeatures FREE_TRANSLATION;
   public static final LandingFeatures FREE_TRANSLITERATION;
   public static final LandingFeatures HIDE_AD;
   public static final LandingFeatures HIDE_SEARCH_RESULT_MASK;
   public static final LandingFeatures LANGUAGE_RESTRICT;
   public static final LandingFeatures RECORDING;
   public static final LandingFeatures RELIABILITY;
   public static final LandingFeatures SEARCH;

   static {
      // Argument order is hero icon, hero title, hero summary, then list icon, title, summary,
      // then key. RECORDING and FREE_TRANSLATION both pass the key translation, so a lookup by key
      // can match either.
      RECORDING = new LandingFeatures(R.drawable.ic_hero_audio_record_extension, R.string.landing_feature_recording_title, R.string.landing_feature_recording_hero_summary, R.drawable.ic_feature_audio_record_extension, R.string.landing_feature_recording_title, R.string.landing_feature_recording_summary, "translation");
      BOOKMARK = new LandingFeatures(R.drawable.ic_hero_bookmark, R.string.landing_feature_bookmarksList_title, R.string.landing_feature_bookmarksList_summary, R.drawable.ic_feature_bookmark, R.string.landing_feature_bookmarksList_title, R.string.landing_feature_bookmarksList_summary, "bookmark");
      BOOKMARK_NOTIFICATION = new LandingFeatures(R.drawable.ic_hero_bookmark_notification, R.string.landing_feature_bookmarkNotifications_title, R.string.landing_feature_bookmarkNotifications_summary, R.drawable.ic_feature_bookmark_notification, R.string.landing_feature_bookmarkNotifications_title, R.string.landing_feature_bookmarkNotifications_summary, "notification");
      // DIARY is the only entry whose hero title differs from its list title (heroTitle versus
      // title); its summaries differ too.
      DIARY = new LandingFeatures(R.drawable.ic_hero_diary, R.string.landing_feature_diary_heroTitle, R.string.landing_feature_diary_heroSummary, R.drawable.ic_feature_diary, R.string.landing_feature_diary_title, R.string.landing_feature_diary_summary, "diary");
      // Passes the same title and summary for both sets, so hero and list text match; BOOKMARK,
      // BOOKMARK_NOTIFICATION, FREE_TRANSLITERATION, HIDE_SEARCH_RESULT_MASK and LANGUAGE_RESTRICT
      // do the same.
      FREE_TRANSLATION = new LandingFeatures(R.drawable.ic_hero_free_translation, R.string.landing_feature_google_translate_title, R.string.premiumshowmeritstranslation_bdescription, R.drawable.ic_feature_free_translation, R.string.landing_feature_google_translate_title, R.string.premiumshowmeritstranslation_bdescription, "translation");
      FREE_TRANSLITERATION = new LandingFeatures(R.drawable.ic_hero_free_transliteration, R.string.landing_feature_reading_support_title, R.string.landing_feature_reading_support_description, R.drawable.ic_feature_free_transliteration, R.string.landing_feature_reading_support_title, R.string.landing_feature_reading_support_description, "transliteration");
      HIDE_AD = new LandingFeatures(R.drawable.ic_hero_hide_ad, R.string.landing_feature_adInvisible_title, R.string.landing_feature_adInvisible_heroSummary, R.drawable.ic_feature_hide_ad, R.string.landing_feature_adInvisible_title, R.string.landing_feature_adInvisible_summary, "ad");
      HIDE_SEARCH_RESULT_MASK = new LandingFeatures(R.drawable.ic_hero_hide_search_result_mask, R.string.search_try_language_premiumlp_3, R.string.search_try_language_premiumlp_4, R.drawable.ic_feature_hide_search_result_mask, R.string.search_try_language_premiumlp_3, R.string.search_try_language_premiumlp_4, "search_plus");
      LANGUAGE_RESTRICT = new LandingFeatures(R.drawable.ic_hero_language_restrict, R.string.landing_feature_limitedLanguage_heroTitle, R.string.landing_feature_limitedLanguage_heroSummary, R.drawable.ic_feature_language_restrict, R.string.landing_feature_limitedLanguage_heroTitle, R.string.landing_feature_limitedLanguage_heroSummary, "language_restrict");
      SEARCH = new LandingFeatures(R.drawable.ic_hero_marked_question_search, R.string.landing_feature_search_title, R.string.landing_feature_search_heroSummary, R.drawable.ic_feature_marked_question_search, R.string.landing_feature_search_title, R.string.landing_feature_search_summary, "search");
      AUDIO = new LandingFeatures(R.drawable.ic_hero_media_play, R.string.landing_feature_playAllAnswerAudio_video_title, R.string.landing_feature_playAllAnswerAudio_video_heroSummary, R.drawable.ic_feature_media_play, R.string.landing_feature_playAllAnswerAudio_video_title, R.string.landing_feature_playAllAnswerAudio_video_summary, "audio");
      RELIABILITY = new LandingFeatures(R.drawable.ic_hero_reliability_ranked_search, R.string.landing_feature_search_reliability_title, R.string.landing_feature_search_reliability_top_summary, R.drawable.ic_feature_reliability_ranked_search, R.string.landing_feature_search_reliability_title, R.string.landing_feature_search_reliability_summary, "reliability");
   }

   /**
    * Forwards all seven values unchanged to HeroFeatureItem, which keeps the first three as the
    * hero set and passes the rest to FeatureItem.
    */
   public LandingFeatures(int heroIconRes, int heroTitleRes, int heroSummaryRes, int iconRes, int titleRes, int summaryRes, String key) {
      super(heroIconRes, heroTitleRes, heroSummaryRes, iconRes, titleRes, summaryRes, key);
   }
}
