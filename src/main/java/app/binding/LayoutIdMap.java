/*
 * Builds a lookup table from Android layout resource ids to tag strings of the form
 * "layout/<resource name>_0", filled once when the class is first initialized. The table is one
 * public static HashMap. Its field initializer runs first and creates it empty with room for 342
 * entries, then the static block adds exactly that many pairs, one put per layout. Callers pass an
 * R.layout id and get back the matching string, or null for an id that was never put. Nothing in
 * the class removes or changes entries after initialization, and the class has no instance
 * members.
 */
package app.binding;

import com.bratetra.alrovio.R;

import java.util.HashMap;

/**
 * Declared abstract yet has no abstract methods, so it cannot be instantiated and is used only
 * through its static field, reached as LayoutIdMap.layoutNameById. Reading that field triggers
 * class initialization: the field initializer creates the empty map, then the static block runs
 * all of its puts. The first access therefore pays for the whole table, and every later access
 * finds it already filled.
 */
public abstract class LayoutIdMap {

    // Layout resource id -> data-binding layout tag
    public static final HashMap layoutNameById = new HashMap(342);
    static {
        // Each put boxes the int id into an Integer key, and HashMap matches keys by equals and
        // hashCode. A later get with the same int finds the entry even when it boxes a different
        // Integer object, which happens for ids outside the -128 to 127 cache range. Because the
        // map is declared raw, get returns Object, and callers must cast the value to String.
        layoutNameById.put(R.layout.activity_account_setting, "layout/activity_account_setting_0");
        // Counting the put above, the block holds 342 puts, matching the constructor argument.
        // HashMap rounds 342 up to a 512-slot table and, with the default 0.75 load factor, sets
        // its resize threshold to 384. The whole block therefore fills without a single rehash.
        layoutNameById.put(R.layout.activity_activation_email, "layout/activity_activation_email_0");
        // Each value repeats its key's resource name between a "layout/" prefix and a "_0" suffix.
        // Here R.layout.activity_announcement_web_view maps to
        // "layout/activity_announcement_web_view_0", and a get with that id returns exactly this
        // string.
        layoutNameById.put(R.layout.activity_announcement_web_view, "layout/activity_announcement_web_view_0");
        // Every value stored in the block is a non-null string literal, so a null returned by get
        // can only mean the id was never put. Callers need no separate containsKey check to tell
        // an absent layout from one that has a null tag.
        layoutNameById.put(R.layout.activity_answer_edit, "layout/activity_answer_edit_0");
        // Since the map is raw, the compiler checks neither key nor value types on put. Every
        // value is a String only because each entry here is written as a string literal, and
        // callers' casts to String succeed only while new entries keep that form.
        layoutNameById.put(R.layout.activity_billing, "layout/activity_billing_0");
        // HashMap.put replaces the value of a key that is already present. If two R.layout
        // constants here shared one id, the later put would win and the map would hold fewer than
        // 342 entries. With each id appearing once, every layout keeps exactly one tag.
        layoutNameById.put(R.layout.activity_block_users, "layout/activity_block_users_0");
        layoutNameById.put(R.layout.activity_bookmark, "layout/activity_bookmark_0");
        // The puts are listed alphabetically by resource name, which only aids reading. HashMap
        // iteration follows hash buckets, not insertion order, so code that walks keySet, values
        // or entrySet must not expect this order.
        layoutNameById.put(R.layout.activity_camera, "layout/activity_camera_0");
        layoutNameById.put(R.layout.activity_change_mail_address, "layout/activity_change_mail_address_0");
        layoutNameById.put(R.layout.activity_change_password, "layout/activity_change_password_0");
        layoutNameById.put(R.layout.activity_coin, "layout/activity_coin_0");
        layoutNameById.put(R.layout.activity_correction, "layout/activity_correction_0");
        layoutNameById.put(R.layout.activity_country_selector, "layout/activity_country_selector_0");
        layoutNameById.put(R.layout.activity_diamond, "layout/activity_diamond_0");
        layoutNameById.put(R.layout.activity_follow_list, "layout/activity_follow_list_0");
        // Tag values are string literals, which the language interns, so equal literal text
        // anywhere in the program is one shared String object. A tag built at runtime, for example
        // by concatenation, must still be compared with equals rather than ==.
        layoutNameById.put(R.layout.activity_home, "layout/activity_home_0");
        layoutNameById.put(R.layout.activity_image_detail, "layout/activity_image_detail_0");
        layoutNameById.put(R.layout.activity_language_selector, "layout/activity_language_selector_0");
        layoutNameById.put(R.layout.activity_launch_error, "layout/activity_launch_error_0");
        layoutNameById.put(R.layout.activity_level_selector, "layout/activity_level_selector_0");
        // Keys and values are tied together only by these puts. Renaming a layout resource renames
        // its R.layout field, so the key reference no longer compiles, while the string keeps the
        // old name until it is edited by hand. A rename needs both halves of its put updated
        // together.
        layoutNameById.put(R.layout.activity_like_ddisagrees, "layout/activity_like_ddisagrees_0");
        layoutNameById.put(R.layout.activity_loggedout, "layout/activity_loggedout_0");
        layoutNameById.put(R.layout.activity_lp_test, "layout/activity_lp_test_0");
        layoutNameById.put(R.layout.activity_maintenance, "layout/activity_maintenance_0");
        layoutNameById.put(R.layout.activity_notification_setting, "layout/activity_notification_setting_0");
        layoutNameById.put(R.layout.activity_poll_results, "layout/activity_poll_results_0");
        layoutNameById.put(R.layout.activity_premium_setting, "layout/activity_premium_setting_0");
        // Each tag starts with the 7-character "layout/" prefix and ends with the 2-character "_0"
        // suffix, so cutting both recovers the resource name. For example,
        // "layout/activity_profile_0" has length 25, and substring(7, 23) gives
        // "activity_profile".
        layoutNameById.put(R.layout.activity_profile, "layout/activity_profile_0");
        layoutNameById.put(R.layout.activity_profile_edit, "layout/activity_profile_edit_0");
        layoutNameById.put(R.layout.activity_question_composer_country_selector, "layout/activity_question_composer_country_selector_0");
        layoutNameById.put(R.layout.activity_question_composer_language_selector, "layout/activity_question_composer_language_selector_0");
        layoutNameById.put(R.layout.activity_question_create, "layout/activity_question_create_0");
        layoutNameById.put(R.layout.activity_question_detail, "layout/activity_question_detail_0");
        layoutNameById.put(R.layout.activity_question_edit, "layout/activity_question_edit_0");
        layoutNameById.put(R.layout.activity_question_option, "layout/activity_question_option_0");
        layoutNameById.put(R.layout.activity_search_language_selector, "layout/activity_search_language_selector_0");
        layoutNameById.put(R.layout.activity_send_gift, "layout/activity_send_gift_0");
        // The JVM runs this static block while holding the class initialization lock. A thread
        // that first touches layoutNameById either runs the block itself or waits for it to
        // finish, so no thread reading through normal class access sees a half-filled map.
        layoutNameById.put(R.layout.activity_settings, "layout/activity_settings_0");
        layoutNameById.put(R.layout.activity_signin, "layout/activity_signin_0");
        layoutNameById.put(R.layout.activity_tutorial, "layout/activity_tutorial_0");
        layoutNameById.put(R.layout.activity_user_qablist, "layout/activity_user_qablist_0");
        layoutNameById.put(R.layout.activity_videoplay, "layout/activity_videoplay_0");
        layoutNameById.put(R.layout.activity_web_view, "layout/activity_web_view_0");
        layoutNameById.put(R.layout.answer_edit_attachment, "layout/answer_edit_attachment_0");
        // Insertion order among the puts has no effect on lookups, so a new entry could go
        // anywhere in the block. Keeping it at its alphabetical place, as with this first dialog_
        // layout after the activity_ and answer_ ones, makes a missing or doubled layout easy to
        // see.
        layoutNameById.put(R.layout.dialog_about_ai_credit, "layout/dialog_about_ai_credit_0");
        layoutNameById.put(R.layout.dialog_about_free_ticket, "layout/dialog_about_free_ticket_0");
        layoutNameById.put(R.layout.dialog_about_gift, "layout/dialog_about_gift_0");
        layoutNameById.put(R.layout.dialog_ad_close, "layout/dialog_ad_close_0");
        layoutNameById.put(R.layout.dialog_bottom_sheet_answer_feedback, "layout/dialog_bottom_sheet_answer_feedback_0");
        layoutNameById.put(R.layout.dialog_bottom_sheet_gift_selection, "layout/dialog_bottom_sheet_gift_selection_0");
        layoutNameById.put(R.layout.dialog_bottom_sheet_gifters, "layout/dialog_bottom_sheet_gifters_0");
        layoutNameById.put(R.layout.dialog_bottom_sheet_translation_or_transliteration, "layout/dialog_bottom_sheet_translation_or_transliteration_0");
        layoutNameById.put(R.layout.dialog_bottom_sheet_with_list, "layout/dialog_bottom_sheet_with_list_0");
        layoutNameById.put(R.layout.dialog_cancel_like_disagree_confirm, "layout/dialog_cancel_like_disagree_confirm_0");
        layoutNameById.put(R.layout.dialog_common_centered_with_rounded_button, "layout/dialog_common_centered_with_rounded_button_0");
        layoutNameById.put(R.layout.dialog_confirm_disagree, "layout/dialog_confirm_disagree_0");
        layoutNameById.put(R.layout.dialog_delete_account_confirmation, "layout/dialog_delete_account_confirmation_0");
        layoutNameById.put(R.layout.dialog_disagree_description, "layout/dialog_disagree_description_0");
        layoutNameById.put(R.layout.dialog_email_permission_request, "layout/dialog_email_permission_request_0");
        layoutNameById.put(R.layout.dialog_featured_answer_prompt, "layout/dialog_featured_answer_prompt_0");
        layoutNameById.put(R.layout.dialog_finish_all_tutorial_v3, "layout/dialog_finish_all_tutorial_v3_0");
        layoutNameById.put(R.layout.dialog_finish_asking_tutorial_v3, "layout/dialog_finish_asking_tutorial_v3_0");
        // Digits inside a resource name are copied into the tag unchanged.
        // R.layout.dialog_force_premium_1_week_ad yields
        // "layout/dialog_force_premium_1_week_ad_0", and the only characters the map adds around
        // the name are the fixed prefix and suffix.
        layoutNameById.put(R.layout.dialog_force_premium_1_week_ad, "layout/dialog_force_premium_1_week_ad_0");
        layoutNameById.put(R.layout.dialog_fullscreen_premium_ad, "layout/dialog_fullscreen_premium_ad_0");
        layoutNameById.put(R.layout.dialog_gift_animation, "layout/dialog_gift_animation_0");
        layoutNameById.put(R.layout.dialog_gift_receive, "layout/dialog_gift_receive_0");
        layoutNameById.put(R.layout.dialog_gift_sent, "layout/dialog_gift_sent_0");
        layoutNameById.put(R.layout.dialog_instant_profile, "layout/dialog_instant_profile_0");
        layoutNameById.put(R.layout.dialog_level_up_animation, "layout/dialog_level_up_animation_0");
        layoutNameById.put(R.layout.dialog_not_permitted_answer, "layout/dialog_not_permitted_answer_0");
        layoutNameById.put(R.layout.dialog_permission_denied, "layout/dialog_permission_denied_0");
        layoutNameById.put(R.layout.dialog_permission_rationale, "layout/dialog_permission_rationale_0");
        layoutNameById.put(R.layout.dialog_point_animation, "layout/dialog_point_animation_0");
        layoutNameById.put(R.layout.dialog_premium_1_month_ad, "layout/dialog_premium_1_month_ad_0");
        // Adding entries past 384 makes HashMap double its 512-slot table to 1024 and rehash every
        // entry when the 385th put lands. Raising the constructor argument together with new puts
        // keeps the block free of resizes. Lookups return the same results either way.
        layoutNameById.put(R.layout.dialog_premium_access_again_after_long_time_trial_1month, "layout/dialog_premium_access_again_after_long_time_trial_1month_0");
        layoutNameById.put(R.layout.dialog_premium_cancel_confirm, "layout/dialog_premium_cancel_confirm_0");
        layoutNameById.put(R.layout.dialog_premium_new_year_campaign, "layout/dialog_premium_new_year_campaign_0");
        layoutNameById.put(R.layout.dialog_premium_stay_at_home_campaign, "layout/dialog_premium_stay_at_home_campaign_0");
        layoutNameById.put(R.layout.dialog_premium_trial_start, "layout/dialog_premium_trial_start_0");
        layoutNameById.put(R.layout.dialog_priority_ticket_description, "layout/dialog_priority_ticket_description_0");
        layoutNameById.put(R.layout.dialog_profile_option, "layout/dialog_profile_option_0");
        layoutNameById.put(R.layout.dialog_purchase_cancel, "layout/dialog_purchase_cancel_0");
        layoutNameById.put(R.layout.dialog_question_more_detail, "layout/dialog_question_more_detail_0");
        layoutNameById.put(R.layout.dialog_question_post_campaign, "layout/dialog_question_post_campaign_0");
        layoutNameById.put(R.layout.dialog_question_post_priority_ticket_campaign, "layout/dialog_question_post_priority_ticket_campaign_0");
        layoutNameById.put(R.layout.dialog_question_tutorial_hint, "layout/dialog_question_tutorial_hint_0");
        layoutNameById.put(R.layout.dialog_quick_points_description, "layout/dialog_quick_points_description_0");
        // The field is final, but that fixes only which map the name refers to. The map itself
        // stays mutable, so put or remove calls from any class change the table for every reader.
        // HashMap does no synchronization of its own for writes made after initialization.
        layoutNameById.put(R.layout.dialog_registration_finish, "layout/dialog_registration_finish_0");
        layoutNameById.put(R.layout.dialog_required_premium_or_coin, "layout/dialog_required_premium_or_coin_0");
        layoutNameById.put(R.layout.dialog_response_rate_description, "layout/dialog_response_rate_description_0");
        layoutNameById.put(R.layout.dialog_review_reminder, "layout/dialog_review_reminder_0");
        layoutNameById.put(R.layout.dialog_survey_request, "layout/dialog_survey_request_0");
        layoutNameById.put(R.layout.dialog_ticket_boost, "layout/dialog_ticket_boost_0");
        layoutNameById.put(R.layout.dialog_trial_campaign_choice_question, "layout/dialog_trial_campaign_choice_question_0");
        layoutNameById.put(R.layout.dialog_trial_cancel_confirm, "layout/dialog_trial_cancel_confirm_0");
        layoutNameById.put(R.layout.dialog_version_up, "layout/dialog_version_up_0");
        layoutNameById.put(R.layout.dialog_vote_totals_info, "layout/dialog_vote_totals_info_0");
        // A lookup costs one hash and one bucket probe. Integer.hashCode returns the int itself,
        // HashMap mixes its upper 16 bits into the lower 16, and the low 9 bits of the result pick
        // one of the 512 slots.
        layoutNameById.put(R.layout.empty_disagrees_view, "layout/empty_disagrees_view_0");
        layoutNameById.put(R.layout.empty_likes_view, "layout/empty_likes_view_0");
        layoutNameById.put(R.layout.empty_view, "layout/empty_view_0");
        layoutNameById.put(R.layout.empty_view_activities, "layout/empty_view_activities_0");
        layoutNameById.put(R.layout.feed_header, "layout/feed_header_0");
        layoutNameById.put(R.layout.filter_detail_view, "layout/filter_detail_view_0");
        layoutNameById.put(R.layout.filter_toolbar_view, "layout/filter_toolbar_view_0");
        // Only the id-to-tag direction is indexed. Finding the id for a given tag means walking
        // entrySet and comparing values with equals, and containsValue likewise scans every
        // bucket. Either one checks up to 342 entries, while containsKey or get costs a single
        // probe.
        layoutNameById.put(R.layout.fragment_account_setting, "layout/fragment_account_setting_0");
        layoutNameById.put(R.layout.fragment_activation_email, "layout/fragment_activation_email_0");
        layoutNameById.put(R.layout.fragment_activity_list, "layout/fragment_activity_list_0");
        layoutNameById.put(R.layout.fragment_activity_tab, "layout/fragment_activity_tab_0");
        layoutNameById.put(R.layout.fragment_answer_edit, "layout/fragment_answer_edit_0");
        layoutNameById.put(R.layout.fragment_billing, "layout/fragment_billing_0");
        layoutNameById.put(R.layout.fragment_block_users, "layout/fragment_block_users_0");
        layoutNameById.put(R.layout.fragment_bookmark, "layout/fragment_bookmark_0");
        layoutNameById.put(R.layout.fragment_change_mail_address, "layout/fragment_change_mail_address_0");
        layoutNameById.put(R.layout.fragment_change_password, "layout/fragment_change_password_0");
        layoutNameById.put(R.layout.fragment_coin, "layout/fragment_coin_0");
        layoutNameById.put(R.layout.fragment_coin_billing, "layout/fragment_coin_billing_0");
        layoutNameById.put(R.layout.fragment_delete_account_confirmation, "layout/fragment_delete_account_confirmation_0");
        layoutNameById.put(R.layout.fragment_diamond, "layout/fragment_diamond_0");
        layoutNameById.put(R.layout.fragment_diamond_paypal, "layout/fragment_diamond_paypal_0");
        layoutNameById.put(R.layout.fragment_disagrees, "layout/fragment_disagrees_0");
        layoutNameById.put(R.layout.fragment_email_sign_in, "layout/fragment_email_sign_in_0");
        layoutNameById.put(R.layout.fragment_feed, "layout/fragment_feed_0");
        layoutNameById.put(R.layout.fragment_filter_select_dialog, "layout/fragment_filter_select_dialog_0");
        layoutNameById.put(R.layout.fragment_follow_list, "layout/fragment_follow_list_0");
        layoutNameById.put(R.layout.fragment_gift_list, "layout/fragment_gift_list_0");
        layoutNameById.put(R.layout.fragment_home, "layout/fragment_home_0");
        layoutNameById.put(R.layout.fragment_like, "layout/fragment_like_0");
        layoutNameById.put(R.layout.fragment_logged_out_home, "layout/fragment_logged_out_home_0");
        layoutNameById.put(R.layout.fragment_not_helpful_detail_options, "layout/fragment_not_helpful_detail_options_0");
        layoutNameById.put(R.layout.fragment_notification_setting, "layout/fragment_notification_setting_0");
        layoutNameById.put(R.layout.fragment_plus_button, "layout/fragment_plus_button_0");
        layoutNameById.put(R.layout.fragment_poll_results, "layout/fragment_poll_results_0");
        layoutNameById.put(R.layout.fragment_premium_setting, "layout/fragment_premium_setting_0");
        layoutNameById.put(R.layout.fragment_profile, "layout/fragment_profile_0");
        layoutNameById.put(R.layout.fragment_profile_edit_header, "layout/fragment_profile_edit_header_0");
        layoutNameById.put(R.layout.fragment_profile_edit_interested_country, "layout/fragment_profile_edit_interested_country_0");
        layoutNameById.put(R.layout.fragment_profile_edit_native_language, "layout/fragment_profile_edit_native_language_0");
        layoutNameById.put(R.layout.fragment_profile_edit_self_introduce, "layout/fragment_profile_edit_self_introduce_0");
        layoutNameById.put(R.layout.fragment_profile_edit_study_language, "layout/fragment_profile_edit_study_language_0");
        layoutNameById.put(R.layout.fragment_profile_edit_your_country, "layout/fragment_profile_edit_your_country_0");
        layoutNameById.put(R.layout.fragment_question_create, "layout/fragment_question_create_0");
        layoutNameById.put(R.layout.fragment_question_detail, "layout/fragment_question_detail_0");
        layoutNameById.put(R.layout.fragment_question_edit, "layout/fragment_question_edit_0");
        layoutNameById.put(R.layout.fragment_question_option, "layout/fragment_question_option_0");
        layoutNameById.put(R.layout.fragment_residence_settings, "layout/fragment_residence_settings_0");
        layoutNameById.put(R.layout.fragment_search, "layout/fragment_search_0");
        layoutNameById.put(R.layout.fragment_search_result_tab, "layout/fragment_search_result_tab_0");
        layoutNameById.put(R.layout.fragment_search_result_tab_premium_banner, "layout/fragment_search_result_tab_premium_banner_0");
        layoutNameById.put(R.layout.fragment_settings, "layout/fragment_settings_0");
        layoutNameById.put(R.layout.fragment_settings_contact, "layout/fragment_settings_contact_0");
        layoutNameById.put(R.layout.fragment_settings_others, "layout/fragment_settings_others_0");
        layoutNameById.put(R.layout.fragment_sign_in, "layout/fragment_sign_in_0");
        // keySet, values and entrySet return live views backed by this map, not copies. Removing
        // through any of them, or through their iterators, removes the entry from this shared
        // table for all callers.
        layoutNameById.put(R.layout.fragment_sign_up_1_rev2, "layout/fragment_sign_up_1_rev2_0");
        layoutNameById.put(R.layout.fragment_sign_up_3, "layout/fragment_sign_up_3_0");
        layoutNameById.put(R.layout.fragment_sign_up_language_edit, "layout/fragment_sign_up_language_edit_0");
        layoutNameById.put(R.layout.fragment_sign_up_native_language_select, "layout/fragment_sign_up_native_language_select_0");
        layoutNameById.put(R.layout.fragment_social_sign_in, "layout/fragment_social_sign_in_0");
        layoutNameById.put(R.layout.fragment_study_language_select, "layout/fragment_study_language_select_0");
        layoutNameById.put(R.layout.fragment_template_select, "layout/fragment_template_select_0");
        layoutNameById.put(R.layout.fragment_tutorial1, "layout/fragment_tutorial1_0");
        layoutNameById.put(R.layout.fragment_unanswered_feed, "layout/fragment_unanswered_feed_0");
        layoutNameById.put(R.layout.fragment_unfolded_feed, "layout/fragment_unfolded_feed_0");
        layoutNameById.put(R.layout.fragment_user_qab, "layout/fragment_user_qab_0");
        // For ids that may be absent, getOrDefault(id, fallback) returns the fallback instead of
        // null. On this raw map it still returns Object, so the fallback should itself be a String
        // for a later cast to succeed.
        layoutNameById.put(R.layout.item_live_stream_follow, "layout/item_live_stream_follow_0");
        layoutNameById.put(R.layout.item_live_stream_loading, "layout/item_live_stream_loading_0");
        layoutNameById.put(R.layout.item_profile_edit_interested_country, "layout/item_profile_edit_interested_country_0");
        layoutNameById.put(R.layout.item_question_composer_country_selector, "layout/item_question_composer_country_selector_0");
        layoutNameById.put(R.layout.item_question_composer_language_selector, "layout/item_question_composer_language_selector_0");
        layoutNameById.put(R.layout.item_question_composer_selector_header, "layout/item_question_composer_selector_header_0");
        layoutNameById.put(R.layout.item_question_detail_translation, "layout/item_question_detail_translation_0");
        layoutNameById.put(R.layout.item_question_detail_transliteration, "layout/item_question_detail_transliteration_0");
        layoutNameById.put(R.layout.item_user_feedback, "layout/item_user_feedback_0");
        // A tag differs from its key's resource name only by the fixed prefix and suffix. For
        // R.layout.layout_activation_email the tag is "layout/layout_activation_email_0", where
        // "layout" appears once as the prefix and once as part of the name.
        layoutNameById.put(R.layout.layout_activation_email, "layout/layout_activation_email_0");
        layoutNameById.put(R.layout.layout_feed_tab_label, "layout/layout_feed_tab_label_0");
        layoutNameById.put(R.layout.layout_feed_tab_plus, "layout/layout_feed_tab_plus_0");
        layoutNameById.put(R.layout.layout_feed_tab_view, "layout/layout_feed_tab_view_0");
        layoutNameById.put(R.layout.layout_mail_to_support, "layout/layout_mail_to_support_0");
        layoutNameById.put(R.layout.layout_quick_point_label, "layout/layout_quick_point_label_0");
        layoutNameById.put(R.layout.layout_thank_you_for_feedback, "layout/layout_thank_you_for_feedback_0");
        layoutNameById.put(R.layout.layout_user_name, "layout/layout_user_name_0");
        layoutNameById.put(R.layout.level_discription_dialog, "layout/level_discription_dialog_0");
        layoutNameById.put(R.layout.list_row_language_level, "layout/list_row_language_level_0");
        // Iterating over the map visits every bucket of the table, not just the filled ones. A
        // full scan here touches all 512 slots to reach the 342 entries, and that cost grows with
        // capacity even if entries are removed.
        layoutNameById.put(R.layout.notification_setting_row_ai_answer, "layout/notification_setting_row_ai_answer_0");
        layoutNameById.put(R.layout.notification_setting_row_answer, "layout/notification_setting_row_answer_0");
        layoutNameById.put(R.layout.notification_setting_row_featured_answer, "layout/notification_setting_row_featured_answer_0");
        layoutNameById.put(R.layout.notification_setting_row_follow_user_question, "layout/notification_setting_row_follow_user_question_0");
        layoutNameById.put(R.layout.notification_setting_row_gift_received, "layout/notification_setting_row_gift_received_0");
        layoutNameById.put(R.layout.notification_setting_row_icon, "layout/notification_setting_row_icon_0");
        layoutNameById.put(R.layout.notification_setting_row_icons, "layout/notification_setting_row_icons_0");
        layoutNameById.put(R.layout.notification_setting_row_info, "layout/notification_setting_row_info_0");
        layoutNameById.put(R.layout.notification_setting_row_like, "layout/notification_setting_row_like_0");
        layoutNameById.put(R.layout.notification_setting_row_mention, "layout/notification_setting_row_mention_0");
        layoutNameById.put(R.layout.notification_setting_row_others_answer, "layout/notification_setting_row_others_answer_0");
        layoutNameById.put(R.layout.notification_setting_row_please_respond, "layout/notification_setting_row_please_respond_0");
        layoutNameById.put(R.layout.notification_setting_row_questioners_answer, "layout/notification_setting_row_questioners_answer_0");
        layoutNameById.put(R.layout.notification_setting_row_quick_points, "layout/notification_setting_row_quick_points_0");
        layoutNameById.put(R.layout.notification_setting_row_remind, "layout/notification_setting_row_remind_0");
        layoutNameById.put(R.layout.notification_setting_row_repay, "layout/notification_setting_row_repay_0");
        layoutNameById.put(R.layout.notification_setting_row_vote, "layout/notification_setting_row_vote_0");
        layoutNameById.put(R.layout.poll_results_row_chooser_native, "layout/poll_results_row_chooser_native_0");
        layoutNameById.put(R.layout.profile_header, "layout/profile_header_0");
        layoutNameById.put(R.layout.profile_native_language_form, "layout/profile_native_language_form_0");
        layoutNameById.put(R.layout.profile_study_language_form, "layout/profile_study_language_form_0");
        // Digits embedded in names, as in question_compose_row_0_tutorial through
        // question_compose_row_8_diary below, play no part in lookup. Each of these layouts is
        // found only through its own R.layout id, and the digits do not order the entries in the
        // map.
        layoutNameById.put(R.layout.question_compose_attachment, "layout/question_compose_attachment_0");
        layoutNameById.put(R.layout.question_compose_edittext_one_line, "layout/question_compose_edittext_one_line_0");
        layoutNameById.put(R.layout.question_compose_edittext_three_lines, "layout/question_compose_edittext_three_lines_0");
        layoutNameById.put(R.layout.question_compose_edittext_with_delete, "layout/question_compose_edittext_with_delete_0");
        layoutNameById.put(R.layout.question_compose_language_select_button, "layout/question_compose_language_select_button_0");
        layoutNameById.put(R.layout.question_compose_language_select_spinner, "layout/question_compose_language_select_spinner_0");
        layoutNameById.put(R.layout.question_compose_pronunciation_row_1_which, "layout/question_compose_pronunciation_row_1_which_0");
        layoutNameById.put(R.layout.question_compose_pronunciation_row_2_sound, "layout/question_compose_pronunciation_row_2_sound_0");
        layoutNameById.put(R.layout.question_compose_row_0_tutorial, "layout/question_compose_row_0_tutorial_0");
        layoutNameById.put(R.layout.question_compose_row_1_what, "layout/question_compose_row_1_what_0");
        layoutNameById.put(R.layout.question_compose_row_2_which, "layout/question_compose_row_2_which_0");
        layoutNameById.put(R.layout.question_compose_row_3_mean, "layout/question_compose_row_3_mean_0");
        layoutNameById.put(R.layout.question_compose_row_4_how, "layout/question_compose_row_4_how_0");
        layoutNameById.put(R.layout.question_compose_row_5_example, "layout/question_compose_row_5_example_0");
        layoutNameById.put(R.layout.question_compose_row_6_free, "layout/question_compose_row_6_free_0");
        layoutNameById.put(R.layout.question_compose_row_7_country, "layout/question_compose_row_7_country_0");
        layoutNameById.put(R.layout.question_compose_row_8_diary, "layout/question_compose_row_8_diary_0");
        layoutNameById.put(R.layout.question_compose_text_view, "layout/question_compose_text_view_0");
        layoutNameById.put(R.layout.question_detail_provide_answer, "layout/question_detail_provide_answer_0");
        layoutNameById.put(R.layout.question_multi_media_view, "layout/question_multi_media_view_0");
        layoutNameById.put(R.layout.questions_row, "layout/questions_row_0");
        layoutNameById.put(R.layout.recycler_row_suggestion, "layout/recycler_row_suggestion_0");
        layoutNameById.put(R.layout.recycler_row_suggestion_header, "layout/recycler_row_suggestion_header_0");
        // Because the keys are Integer, get must receive the int R.layout constant itself. Passing
        // a long boxes to Long, and passing a String holding the id stays a String; Integer.equals
        // is false for both, so such a lookup returns null.
        layoutNameById.put(R.layout.row_activity, "layout/row_activity_0");
        layoutNameById.put(R.layout.row_ad_area, "layout/row_ad_area_0");
        layoutNameById.put(R.layout.row_announcement, "layout/row_announcement_0");
        layoutNameById.put(R.layout.row_block_list_header, "layout/row_block_list_header_0");
        layoutNameById.put(R.layout.row_block_user, "layout/row_block_user_0");
        layoutNameById.put(R.layout.row_bookmark, "layout/row_bookmark_0");
        layoutNameById.put(R.layout.row_coin_billing, "layout/row_coin_billing_0");
        // get hashes only the id it is given, so lookup cost does not depend on where an entry
        // sits in this block. The first and the 342nd layout are found the same way.
        layoutNameById.put(R.layout.row_coin_history, "layout/row_coin_history_0");
        layoutNameById.put(R.layout.row_comparison_table_header, "layout/row_comparison_table_header_0");
        layoutNameById.put(R.layout.row_comparison_table_row, "layout/row_comparison_table_row_0");
        layoutNameById.put(R.layout.row_correction_line, "layout/row_correction_line_0");
        layoutNameById.put(R.layout.row_divider, "layout/row_divider_0");
        layoutNameById.put(R.layout.row_feed_introduce_premium_native_ad, "layout/row_feed_introduce_premium_native_ad_0");
        layoutNameById.put(R.layout.row_feed_question, "layout/row_feed_question_0");
        layoutNameById.put(R.layout.row_folded_feed_question, "layout/row_folded_feed_question_0");
        layoutNameById.put(R.layout.row_footer, "layout/row_footer_0");
        layoutNameById.put(R.layout.row_giftes, "layout/row_giftes_0");
        layoutNameById.put(R.layout.row_language_selector, "layout/row_language_selector_0");
        layoutNameById.put(R.layout.row_lp_ai_answer_header, "layout/row_lp_ai_answer_header_0");
        layoutNameById.put(R.layout.row_lp_feature, "layout/row_lp_feature_0");
        layoutNameById.put(R.layout.row_lp_feature_header, "layout/row_lp_feature_header_0");
        layoutNameById.put(R.layout.row_lp_feature_image, "layout/row_lp_feature_image_0");
        layoutNameById.put(R.layout.row_lp_graph, "layout/row_lp_graph_0");
        layoutNameById.put(R.layout.row_lp_hero, "layout/row_lp_hero_0");
        layoutNameById.put(R.layout.row_lp_new_feature, "layout/row_lp_new_feature_0");
        layoutNameById.put(R.layout.row_lp_new_hero, "layout/row_lp_new_hero_0");
        layoutNameById.put(R.layout.row_lp_payment_issue_alert, "layout/row_lp_payment_issue_alert_0");
        layoutNameById.put(R.layout.row_lp_payment_schedule, "layout/row_lp_payment_schedule_0");
        layoutNameById.put(R.layout.row_lp_period_selector, "layout/row_lp_period_selector_0");
        layoutNameById.put(R.layout.row_lp_plan_selector, "layout/row_lp_plan_selector_0");
        layoutNameById.put(R.layout.row_lp_qa, "layout/row_lp_qa_0");
        layoutNameById.put(R.layout.row_lp_spacing, "layout/row_lp_spacing_0");
        layoutNameById.put(R.layout.row_lp_user_voice_type_a, "layout/row_lp_user_voice_type_a_0");
        layoutNameById.put(R.layout.row_lp_user_voice_type_b, "layout/row_lp_user_voice_type_b_0");
        layoutNameById.put(R.layout.row_menu_item, "layout/row_menu_item_0");
        layoutNameById.put(R.layout.row_native_language_card, "layout/row_native_language_card_0");
        layoutNameById.put(R.layout.row_normal_section_header, "layout/row_normal_section_header_0");
        layoutNameById.put(R.layout.row_not_helpful_detail_option, "layout/row_not_helpful_detail_option_0");
        layoutNameById.put(R.layout.row_poll_chooser, "layout/row_poll_chooser_0");
        layoutNameById.put(R.layout.row_poll_header, "layout/row_poll_header_0");
        layoutNameById.put(R.layout.row_priority_section_header, "layout/row_priority_section_header_0");
        layoutNameById.put(R.layout.row_profile_country, "layout/row_profile_country_0");
        layoutNameById.put(R.layout.row_profile_other_option, "layout/row_profile_other_option_0");
        layoutNameById.put(R.layout.row_profile_quality_point, "layout/row_profile_quality_point_0");
        layoutNameById.put(R.layout.row_question_detail, "layout/row_question_detail_0");
        layoutNameById.put(R.layout.row_question_detail_ai_answer, "layout/row_question_detail_ai_answer_0");
        layoutNameById.put(R.layout.row_question_detail_answer, "layout/row_question_detail_answer_0");
        layoutNameById.put(R.layout.row_question_detail_option, "layout/row_question_detail_option_0");
        layoutNameById.put(R.layout.row_question_detail_prev_answer_load, "layout/row_question_detail_prev_answer_load_0");
        layoutNameById.put(R.layout.row_question_line, "layout/row_question_line_0");
        layoutNameById.put(R.layout.row_question_option, "layout/row_question_option_0");
        layoutNameById.put(R.layout.row_review_request, "layout/row_review_request_0");
        layoutNameById.put(R.layout.row_search_form, "layout/row_search_form_0");
        layoutNameById.put(R.layout.row_search_result, "layout/row_search_result_0");
        layoutNameById.put(R.layout.row_search_result_count, "layout/row_search_result_count_0");
        layoutNameById.put(R.layout.row_search_translation_result, "layout/row_search_translation_result_0");
        layoutNameById.put(R.layout.row_second_opinion_offer, "layout/row_second_opinion_offer_0");
        layoutNameById.put(R.layout.row_section_spacing_item, "layout/row_section_spacing_item_0");
        layoutNameById.put(R.layout.row_selector_country, "layout/row_selector_country_0");
        layoutNameById.put(R.layout.row_sign_up_study_language_card, "layout/row_sign_up_study_language_card_0");
        layoutNameById.put(R.layout.row_spacing_item, "layout/row_spacing_item_0");
        layoutNameById.put(R.layout.row_stay_at_home_campaign_lead, "layout/row_stay_at_home_campaign_lead_0");
        layoutNameById.put(R.layout.row_subs_plan, "layout/row_subs_plan_0");
        layoutNameById.put(R.layout.row_unfolded_feed_question, "layout/row_unfolded_feed_question_0");
        layoutNameById.put(R.layout.row_unreliable_section_header, "layout/row_unreliable_section_header_0");
        layoutNameById.put(R.layout.search_form, "layout/search_form_0");
        layoutNameById.put(R.layout.search_language_section_title_row_view, "layout/search_language_section_title_row_view_0");
        layoutNameById.put(R.layout.search_language_select_textview, "layout/search_language_select_textview_0");
        // Nothing in this class reads the map; its whole contract is the table contents. Changing
        // a tag string here changes what every caller receives for that id, with no compile-time
        // error to flag the change.
        layoutNameById.put(R.layout.setting_account_footer_translate, "layout/setting_account_footer_translate_0");
        layoutNameById.put(R.layout.setting_account_row_delete_account, "layout/setting_account_row_delete_account_0");
        layoutNameById.put(R.layout.setting_account_row_free_tickets, "layout/setting_account_row_free_tickets_0");
        layoutNameById.put(R.layout.setting_account_row_remind_times, "layout/setting_account_row_remind_times_0");
        layoutNameById.put(R.layout.setting_account_row_reset_time, "layout/setting_account_row_reset_time_0");
        layoutNameById.put(R.layout.setting_account_row_tickets, "layout/setting_account_row_tickets_0");
        layoutNameById.put(R.layout.setting_others_row_asct, "layout/setting_others_row_asct_0");
        layoutNameById.put(R.layout.setting_others_row_licence, "layout/setting_others_row_licence_0");
        layoutNameById.put(R.layout.setting_others_row_privacy_plicy, "layout/setting_others_row_privacy_plicy_0");
        layoutNameById.put(R.layout.setting_others_row_report_problem, "layout/setting_others_row_report_problem_0");
        layoutNameById.put(R.layout.setting_others_row_terms_of_use, "layout/setting_others_row_terms_of_use_0");
        layoutNameById.put(R.layout.setting_others_row_terms_of_use_premium, "layout/setting_others_row_terms_of_use_premium_0");
        layoutNameById.put(R.layout.setting_premium_row_cancellation, "layout/setting_premium_row_cancellation_0");
        layoutNameById.put(R.layout.setting_premium_row_detail, "layout/setting_premium_row_detail_0");
        layoutNameById.put(R.layout.setting_premium_row_introduction, "layout/setting_premium_row_introduction_0");
        layoutNameById.put(R.layout.setting_row_account, "layout/setting_row_account_0");
        layoutNameById.put(R.layout.setting_row_coin, "layout/setting_row_coin_0");
        layoutNameById.put(R.layout.setting_row_contact, "layout/setting_row_contact_0");
        layoutNameById.put(R.layout.setting_row_diamond, "layout/setting_row_diamond_0");
        layoutNameById.put(R.layout.setting_row_help, "layout/setting_row_help_0");
        layoutNameById.put(R.layout.setting_row_hiring, "layout/setting_row_hiring_0");
        layoutNameById.put(R.layout.setting_row_notification, "layout/setting_row_notification_0");
        layoutNameById.put(R.layout.setting_row_other, "layout/setting_row_other_0");
        layoutNameById.put(R.layout.setting_row_premium, "layout/setting_row_premium_0");
        layoutNameById.put(R.layout.setting_row_version, "layout/setting_row_version_0");
        layoutNameById.put(R.layout.setting_tickets_view, "layout/setting_tickets_view_0");
        layoutNameById.put(R.layout.sticker_item_recycler_row, "layout/sticker_item_recycler_row_0");
        layoutNameById.put(R.layout.sticky_header_view, "layout/sticky_header_view_0");
        layoutNameById.put(R.layout.text_tool_tip, "layout/text_tool_tip_0");
        layoutNameById.put(R.layout.textview_remaining_date_time, "layout/textview_remaining_date_time_0");
        layoutNameById.put(R.layout.toolbar_with_shadow, "layout/toolbar_with_shadow_0");
        // The static block runs only once per class loader. Entries cleared or replaced at runtime
        // are not restored, so such changes affect every later lookup for as long as the class
        // stays loaded.
        layoutNameById.put(R.layout.view_activity_tab, "layout/view_activity_tab_0");
        layoutNameById.put(R.layout.view_audio_player, "layout/view_audio_player_0");
        layoutNameById.put(R.layout.view_audio_thumbnail, "layout/view_audio_thumbnail_0");
        layoutNameById.put(R.layout.view_error, "layout/view_error_0");
        layoutNameById.put(R.layout.view_follow_count, "layout/view_follow_count_0");
        layoutNameById.put(R.layout.view_gift_item, "layout/view_gift_item_0");
        layoutNameById.put(R.layout.view_image_or_video, "layout/view_image_or_video_0");
        layoutNameById.put(R.layout.view_like_disagrees_tab, "layout/view_like_disagrees_tab_0");
        layoutNameById.put(R.layout.view_media_thumbnail_container, "layout/view_media_thumbnail_container_0");
        layoutNameById.put(R.layout.view_premium_trial_detail_text_white_pink, "layout/view_premium_trial_detail_text_white_pink_0");
        layoutNameById.put(R.layout.view_question_detail_translation_or_transliteration, "layout/view_question_detail_translation_or_transliteration_0");
        layoutNameById.put(R.layout.view_search_tab_normal, "layout/view_search_tab_normal_0");
        layoutNameById.put(R.layout.view_search_tab_premium, "layout/view_search_tab_premium_0");
        layoutNameById.put(R.layout.view_sent_gift, "layout/view_sent_gift_0");
        layoutNameById.put(R.layout.view_subs_plan, "layout/view_subs_plan_0");
        layoutNameById.put(R.layout.view_terms_and_policy, "layout/view_terms_and_policy_0");
        // This is the 342nd put, which brings the entry count to the constructor's capacity
        // argument while staying under the 384 resize threshold. Entries added later must stay
        // inside this static block to be present before any caller's first read.
        layoutNameById.put(R.layout.voice_recording_layout, "layout/voice_recording_layout_0");
    }
}
