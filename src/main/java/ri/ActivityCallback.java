/*
 * Builds one process-wide lookup table, LAYOUTS, from tag strings to the integer layout resource
 * ids in R.layout, and fills it while the class is being initialized. The static block first makes
 * 171 HashCodeUtils.putPair calls, each handing LAYOUTS two id-and-tag pairs, and then adds 153
 * more entries one at a time with HashMap.put. Nothing else in the class reads or writes the map.
 * Other threads therefore meet it only after the block has run, and they read it by string key
 * through ActivityCallback.LAYOUTS.
 */
package ri;

import com.bratetra.alrovio.R;

import java.util.HashMap;

import v4.HashCodeUtils;

/**
 * Declared abstract and given only a static field and a static initializer, so no instance is ever
 * needed: code reaches the table as ActivityCallback.LAYOUTS. The first such access triggers class
 * initialization, which runs the field initializer and then the static block below, in source
 * order. After that the block never runs again for the life of the class. The field is final, so
 * only the reference is fixed; the map's contents stay open to put and remove from any code that
 * can see this public field.
 */
public abstract class ActivityCallback {
    // Data binding tag ("layout/<name>_0") to layout resource id.
    public static final HashMap LAYOUTS = new HashMap<>(342);

    static {
        // LAYOUTS has already been assigned when this first call runs, because static initializers
        // execute in textual order and the field declaration comes before the block. The map was
        // created with capacity 342, which is exactly the number of tags the paired calls name:
        // 171 calls of two tags each. HashMap rounds that up to a 512-slot table, and with the
        // default load factor of 0.75 it grows only after its size exceeds 384.
        HashCodeUtils.putPair(R.layout.activity_account_setting, LAYOUTS, "layout/activity_account_setting_0",
                R.layout.activity_activation_email, "layout/activity_activation_email_0");
        // Each putPair call takes five arguments in a fixed order: the first layout id, the map,
        // the tag written for that id, then the second id and its tag. The tag comes after the id
        // it names, the reverse of the key-then-value order of the HashMap.put calls further down.
        // When adding or moving a pair, keep each tag directly after its own R.layout id. Swapping
        // two ids or two tags still compiles, and the names in the call would no longer line up.
        HashCodeUtils.putPair(R.layout.activity_announcement_web_view, LAYOUTS, "layout/activity_announcement_web_view_0",
                R.layout.activity_answer_edit, "layout/activity_answer_edit_0");
        // LAYOUTS is a raw HashMap, so the compiler checks neither key nor value types. A lookup
        // hands back a plain Object that the caller must cast, normally to Integer. A put with the
        // id as key and the tag as value compiles with only an unchecked warning, and it would add
        // an entry keyed by a number, unlike the tag-keyed entries in this block.
        HashCodeUtils.putPair(R.layout.activity_billing, LAYOUTS, "layout/activity_billing_0", R.layout.activity_block_users,
                "layout/activity_block_users_0");
        // A tag that was never stored makes get return null, not throw, and unboxing that null
        // straight into an int throws NullPointerException. Callers that may ask for a tag outside
        // this table should test the result, or use containsKey, before converting. For example,
        // get("layout/activity_bookmark") without the trailing _0 finds nothing, while
        // get("layout/activity_bookmark_0") is the key written in this call.
        HashCodeUtils.putPair(R.layout.activity_bookmark, LAYOUTS, "layout/activity_bookmark_0", R.layout.activity_camera,
                "layout/activity_camera_0");
        // Keys are matched with String.equals and hashCode, so a match is exact and
        // case-sensitive: "layout/Activity_change_password_0", or the right tag with a trailing
        // space, finds nothing. A tag built at run time, such as "layout/" + name + "_0", does
        // find the same entry as the literal here, since HashMap never compares keys by identity.
        HashCodeUtils.putPair(R.layout.activity_change_mail_address, LAYOUTS, "layout/activity_change_mail_address_0",
                R.layout.activity_change_password, "layout/activity_change_password_0");
        // The int ids are boxed to Integer on their way into the map, so what comes out is an
        // Integer object. Compare a fetched id with equals, or unbox it with intValue first. Using
        // == on two Integer objects compares references and can be false even when both hold the
        // id of activity_coin.
        HashCodeUtils.putPair(R.layout.activity_coin, LAYOUTS, "layout/activity_coin_0", R.layout.activity_correction,
                "layout/activity_correction_0");
        // Each R.layout field named here must exist when this class is compiled, so deleting or
        // renaming a layout resource without editing its call stops the build. A rename needs both
        // halves changed. The compiler catches the id reference, but the tag string, for example
        // "layout/activity_diamond_0", is just text and would keep the old name without any error.
        HashCodeUtils.putPair(R.layout.activity_country_selector, LAYOUTS, "layout/activity_country_selector_0", R.layout.activity_diamond,
                "layout/activity_diamond_0");
        // A HashMap holds one value per key. If a tag were written twice in this block, the later
        // put would silently replace the earlier id, so the last statement to name a tag decides
        // what it maps to. The opposite case is allowed: nothing stops two different tags from
        // mapping to the same id.
        HashCodeUtils.putPair(R.layout.activity_follow_list, LAYOUTS, "layout/activity_follow_list_0", R.layout.activity_home,
                "layout/activity_home_0");
        // The paired calls run in alphabetical order of layout name, from activity_account_setting
        // to voice_recording_layout, while the single puts after them do not. Neither order
        // reaches callers. HashMap places entries by key hash, so iterating keySet or entrySet
        // gives no specified order, and nothing should rely on it matching the order of these
        // statements.
        HashCodeUtils.putPair(R.layout.activity_image_detail, LAYOUTS, "layout/activity_image_detail_0",
                R.layout.activity_language_selector, "layout/activity_language_selector_0");
        // Each call carries exactly two layouts, so a single new layout cannot join this sorted
        // section without re-pairing its neighbours. The one-entry put form used from
        // fragment_problem_detail_unanswered onward takes one tag and one id and needs no partner.
        HashCodeUtils.putPair(R.layout.activity_launch_error, LAYOUTS, "layout/activity_launch_error_0", R.layout.activity_level_selector,
                "layout/activity_level_selector_0");
        HashCodeUtils.putPair(R.layout.activity_like_ddisagrees, LAYOUTS, "layout/activity_like_ddisagrees_0", R.layout.activity_loggedout,
                "layout/activity_loggedout_0");
        HashCodeUtils.putPair(R.layout.activity_lp_test, LAYOUTS, "layout/activity_lp_test_0", R.layout.activity_maintenance,
                "layout/activity_maintenance_0");
        HashCodeUtils.putPair(R.layout.activity_notification_setting, LAYOUTS, "layout/activity_notification_setting_0",
                R.layout.activity_poll_results, "layout/activity_poll_results_0");
        HashCodeUtils.putPair(R.layout.activity_premium_setting, LAYOUTS, "layout/activity_premium_setting_0", R.layout.activity_profile,
                "layout/activity_profile_0");
        // This call spans three lines but is still one call with five arguments. The second id,
        // R.layout.activity_question_composer_country_selector, begins the continuation and its
        // tag follows after it. Line breaks inside the argument list carry no meaning, so
        // rewrapping changes nothing as long as the argument order is untouched.
        HashCodeUtils.putPair(R.layout.activity_profile_edit, LAYOUTS, "layout/activity_profile_edit_0",
                R.layout.activity_question_composer_country_selector,
                "layout/activity_question_composer_country_selector_0");
        HashCodeUtils.putPair(R.layout.activity_question_composer_language_selector, LAYOUTS,
                "layout/activity_question_composer_language_selector_0", R.layout.activity_question_create,
                "layout/activity_question_create_0");
        HashCodeUtils.putPair(R.layout.activity_question_detail, LAYOUTS, "layout/activity_question_detail_0",
                R.layout.activity_question_edit, "layout/activity_question_edit_0");
        HashCodeUtils.putPair(R.layout.activity_question_option, LAYOUTS, "layout/activity_question_option_0",
                R.layout.activity_search_language_selector, "layout/activity_search_language_selector_0");
        HashCodeUtils.putPair(R.layout.activity_send_gift, LAYOUTS, "layout/activity_send_gift_0", R.layout.activity_settings,
                "layout/activity_settings_0");
        HashCodeUtils.putPair(R.layout.activity_signin, LAYOUTS, "layout/activity_signin_0", R.layout.activity_tutorial,
                "layout/activity_tutorial_0");
        HashCodeUtils.putPair(R.layout.activity_user_qablist, LAYOUTS, "layout/activity_user_qablist_0", R.layout.activity_videoplay,
                "layout/activity_videoplay_0");
        HashCodeUtils.putPair(R.layout.activity_web_view, LAYOUTS, "layout/activity_web_view_0", R.layout.answer_edit_attachment,
                "layout/answer_edit_attachment_0");
        // Class initialization runs under the JVM's initialization lock. A thread that touches
        // ActivityCallback while another thread is still running this block waits until the block
        // finishes. Once the block has completed, every thread sees all the entries it added
        // without further locking. HashMap itself is unsynchronized, so that guarantee covers
        // reads only; a later put from one thread while others read has no such ordering.
        HashCodeUtils.putPair(R.layout.dialog_about_ai_credit, LAYOUTS, "layout/dialog_about_ai_credit_0",
                R.layout.dialog_about_free_ticket, "layout/dialog_about_free_ticket_0");
        HashCodeUtils.putPair(R.layout.dialog_about_gift, LAYOUTS, "layout/dialog_about_gift_0", R.layout.dialog_ad_close,
                "layout/dialog_ad_close_0");
        HashCodeUtils.putPair(R.layout.dialog_bottom_sheet_answer_feedback, LAYOUTS, "layout/dialog_bottom_sheet_answer_feedback_0",
                R.layout.dialog_bottom_sheet_gift_selection, "layout/dialog_bottom_sheet_gift_selection_0");
        HashCodeUtils.putPair(R.layout.dialog_bottom_sheet_gifters, LAYOUTS, "layout/dialog_bottom_sheet_gifters_0",
                R.layout.dialog_bottom_sheet_translation_or_transliteration,
                "layout/dialog_bottom_sheet_translation_or_transliteration_0");
        HashCodeUtils.putPair(R.layout.dialog_bottom_sheet_with_list, LAYOUTS, "layout/dialog_bottom_sheet_with_list_0",
                R.layout.dialog_cancel_like_disagree_confirm, "layout/dialog_cancel_like_disagree_confirm_0");
        HashCodeUtils.putPair(R.layout.dialog_common_centered_with_rounded_button, LAYOUTS,
                "layout/dialog_common_centered_with_rounded_button_0", R.layout.dialog_confirm_disagree,
                "layout/dialog_confirm_disagree_0");
        HashCodeUtils.putPair(R.layout.dialog_delete_account_confirmation, LAYOUTS, "layout/dialog_delete_account_confirmation_0",
                R.layout.dialog_disagree_description, "layout/dialog_disagree_description_0");
        HashCodeUtils.putPair(R.layout.dialog_email_permission_request, LAYOUTS, "layout/dialog_email_permission_request_0",
                R.layout.dialog_featured_answer_prompt, "layout/dialog_featured_answer_prompt_0");
        HashCodeUtils.putPair(R.layout.dialog_finish_all_tutorial_v3, LAYOUTS, "layout/dialog_finish_all_tutorial_v3_0",
                R.layout.dialog_finish_asking_tutorial_v3, "layout/dialog_finish_asking_tutorial_v3_0");
        HashCodeUtils.putPair(R.layout.dialog_force_premium_1_week_ad, LAYOUTS, "layout/dialog_force_premium_1_week_ad_0",
                R.layout.dialog_fullscreen_premium_ad, "layout/dialog_fullscreen_premium_ad_0");
        // If any call in this block throws, class initialization fails. The first access to
        // ActivityCallback gets an ExceptionInInitializerError, and every later access in the same
        // class loader gets NoClassDefFoundError, with LAYOUTS never becoming reachable. A throw
        // anywhere in the block therefore takes away the whole table, not just the entry being
        // added.
        HashCodeUtils.putPair(R.layout.dialog_gift_animation, LAYOUTS, "layout/dialog_gift_animation_0", R.layout.dialog_gift_receive,
                "layout/dialog_gift_receive_0");
        HashCodeUtils.putPair(R.layout.dialog_gift_sent, LAYOUTS, "layout/dialog_gift_sent_0", R.layout.dialog_instant_profile,
                "layout/dialog_instant_profile_0");
        HashCodeUtils.putPair(R.layout.dialog_level_up_animation, LAYOUTS, "layout/dialog_level_up_animation_0",
                R.layout.dialog_not_permitted_answer, "layout/dialog_not_permitted_answer_0");
        HashCodeUtils.putPair(R.layout.dialog_permission_denied, LAYOUTS, "layout/dialog_permission_denied_0",
                R.layout.dialog_permission_rationale, "layout/dialog_permission_rationale_0");
        HashCodeUtils.putPair(R.layout.dialog_point_animation, LAYOUTS, "layout/dialog_point_animation_0",
                R.layout.dialog_premium_1_month_ad, "layout/dialog_premium_1_month_ad_0");
        HashCodeUtils.putPair(R.layout.dialog_premium_access_again_after_long_time_trial_1month, LAYOUTS,
                "layout/dialog_premium_access_again_after_long_time_trial_1month_0",
                R.layout.dialog_premium_cancel_confirm, "layout/dialog_premium_cancel_confirm_0");
        HashCodeUtils.putPair(R.layout.dialog_premium_new_year_campaign, LAYOUTS, "layout/dialog_premium_new_year_campaign_0",
                R.layout.dialog_premium_stay_at_home_campaign, "layout/dialog_premium_stay_at_home_campaign_0");
        HashCodeUtils.putPair(R.layout.dialog_premium_trial_start, LAYOUTS, "layout/dialog_premium_trial_start_0",
                R.layout.dialog_priority_ticket_description, "layout/dialog_priority_ticket_description_0");
        // The table is indexed by tag only. Finding the tag for a given id, for instance
        // R.layout.dialog_profile_option, means walking entrySet and comparing each value. That
        // costs time in proportion to the number of entries, and it can yield more than one tag,
        // since values are not required to be unique.
        HashCodeUtils.putPair(R.layout.dialog_profile_option, LAYOUTS, "layout/dialog_profile_option_0", R.layout.dialog_purchase_cancel,
                "layout/dialog_purchase_cancel_0");
        HashCodeUtils.putPair(R.layout.dialog_question_more_detail, LAYOUTS, "layout/dialog_question_more_detail_0",
                R.layout.dialog_question_post_campaign, "layout/dialog_question_post_campaign_0");
        HashCodeUtils.putPair(R.layout.dialog_question_post_priority_ticket_campaign, LAYOUTS,
                "layout/dialog_question_post_priority_ticket_campaign_0", R.layout.dialog_question_tutorial_hint,
                "layout/dialog_question_tutorial_hint_0");
        HashCodeUtils.putPair(R.layout.dialog_quick_points_description, LAYOUTS, "layout/dialog_quick_points_description_0",
                R.layout.dialog_registration_finish, "layout/dialog_registration_finish_0");
        HashCodeUtils.putPair(R.layout.dialog_required_premium_or_coin, LAYOUTS, "layout/dialog_required_premium_or_coin_0",
                R.layout.dialog_response_rate_description, "layout/dialog_response_rate_description_0");
        HashCodeUtils.putPair(R.layout.dialog_review_reminder, LAYOUTS, "layout/dialog_review_reminder_0", R.layout.dialog_survey_request,
                "layout/dialog_survey_request_0");
        HashCodeUtils.putPair(R.layout.dialog_ticket_boost, LAYOUTS, "layout/dialog_ticket_boost_0",
                R.layout.dialog_trial_campaign_choice_question, "layout/dialog_trial_campaign_choice_question_0");
        HashCodeUtils.putPair(R.layout.dialog_trial_cancel_confirm, LAYOUTS, "layout/dialog_trial_cancel_confirm_0",
                R.layout.dialog_version_up, "layout/dialog_version_up_0");
        HashCodeUtils.putPair(R.layout.dialog_vote_totals_info, LAYOUTS, "layout/dialog_vote_totals_info_0", R.layout.empty_disagrees_view,
                "layout/empty_disagrees_view_0");
        HashCodeUtils.putPair(R.layout.empty_likes_view, LAYOUTS, "layout/empty_likes_view_0", R.layout.empty_view, "layout/empty_view_0");
        HashCodeUtils.putPair(R.layout.empty_view_activities, LAYOUTS, "layout/empty_view_activities_0", R.layout.feed_header,
                "layout/feed_header_0");
        HashCodeUtils.putPair(R.layout.filter_detail_view, LAYOUTS, "layout/filter_detail_view_0", R.layout.filter_toolbar_view,
                "layout/filter_toolbar_view_0");
        HashCodeUtils.putPair(R.layout.fragment_account_setting, LAYOUTS, "layout/fragment_account_setting_0",
                R.layout.fragment_activation_email, "layout/fragment_activation_email_0");
        HashCodeUtils.putPair(R.layout.fragment_activity_list, LAYOUTS, "layout/fragment_activity_list_0", R.layout.fragment_activity_tab,
                "layout/fragment_activity_tab_0");
        HashCodeUtils.putPair(R.layout.fragment_answer_edit, LAYOUTS, "layout/fragment_answer_edit_0", R.layout.fragment_billing,
                "layout/fragment_billing_0");
        HashCodeUtils.putPair(R.layout.fragment_block_users, LAYOUTS, "layout/fragment_block_users_0", R.layout.fragment_bookmark,
                "layout/fragment_bookmark_0");
        HashCodeUtils.putPair(R.layout.fragment_change_mail_address, LAYOUTS, "layout/fragment_change_mail_address_0",
                R.layout.fragment_change_password, "layout/fragment_change_password_0");
        HashCodeUtils.putPair(R.layout.fragment_coin, LAYOUTS, "layout/fragment_coin_0", R.layout.fragment_coin_billing,
                "layout/fragment_coin_billing_0");
        HashCodeUtils.putPair(R.layout.fragment_delete_account_confirmation, LAYOUTS, "layout/fragment_delete_account_confirmation_0",
                R.layout.fragment_diamond, "layout/fragment_diamond_0");
        HashCodeUtils.putPair(R.layout.fragment_diamond_paypal, LAYOUTS, "layout/fragment_diamond_paypal_0", R.layout.fragment_disagrees,
                "layout/fragment_disagrees_0");
        HashCodeUtils.putPair(R.layout.fragment_email_sign_in, LAYOUTS, "layout/fragment_email_sign_in_0", R.layout.fragment_feed,
                "layout/fragment_feed_0");
        HashCodeUtils.putPair(R.layout.fragment_filter_select_dialog, LAYOUTS, "layout/fragment_filter_select_dialog_0",
                R.layout.fragment_follow_list, "layout/fragment_follow_list_0");
        HashCodeUtils.putPair(R.layout.fragment_gift_list, LAYOUTS, "layout/fragment_gift_list_0", R.layout.fragment_home,
                "layout/fragment_home_0");
        HashCodeUtils.putPair(R.layout.fragment_like, LAYOUTS, "layout/fragment_like_0", R.layout.fragment_logged_out_home,
                "layout/fragment_logged_out_home_0");
        HashCodeUtils.putPair(R.layout.fragment_not_helpful_detail_options, LAYOUTS, "layout/fragment_not_helpful_detail_options_0",
                R.layout.fragment_notification_setting, "layout/fragment_notification_setting_0");
        HashCodeUtils.putPair(R.layout.fragment_plus_button, LAYOUTS, "layout/fragment_plus_button_0", R.layout.fragment_poll_results,
                "layout/fragment_poll_results_0");
        HashCodeUtils.putPair(R.layout.fragment_premium_setting, LAYOUTS, "layout/fragment_premium_setting_0", R.layout.fragment_profile,
                "layout/fragment_profile_0");
        HashCodeUtils.putPair(R.layout.fragment_profile_edit_header, LAYOUTS, "layout/fragment_profile_edit_header_0",
                R.layout.fragment_profile_edit_interested_country, "layout/fragment_profile_edit_interested_country_0");
        HashCodeUtils.putPair(R.layout.fragment_profile_edit_native_language, LAYOUTS, "layout/fragment_profile_edit_native_language_0",
                R.layout.fragment_profile_edit_self_introduce, "layout/fragment_profile_edit_self_introduce_0");
        HashCodeUtils.putPair(R.layout.fragment_profile_edit_study_language, LAYOUTS, "layout/fragment_profile_edit_study_language_0",
                R.layout.fragment_profile_edit_your_country, "layout/fragment_profile_edit_your_country_0");
        HashCodeUtils.putPair(R.layout.fragment_question_create, LAYOUTS, "layout/fragment_question_create_0",
                R.layout.fragment_question_detail, "layout/fragment_question_detail_0");
        HashCodeUtils.putPair(R.layout.fragment_question_edit, LAYOUTS, "layout/fragment_question_edit_0",
                R.layout.fragment_question_option, "layout/fragment_question_option_0");
        HashCodeUtils.putPair(R.layout.fragment_residence_settings, LAYOUTS, "layout/fragment_residence_settings_0",
                R.layout.fragment_search, "layout/fragment_search_0");
        // Code called from inside this block on the same thread, putPair included, does not wait
        // on class initialization. If such code read LAYOUTS, it would see only the entries added
        // before that point in the block.
        HashCodeUtils.putPair(R.layout.fragment_search_result_tab, LAYOUTS, "layout/fragment_search_result_tab_0",
                R.layout.fragment_search_result_tab_premium_banner,
                "layout/fragment_search_result_tab_premium_banner_0");
        HashCodeUtils.putPair(R.layout.fragment_settings, LAYOUTS, "layout/fragment_settings_0", R.layout.fragment_settings_contact,
                "layout/fragment_settings_contact_0");
        HashCodeUtils.putPair(R.layout.fragment_settings_others, LAYOUTS, "layout/fragment_settings_others_0", R.layout.fragment_sign_in,
                "layout/fragment_sign_in_0");
        HashCodeUtils.putPair(R.layout.fragment_sign_up_1_rev2, LAYOUTS, "layout/fragment_sign_up_1_rev2_0", R.layout.fragment_sign_up_3,
                "layout/fragment_sign_up_3_0");
        HashCodeUtils.putPair(R.layout.fragment_sign_up_language_edit, LAYOUTS, "layout/fragment_sign_up_language_edit_0",
                R.layout.fragment_sign_up_native_language_select, "layout/fragment_sign_up_native_language_select_0");
        HashCodeUtils.putPair(R.layout.fragment_social_sign_in, LAYOUTS, "layout/fragment_social_sign_in_0",
                R.layout.fragment_study_language_select, "layout/fragment_study_language_select_0");
        HashCodeUtils.putPair(R.layout.fragment_template_select, LAYOUTS, "layout/fragment_template_select_0", R.layout.fragment_tutorial1,
                "layout/fragment_tutorial1_0");
        HashCodeUtils.putPair(R.layout.fragment_unanswered_feed, LAYOUTS, "layout/fragment_unanswered_feed_0",
                R.layout.fragment_unfolded_feed, "layout/fragment_unfolded_feed_0");
        HashCodeUtils.putPair(R.layout.fragment_user_qab, LAYOUTS, "layout/fragment_user_qab_0", R.layout.item_live_stream_follow,
                "layout/item_live_stream_follow_0");
        HashCodeUtils.putPair(R.layout.item_live_stream_loading, LAYOUTS, "layout/item_live_stream_loading_0",
                R.layout.item_profile_edit_interested_country, "layout/item_profile_edit_interested_country_0");
        HashCodeUtils.putPair(R.layout.item_question_composer_country_selector, LAYOUTS,
                "layout/item_question_composer_country_selector_0", R.layout.item_question_composer_language_selector,
                "layout/item_question_composer_language_selector_0");
        HashCodeUtils.putPair(R.layout.item_question_composer_selector_header, LAYOUTS, "layout/item_question_composer_selector_header_0",
                R.layout.item_question_detail_translation, "layout/item_question_detail_translation_0");
        HashCodeUtils.putPair(R.layout.item_question_detail_transliteration, LAYOUTS, "layout/item_question_detail_transliteration_0",
                R.layout.item_user_feedback, "layout/item_user_feedback_0");
        HashCodeUtils.putPair(R.layout.layout_activation_email, LAYOUTS, "layout/layout_activation_email_0",
                R.layout.layout_feed_tab_label, "layout/layout_feed_tab_label_0");
        HashCodeUtils.putPair(R.layout.layout_feed_tab_plus, LAYOUTS, "layout/layout_feed_tab_plus_0", R.layout.layout_feed_tab_view,
                "layout/layout_feed_tab_view_0");
        HashCodeUtils.putPair(R.layout.layout_mail_to_support, LAYOUTS, "layout/layout_mail_to_support_0",
                R.layout.layout_quick_point_label, "layout/layout_quick_point_label_0");
        HashCodeUtils.putPair(R.layout.layout_thank_you_for_feedback, LAYOUTS, "layout/layout_thank_you_for_feedback_0",
                R.layout.layout_user_name, "layout/layout_user_name_0");
        HashCodeUtils.putPair(R.layout.level_discription_dialog, LAYOUTS, "layout/level_discription_dialog_0",
                R.layout.list_row_language_level, "layout/list_row_language_level_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_ai_answer, LAYOUTS, "layout/notification_setting_row_ai_answer_0",
                R.layout.notification_setting_row_answer, "layout/notification_setting_row_answer_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_featured_answer, LAYOUTS,
                "layout/notification_setting_row_featured_answer_0",
                R.layout.notification_setting_row_follow_user_question,
                "layout/notification_setting_row_follow_user_question_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_gift_received, LAYOUTS, "layout/notification_setting_row_gift_received_0",
                R.layout.notification_setting_row_icon, "layout/notification_setting_row_icon_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_icons, LAYOUTS, "layout/notification_setting_row_icons_0",
                R.layout.notification_setting_row_info, "layout/notification_setting_row_info_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_like, LAYOUTS, "layout/notification_setting_row_like_0",
                R.layout.notification_setting_row_mention, "layout/notification_setting_row_mention_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_others_answer, LAYOUTS, "layout/notification_setting_row_others_answer_0",
                R.layout.notification_setting_row_please_respond, "layout/notification_setting_row_please_respond_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_questioners_answer, LAYOUTS,
                "layout/notification_setting_row_questioners_answer_0", R.layout.notification_setting_row_quick_points,
                "layout/notification_setting_row_quick_points_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_remind, LAYOUTS, "layout/notification_setting_row_remind_0",
                R.layout.notification_setting_row_repay, "layout/notification_setting_row_repay_0");
        HashCodeUtils.putPair(R.layout.notification_setting_row_vote, LAYOUTS, "layout/notification_setting_row_vote_0",
                R.layout.poll_results_row_chooser_native, "layout/poll_results_row_chooser_native_0");
        HashCodeUtils.putPair(R.layout.profile_header, LAYOUTS, "layout/profile_header_0", R.layout.profile_native_language_form,
                "layout/profile_native_language_form_0");
        HashCodeUtils.putPair(R.layout.profile_study_language_form, LAYOUTS, "layout/profile_study_language_form_0",
                R.layout.question_compose_attachment, "layout/question_compose_attachment_0");
        HashCodeUtils.putPair(R.layout.question_compose_edittext_one_line, LAYOUTS, "layout/question_compose_edittext_one_line_0",
                R.layout.question_compose_edittext_three_lines, "layout/question_compose_edittext_three_lines_0");
        HashCodeUtils.putPair(R.layout.question_compose_edittext_with_delete, LAYOUTS, "layout/question_compose_edittext_with_delete_0",
                R.layout.question_compose_language_select_button, "layout/question_compose_language_select_button_0");
        HashCodeUtils.putPair(R.layout.question_compose_language_select_spinner, LAYOUTS,
                "layout/question_compose_language_select_spinner_0",
                R.layout.question_compose_pronunciation_row_1_which,
                "layout/question_compose_pronunciation_row_1_which_0");
        HashCodeUtils.putPair(R.layout.question_compose_pronunciation_row_2_sound, LAYOUTS,
                "layout/question_compose_pronunciation_row_2_sound_0", R.layout.question_compose_row_0_tutorial,
                "layout/question_compose_row_0_tutorial_0");
        HashCodeUtils.putPair(R.layout.question_compose_row_1_what, LAYOUTS, "layout/question_compose_row_1_what_0",
                R.layout.question_compose_row_2_which, "layout/question_compose_row_2_which_0");
        HashCodeUtils.putPair(R.layout.question_compose_row_3_mean, LAYOUTS, "layout/question_compose_row_3_mean_0",
                R.layout.question_compose_row_4_how, "layout/question_compose_row_4_how_0");
        HashCodeUtils.putPair(R.layout.question_compose_row_5_example, LAYOUTS, "layout/question_compose_row_5_example_0",
                R.layout.question_compose_row_6_free, "layout/question_compose_row_6_free_0");
        HashCodeUtils.putPair(R.layout.question_compose_row_7_country, LAYOUTS, "layout/question_compose_row_7_country_0",
                R.layout.question_compose_row_8_diary, "layout/question_compose_row_8_diary_0");
        HashCodeUtils.putPair(R.layout.question_compose_text_view, LAYOUTS, "layout/question_compose_text_view_0",
                R.layout.question_detail_provide_answer, "layout/question_detail_provide_answer_0");
        HashCodeUtils.putPair(R.layout.question_multi_media_view, LAYOUTS, "layout/question_multi_media_view_0", R.layout.questions_row,
                "layout/questions_row_0");
        HashCodeUtils.putPair(R.layout.recycler_row_suggestion, LAYOUTS, "layout/recycler_row_suggestion_0",
                R.layout.recycler_row_suggestion_header, "layout/recycler_row_suggestion_header_0");
        // The keys here take the name of the R.layout field they are written with, as in
        // "layout/row_ad_area_0" for R.layout.row_ad_area. The map enforces none of this. A key
        // that breaks the pattern is stored like any other and simply never matches a tag built
        // from the layout name.
        HashCodeUtils.putPair(R.layout.row_activity, LAYOUTS, "layout/row_activity_0", R.layout.row_ad_area, "layout/row_ad_area_0");
        HashCodeUtils.putPair(R.layout.row_announcement, LAYOUTS, "layout/row_announcement_0", R.layout.row_block_list_header,
                "layout/row_block_list_header_0");
        HashCodeUtils.putPair(R.layout.row_block_user, LAYOUTS, "layout/row_block_user_0", R.layout.row_bookmark, "layout/row_bookmark_0");
        HashCodeUtils.putPair(R.layout.row_coin_billing, LAYOUTS, "layout/row_coin_billing_0", R.layout.row_coin_history,
                "layout/row_coin_history_0");
        HashCodeUtils.putPair(R.layout.row_comparison_table_header, LAYOUTS, "layout/row_comparison_table_header_0",
                R.layout.row_comparison_table_row, "layout/row_comparison_table_row_0");
        HashCodeUtils.putPair(R.layout.row_correction_line, LAYOUTS, "layout/row_correction_line_0", R.layout.row_divider,
                "layout/row_divider_0");
        HashCodeUtils.putPair(R.layout.row_feed_introduce_premium_native_ad, LAYOUTS, "layout/row_feed_introduce_premium_native_ad_0",
                R.layout.row_feed_question, "layout/row_feed_question_0");
        HashCodeUtils.putPair(R.layout.row_folded_feed_question, LAYOUTS, "layout/row_folded_feed_question_0", R.layout.row_footer,
                "layout/row_footer_0");
        HashCodeUtils.putPair(R.layout.row_giftes, LAYOUTS, "layout/row_giftes_0", R.layout.row_language_selector,
                "layout/row_language_selector_0");
        HashCodeUtils.putPair(R.layout.row_lp_ai_answer_header, LAYOUTS, "layout/row_lp_ai_answer_header_0", R.layout.row_lp_feature,
                "layout/row_lp_feature_0");
        HashCodeUtils.putPair(R.layout.row_lp_feature_header, LAYOUTS, "layout/row_lp_feature_header_0", R.layout.row_lp_feature_image,
                "layout/row_lp_feature_image_0");
        HashCodeUtils.putPair(R.layout.row_lp_graph, LAYOUTS, "layout/row_lp_graph_0", R.layout.row_lp_hero, "layout/row_lp_hero_0");
        HashCodeUtils.putPair(R.layout.row_lp_new_feature, LAYOUTS, "layout/row_lp_new_feature_0", R.layout.row_lp_new_hero,
                "layout/row_lp_new_hero_0");
        HashCodeUtils.putPair(R.layout.row_lp_payment_issue_alert, LAYOUTS, "layout/row_lp_payment_issue_alert_0",
                R.layout.row_lp_payment_schedule, "layout/row_lp_payment_schedule_0");
        HashCodeUtils.putPair(R.layout.row_lp_period_selector, LAYOUTS, "layout/row_lp_period_selector_0", R.layout.row_lp_plan_selector,
                "layout/row_lp_plan_selector_0");
        HashCodeUtils.putPair(R.layout.row_lp_qa, LAYOUTS, "layout/row_lp_qa_0", R.layout.row_lp_spacing, "layout/row_lp_spacing_0");
        HashCodeUtils.putPair(R.layout.row_lp_user_voice_type_a, LAYOUTS, "layout/row_lp_user_voice_type_a_0",
                R.layout.row_lp_user_voice_type_b, "layout/row_lp_user_voice_type_b_0");
        HashCodeUtils.putPair(R.layout.row_menu_item, LAYOUTS, "layout/row_menu_item_0", R.layout.row_native_language_card,
                "layout/row_native_language_card_0");
        HashCodeUtils.putPair(R.layout.row_normal_section_header, LAYOUTS, "layout/row_normal_section_header_0",
                R.layout.row_not_helpful_detail_option, "layout/row_not_helpful_detail_option_0");
        HashCodeUtils.putPair(R.layout.row_poll_chooser, LAYOUTS, "layout/row_poll_chooser_0", R.layout.row_poll_header,
                "layout/row_poll_header_0");
        HashCodeUtils.putPair(R.layout.row_priority_section_header, LAYOUTS, "layout/row_priority_section_header_0",
                R.layout.row_profile_country, "layout/row_profile_country_0");
        HashCodeUtils.putPair(R.layout.row_profile_other_option, LAYOUTS, "layout/row_profile_other_option_0",
                R.layout.row_profile_quality_point, "layout/row_profile_quality_point_0");
        HashCodeUtils.putPair(R.layout.row_question_detail, LAYOUTS, "layout/row_question_detail_0",
                R.layout.row_question_detail_ai_answer, "layout/row_question_detail_ai_answer_0");
        HashCodeUtils.putPair(R.layout.row_question_detail_answer, LAYOUTS, "layout/row_question_detail_answer_0",
                R.layout.row_question_detail_option, "layout/row_question_detail_option_0");
        HashCodeUtils.putPair(R.layout.row_question_detail_prev_answer_load, LAYOUTS, "layout/row_question_detail_prev_answer_load_0",
                R.layout.row_question_line, "layout/row_question_line_0");
        // LAYOUTS.size() after initialization counts distinct keys. When every putPair call stores
        // both of its pairs, comparing that size with the 495 tags written in this block shows
        // whether any tag repeats: fewer entries than tags means a later statement overwrote an
        // earlier one.
        HashCodeUtils.putPair(R.layout.row_question_option, LAYOUTS, "layout/row_question_option_0", R.layout.row_review_request,
                "layout/row_review_request_0");
        HashCodeUtils.putPair(R.layout.row_search_form, LAYOUTS, "layout/row_search_form_0", R.layout.row_search_result,
                "layout/row_search_result_0");
        HashCodeUtils.putPair(R.layout.row_search_result_count, LAYOUTS, "layout/row_search_result_count_0",
                R.layout.row_search_translation_result, "layout/row_search_translation_result_0");
        HashCodeUtils.putPair(R.layout.row_second_opinion_offer, LAYOUTS, "layout/row_second_opinion_offer_0",
                R.layout.row_section_spacing_item, "layout/row_section_spacing_item_0");
        HashCodeUtils.putPair(R.layout.row_selector_country, LAYOUTS, "layout/row_selector_country_0",
                R.layout.row_sign_up_study_language_card, "layout/row_sign_up_study_language_card_0");
        HashCodeUtils.putPair(R.layout.row_spacing_item, LAYOUTS, "layout/row_spacing_item_0", R.layout.row_stay_at_home_campaign_lead,
                "layout/row_stay_at_home_campaign_lead_0");
        HashCodeUtils.putPair(R.layout.row_subs_plan, LAYOUTS, "layout/row_subs_plan_0", R.layout.row_unfolded_feed_question,
                "layout/row_unfolded_feed_question_0");
        HashCodeUtils.putPair(R.layout.row_unreliable_section_header, LAYOUTS, "layout/row_unreliable_section_header_0",
                R.layout.search_form, "layout/search_form_0");
        HashCodeUtils.putPair(R.layout.search_language_section_title_row_view, LAYOUTS, "layout/search_language_section_title_row_view_0",
                R.layout.search_language_select_textview, "layout/search_language_select_textview_0");
        HashCodeUtils.putPair(R.layout.setting_account_footer_translate, LAYOUTS, "layout/setting_account_footer_translate_0",
                R.layout.setting_account_row_delete_account, "layout/setting_account_row_delete_account_0");
        HashCodeUtils.putPair(R.layout.setting_account_row_free_tickets, LAYOUTS, "layout/setting_account_row_free_tickets_0",
                R.layout.setting_account_row_remind_times, "layout/setting_account_row_remind_times_0");
        HashCodeUtils.putPair(R.layout.setting_account_row_reset_time, LAYOUTS, "layout/setting_account_row_reset_time_0",
                R.layout.setting_account_row_tickets, "layout/setting_account_row_tickets_0");
        HashCodeUtils.putPair(R.layout.setting_others_row_asct, LAYOUTS, "layout/setting_others_row_asct_0",
                R.layout.setting_others_row_licence, "layout/setting_others_row_licence_0");
        HashCodeUtils.putPair(R.layout.setting_others_row_privacy_plicy, LAYOUTS, "layout/setting_others_row_privacy_plicy_0",
                R.layout.setting_others_row_report_problem, "layout/setting_others_row_report_problem_0");
        HashCodeUtils.putPair(R.layout.setting_others_row_terms_of_use, LAYOUTS, "layout/setting_others_row_terms_of_use_0",
                R.layout.setting_others_row_terms_of_use_premium, "layout/setting_others_row_terms_of_use_premium_0");
        HashCodeUtils.putPair(R.layout.setting_premium_row_cancellation, LAYOUTS, "layout/setting_premium_row_cancellation_0",
                R.layout.setting_premium_row_detail, "layout/setting_premium_row_detail_0");
        HashCodeUtils.putPair(R.layout.setting_premium_row_introduction, LAYOUTS, "layout/setting_premium_row_introduction_0",
                R.layout.setting_row_account, "layout/setting_row_account_0");
        HashCodeUtils.putPair(R.layout.setting_row_coin, LAYOUTS, "layout/setting_row_coin_0", R.layout.setting_row_contact,
                "layout/setting_row_contact_0");
        HashCodeUtils.putPair(R.layout.setting_row_diamond, LAYOUTS, "layout/setting_row_diamond_0", R.layout.setting_row_help,
                "layout/setting_row_help_0");
        HashCodeUtils.putPair(R.layout.setting_row_hiring, LAYOUTS, "layout/setting_row_hiring_0", R.layout.setting_row_notification,
                "layout/setting_row_notification_0");
        HashCodeUtils.putPair(R.layout.setting_row_other, LAYOUTS, "layout/setting_row_other_0", R.layout.setting_row_premium,
                "layout/setting_row_premium_0");
        HashCodeUtils.putPair(R.layout.setting_row_version, LAYOUTS, "layout/setting_row_version_0", R.layout.setting_tickets_view,
                "layout/setting_tickets_view_0");
        HashCodeUtils.putPair(R.layout.sticker_item_recycler_row, LAYOUTS, "layout/sticker_item_recycler_row_0",
                R.layout.sticky_header_view, "layout/sticky_header_view_0");
        HashCodeUtils.putPair(R.layout.text_tool_tip, LAYOUTS, "layout/text_tool_tip_0", R.layout.textview_remaining_date_time,
                "layout/textview_remaining_date_time_0");
        HashCodeUtils.putPair(R.layout.toolbar_with_shadow, LAYOUTS, "layout/toolbar_with_shadow_0", R.layout.view_activity_tab,
                "layout/view_activity_tab_0");
        HashCodeUtils.putPair(R.layout.view_audio_player, LAYOUTS, "layout/view_audio_player_0", R.layout.view_audio_thumbnail,
                "layout/view_audio_thumbnail_0");
        HashCodeUtils.putPair(R.layout.view_error, LAYOUTS, "layout/view_error_0", R.layout.view_follow_count,
                "layout/view_follow_count_0");
        HashCodeUtils.putPair(R.layout.view_gift_item, LAYOUTS, "layout/view_gift_item_0", R.layout.view_image_or_video,
                "layout/view_image_or_video_0");
        HashCodeUtils.putPair(R.layout.view_like_disagrees_tab, LAYOUTS, "layout/view_like_disagrees_tab_0",
                R.layout.view_media_thumbnail_container, "layout/view_media_thumbnail_container_0");
        HashCodeUtils.putPair(R.layout.view_premium_trial_detail_text_white_pink, LAYOUTS,
                "layout/view_premium_trial_detail_text_white_pink_0",
                R.layout.view_question_detail_translation_or_transliteration,
                "layout/view_question_detail_translation_or_transliteration_0");
        HashCodeUtils.putPair(R.layout.view_search_tab_normal, LAYOUTS, "layout/view_search_tab_normal_0",
                R.layout.view_search_tab_premium, "layout/view_search_tab_premium_0");
        HashCodeUtils.putPair(R.layout.view_sent_gift, LAYOUTS, "layout/view_sent_gift_0", R.layout.view_subs_plan,
                "layout/view_subs_plan_0");
        HashCodeUtils.putPair(R.layout.view_terms_and_policy, LAYOUTS, "layout/view_terms_and_policy_0", R.layout.voice_recording_layout,
                "layout/voice_recording_layout_0");
        // From here on each entry is a plain HashMap.put with the tag as key and the boxed id as
        // value, one layout per statement. put returns the value it replaced, and that return is
        // discarded here, so an accidental repeat of a tag gives no signal at this point.
        LAYOUTS.put("layout/fragment_problem_detail_unanswered_0", R.layout.fragment_problem_detail_unanswered);
        LAYOUTS.put("layout/view_problem_detail_homework_0", R.layout.view_problem_detail_homework);
        LAYOUTS.put("layout/layout_sign_in_support_0", R.layout.layout_sign_in_support);
        LAYOUTS.put("layout/item_profile_edit_study_language_card_0", R.layout.item_profile_edit_study_language_card);
        LAYOUTS.put("layout/question_create_activity_0", R.layout.question_create_activity);
        LAYOUTS.put("layout/activity_other_setting_0", R.layout.activity_other_setting);
        LAYOUTS.put("layout/questions_row_content_0", R.layout.questions_row_content);
        LAYOUTS.put("layout/gift_tab_host_0", R.layout.gift_tab_host);
        LAYOUTS.put("layout/view_search_language_selector_0", R.layout.view_search_language_selector);
        LAYOUTS.put("layout/view_header_toolbar_0", R.layout.view_header_toolbar);
        LAYOUTS.put("layout/activity_qadetail_0", R.layout.activity_qadetail);
        LAYOUTS.put("layout/dialog_recording_tutorial_0", R.layout.dialog_recording_tutorial);
        LAYOUTS.put("layout/toast_vote_limit_0", R.layout.toast_vote_limit);
        LAYOUTS.put("layout/feed_footer_0", R.layout.feed_footer);
        LAYOUTS.put("layout/layout_feed_tab_country_0", R.layout.layout_feed_tab_country);
        LAYOUTS.put("layout/coin_activity_0", R.layout.coin_activity);
        LAYOUTS.put("layout/language_selector_activity_0", R.layout.language_selector_activity);
        LAYOUTS.put("layout/country_selector_activity_0", R.layout.country_selector_activity);
        LAYOUTS.put("layout/premium_trial_start_0", R.layout.premium_trial_start);
        LAYOUTS.put("layout/question_compose_recorder_panel_0", R.layout.question_compose_recorder_panel);
        LAYOUTS.put("layout/question_compose_attachment_bar_0", R.layout.question_compose_attachment_bar);
        LAYOUTS.put("layout/question_compose_attachments_0", R.layout.question_compose_attachments);
        LAYOUTS.put("layout/premium_status_layout_0", R.layout.premium_status_layout);
        LAYOUTS.put("layout/template_select_header_0", R.layout.template_select_header);
        LAYOUTS.put("layout/template_select_footer_0", R.layout.template_select_footer);
        LAYOUTS.put("layout/template_select_option_0", R.layout.template_select_option);
        LAYOUTS.put("layout/activity_list_error_0", R.layout.activity_list_error);
        LAYOUTS.put("layout/activity_list_empty_0", R.layout.activity_list_empty);
        LAYOUTS.put("layout/like_empty_0", R.layout.like_empty);
        LAYOUTS.put("layout/instant_profile_country_0", R.layout.instant_profile_country);
        LAYOUTS.put("layout/row_profile_edit_your_country_0", R.layout.row_profile_edit_your_country);
        LAYOUTS.put("layout/row_sign_up_native_language_item_0", R.layout.row_sign_up_native_language_item);
        LAYOUTS.put("layout/question_edit_recorder_0", R.layout.question_edit_recorder);
        LAYOUTS.put("layout/question_edit_toolbar_0", R.layout.question_edit_toolbar);
        LAYOUTS.put("layout/profile_intro_0", R.layout.profile_intro);
        LAYOUTS.put("layout/profile_inquiry_0", R.layout.profile_inquiry);
        LAYOUTS.put("layout/profile_nationality_0", R.layout.profile_nationality);
        LAYOUTS.put("layout/profile_count_0", R.layout.profile_count);
        // The mission layouts sit together from activity_mission_list through row_mission_getlike,
        // and the trek and tutorial_v3 layouts form similar runs further down. The grouping
        // matters only to a reader. Where a put appears has no effect on lookups, apart from
        // deciding which of two puts of the same tag comes last.
        LAYOUTS.put("layout/activity_mission_list_0", R.layout.activity_mission_list);
        LAYOUTS.put("layout/activity_mission_like_list_0", R.layout.activity_mission_like_list);
        LAYOUTS.put("layout/activity_mission_vote_list_0", R.layout.activity_mission_vote_list);
        LAYOUTS.put("layout/activity_mission_like_description_0", R.layout.activity_mission_like_description);
        // This is the 43rd single put. If each of the 342 paired tags and each single tag so far
        // is its own entry, this put raises the size to 385, past the 384 threshold. The table
        // then doubles once, to 1024 slots with a new threshold of 768, and all 495 named tags fit
        // without another resize, leaving the table a little under half full.
        LAYOUTS.put("layout/activity_mission_vote_description_0", R.layout.activity_mission_vote_description);
        LAYOUTS.put("layout/activity_mission_get_like_description_0", R.layout.activity_mission_get_like_description);
        LAYOUTS.put("layout/dialog_got_mission_reward_0", R.layout.dialog_got_mission_reward);
        LAYOUTS.put("layout/row_mission_item_0", R.layout.row_mission_item);
        LAYOUTS.put("layout/row_mission_header_item_0", R.layout.row_mission_header_item);
        LAYOUTS.put("layout/row_mission_got_reward_0", R.layout.row_mission_got_reward);
        LAYOUTS.put("layout/row_mission_getlike_0", R.layout.row_mission_getlike);
        LAYOUTS.put("layout/activity_stripe_0", R.layout.activity_stripe);
        LAYOUTS.put("layout/activity_timezone_setting_0", R.layout.activity_timezone_setting);
        LAYOUTS.put("layout/recycler_row_timezone_selector_0", R.layout.recycler_row_timezone_selector);
        LAYOUTS.put("layout/dialog_push_share_0", R.layout.dialog_push_share);
        LAYOUTS.put("layout/activity_trek_tutorial_0", R.layout.activity_trek_tutorial);
        LAYOUTS.put("layout/activity_trek_setting_0", R.layout.activity_trek_setting);
        LAYOUTS.put("layout/row_trek_tutorial_view_pager_0", R.layout.row_trek_tutorial_view_pager);
        // String caches its hash inside each String object after the first call. A literal key
        // like this one is hashed once no matter how often it is used. A tag rebuilt by
        // concatenation for every lookup is a new object each time and is hashed in full on every
        // get.
        LAYOUTS.put("layout/view_problem_answer_recycler_item_homework_user_0", R.layout.view_problem_answer_recycler_item_homework_user);
        LAYOUTS.put("layout/view_problem_answer_recycler_item_login_user_0", R.layout.view_problem_answer_recycler_item_login_user);
        LAYOUTS.put("layout/view_problem_answer_recycler_item_not_login_user_0", R.layout.view_problem_answer_recycler_item_not_login_user);
        LAYOUTS.put("layout/view_problem_answer_recycler_item_sample_user_0", R.layout.view_problem_answer_recycler_item_sample_user);
        LAYOUTS.put("layout/activity_tutorial_1_v3_0", R.layout.activity_tutorial_1_v3);
        LAYOUTS.put("layout/activity_tutorial2_v3_0", R.layout.activity_tutorial2_v3);
        LAYOUTS.put("layout/fragment_tutorial_1_v3_0", R.layout.fragment_tutorial_1_v3);
        LAYOUTS.put("layout/fragment_tutorial_2_v3_0", R.layout.fragment_tutorial_2_v3);
        LAYOUTS.put("layout/fragment_tutorial_3_v3_0", R.layout.fragment_tutorial_3_v3);
        LAYOUTS.put("layout/dialog_finish_answering_tutorial_v3_0", R.layout.dialog_finish_answering_tutorial_v3);
        LAYOUTS.put("layout/fragment_trek_lp_0", R.layout.fragment_trek_lp);
        LAYOUTS.put("layout/activity_billing_test_0", R.layout.activity_billing_test);
        LAYOUTS.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
        LAYOUTS.put("layout/activity_introduce_premiun_0", R.layout.activity_introduce_premiun);
        LAYOUTS.put("layout/activity_logged_out_home2_0", R.layout.activity_logged_out_home2);
        LAYOUTS.put("layout/activity_problem_detail_0", R.layout.activity_problem_detail);
        LAYOUTS.put("layout/activity_question_composer_0", R.layout.activity_question_composer);
        LAYOUTS.put("layout/activity_question_composer_select_0", R.layout.activity_question_composer_select);
        LAYOUTS.put("layout/activity_sign_up1_interested_language_select_0", R.layout.activity_sign_up1_interested_language_select);
        LAYOUTS.put("layout/activity_sign_up1_language_select_0", R.layout.activity_sign_up1_language_select);
        LAYOUTS.put("layout/activity_sign_up2_native_language_select_0", R.layout.activity_sign_up2_native_language_select);
        LAYOUTS.put("layout/activity_sign_up3_account_information_edit_0", R.layout.activity_sign_up3_account_information_edit);
        LAYOUTS.put("layout/activity_trek_select_course_0", R.layout.activity_trek_select_course);
        LAYOUTS.put("layout/activity_trek_start_course_0", R.layout.activity_trek_start_course);
        LAYOUTS.put("layout/activity_tutorial_question_0", R.layout.activity_tutorial_question);
        LAYOUTS.put("layout/dialog_account_edit_0", R.layout.dialog_account_edit);
        LAYOUTS.put("layout/dialog_featured_answer_share_0", R.layout.dialog_featured_answer_share);
        LAYOUTS.put("layout/dialog_let_use_ticket_0", R.layout.dialog_let_use_ticket);
        LAYOUTS.put("layout/dialog_mission_completed_0", R.layout.dialog_mission_completed);
        // These two keys differ from "layout/dialog_premium_1_month_ad_0" in the paired section
        // only by the _b and _c before the suffix, and HashMap treats them as three unrelated
        // keys. A lookup with the plain tag never falls back to a variant, nor the other way
        // round; each maps to its own R.layout field.
        LAYOUTS.put("layout/dialog_premium_1_month_ad_b_0", R.layout.dialog_premium_1_month_ad_b);
        LAYOUTS.put("layout/dialog_premium_1_month_ad_c_0", R.layout.dialog_premium_1_month_ad_c);
        LAYOUTS.put("layout/dialog_premium_search_0", R.layout.dialog_premium_search);
        LAYOUTS.put("layout/dialog_profile_image_0", R.layout.dialog_profile_image);
        LAYOUTS.put("layout/feed_row_admob_native_ad_0", R.layout.feed_row_admob_native_ad);
        LAYOUTS.put("layout/feed_row_facebook_native_ad_0", R.layout.feed_row_facebook_native_ad);
        LAYOUTS.put("layout/fragment_composer_0", R.layout.fragment_composer);
        LAYOUTS.put("layout/fragment_introduce_premium_0", R.layout.fragment_introduce_premium);
        LAYOUTS.put("layout/fragment_native_language_select_0", R.layout.fragment_native_language_select);
        LAYOUTS.put("layout/fragment_problem_0", R.layout.fragment_problem);
        LAYOUTS.put("layout/fragment_profile_v2_0", R.layout.fragment_profile_v2);
        LAYOUTS.put("layout/fragment_sign_up_language_edit_trek_0", R.layout.fragment_sign_up_language_edit_trek);
        LAYOUTS.put("layout/global_navigation_0", R.layout.global_navigation);
        LAYOUTS.put("layout/introduce_premium_ad_close_0", R.layout.introduce_premium_ad_close);
        LAYOUTS.put("layout/introduce_premium_audio_0", R.layout.introduce_premium_audio);
        LAYOUTS.put("layout/introduce_premium_bookmark_0", R.layout.introduce_premium_bookmark);
        LAYOUTS.put("layout/introduce_premium_footer_0", R.layout.introduce_premium_footer);
        LAYOUTS.put("layout/introduce_premium_header_0", R.layout.introduce_premium_header);
        LAYOUTS.put("layout/introduce_premium_question_0", R.layout.introduce_premium_question);
        LAYOUTS.put("layout/introduce_premium_ticket_0", R.layout.introduce_premium_ticket);
        LAYOUTS.put("layout/item_profile_edit_native_language_card_0", R.layout.item_profile_edit_native_language_card);
        LAYOUTS.put("layout/layout_answerer_quick_point_level_label_0", R.layout.layout_answerer_quick_point_level_label);
        LAYOUTS.put("layout/layout_feed_tab_language_0", R.layout.layout_feed_tab_language);
        LAYOUTS.put("layout/layout_feed_tab_trek_0", R.layout.layout_feed_tab_trek);
        LAYOUTS.put("layout/layout_premium_banner_0", R.layout.layout_premium_banner);
        LAYOUTS.put("layout/notification_setting_row_delivery_time_0", R.layout.notification_setting_row_delivery_time);
        LAYOUTS.put("layout/notification_setting_row_timezone_0", R.layout.notification_setting_row_timezone);
        LAYOUTS.put("layout/poll_results_row_chooser_0", R.layout.poll_results_row_chooser);
        LAYOUTS.put("layout/profile_edit_add_native_language_0", R.layout.profile_edit_add_native_language);
        LAYOUTS.put("layout/profile_edit_add_study_language_0", R.layout.profile_edit_add_study_language);
        LAYOUTS.put("layout/profile_edit_header_0", R.layout.profile_edit_header);
        LAYOUTS.put("layout/profile_edit_label_native_language_0", R.layout.profile_edit_label_native_language);
        LAYOUTS.put("layout/question_compose_edittext_0", R.layout.question_compose_edittext);
        LAYOUTS.put("layout/question_compose_mic_view_0", R.layout.question_compose_mic_view);
        LAYOUTS.put("layout/question_detail_admob_native_ad_0", R.layout.question_detail_admob_native_ad);
        LAYOUTS.put("layout/row_bookmark_link_0", R.layout.row_bookmark_link);
        LAYOUTS.put("layout/row_feed_admob_native_ad_0", R.layout.row_feed_admob_native_ad);
        LAYOUTS.put("layout/row_feed_awaiting_footer_0", R.layout.row_feed_awaiting_footer);
        LAYOUTS.put("layout/row_feed_awaiting_header_0", R.layout.row_feed_awaiting_header);
        LAYOUTS.put("layout/row_feed_awaiting_header_space_0", R.layout.row_feed_awaiting_header_space);
        LAYOUTS.put("layout/row_gifters_footer_0", R.layout.row_gifters_footer);
        LAYOUTS.put("layout/row_lp_campaign_0", R.layout.row_lp_campaign);
        LAYOUTS.put("layout/row_lp_comparison_header_0", R.layout.row_lp_comparison_header);
        LAYOUTS.put("layout/row_mission_lead_0", R.layout.row_mission_lead);
        LAYOUTS.put("layout/row_premium_ad_0", R.layout.row_premium_ad);
        LAYOUTS.put("layout/row_profile_edit_native_language_0", R.layout.row_profile_edit_native_language);
        LAYOUTS.put("layout/row_question_detail_share_question_0", R.layout.row_question_detail_share_question);
        // A layout's entry can sit in either section: row_sign_up_native_language_card is stored
        // here by a single put, while row_sign_up_study_language_card is in a paired call. A
        // lookup cannot tell which form added a key. Moving an entry between the sections changes
        // nothing for callers, provided both forms store the same tag and id.
        LAYOUTS.put("layout/row_sign_up_native_language_card_0", R.layout.row_sign_up_native_language_card);
        LAYOUTS.put("layout/row_trek_campaign_ad_0", R.layout.row_trek_campaign_ad);
        LAYOUTS.put("layout/search_language_select_spinner_0", R.layout.search_language_select_spinner);
        LAYOUTS.put("layout/search_toolbar_0", R.layout.search_toolbar);
        LAYOUTS.put("layout/setting_change_mail_edittext_0", R.layout.setting_change_mail_edittext);
        LAYOUTS.put("layout/setting_forgot_password_0", R.layout.setting_forgot_password);
        LAYOUTS.put("layout/setting_others_row_about_alrovio_0", R.layout.setting_others_row_about_alrovio);
        LAYOUTS.put("layout/setting_others_row_terms_of_use_trek_0", R.layout.setting_others_row_terms_of_use_trek);
        LAYOUTS.put("layout/setting_row_trek_0", R.layout.setting_row_trek);
        LAYOUTS.put("layout/toolbar_with_post_btn_0", R.layout.toolbar_with_post_btn);
        LAYOUTS.put("layout/view_media_big_thumbnail_container_0", R.layout.view_media_big_thumbnail_container);
        LAYOUTS.put("layout/view_problem_0", R.layout.view_problem);
        LAYOUTS.put("layout/view_problem_empty_0", R.layout.view_problem_empty);
        LAYOUTS.put("layout/view_problem_header_0", R.layout.view_problem_header);
        LAYOUTS.put("layout/view_problem_theme_0", R.layout.view_problem_theme);
        LAYOUTS.put("layout/view_template_banner_0", R.layout.view_template_banner);
        LAYOUTS.put("layout/fragment_trek_select_course_0", R.layout.fragment_trek_select_course);
        LAYOUTS.put("layout/fragment_trek_start_course_0", R.layout.fragment_trek_start_course);
        LAYOUTS.put("layout/activity_debug_menu_0", R.layout.activity_debug_menu);
        LAYOUTS.put("layout/dialog_template_free_period_description_0", R.layout.dialog_template_free_period_description);
        // After this final put the static block ends and class initialization completes. The map,
        // with its keys and boxed ids, then stays reachable for as long as the class stays loaded,
        // unless other code removes entries or clears it through the public field.
        LAYOUTS.put("layout/fragment_problem_detail_answered_0", R.layout.fragment_problem_detail_answered);
    }
}
