package com.bratetra.alrovio;

import android.util.SparseIntArray;

import w5.ErrorReporter;

/**
 * This class adds no instance fields of its own here, so every instance reads the one static
 * table. The table is filled once, when the class is initialized.
 */
public class DataBinderMapperImpl extends ErrorReporter {

    // Maps layout resource IDs to their index numbers.
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(342);

    static {
        // Numbering starts at 1, not 0, because get(key) on a SparseIntArray returns 0 for a key
        // that was never put. That keeps 0 free to mean "this layout has no entry". Each value is
        // the layout's position in alphabetical order of resource names; for example,
        // activity_home is the 16th name, so it gets 16. Inserting a layout in the middle keeps
        // that rule only if every later value moves up by one, and any code that branches on these
        // numbers has to move with it. Keys are R.layout ids, which the build tools generate per
        // build, so the table is built from the R fields at runtime rather than from literal ids.
        // SparseIntArray keeps its keys sorted by id whatever the insertion order, so only the
        // values carry the alphabetical order. A second put with an existing key overwrites the
        // earlier value, leaving one number with no layout. Two layouts given the same value could
        // not be told apart by whatever reads the value back.
        layoutIdToIndex.put(R.layout.activity_account_setting, 1);
        layoutIdToIndex.put(R.layout.activity_activation_email, 2);
        layoutIdToIndex.put(R.layout.activity_announcement_web_view, 3);
        layoutIdToIndex.put(R.layout.activity_answer_edit, 4);
        layoutIdToIndex.put(R.layout.activity_billing, 5);
        layoutIdToIndex.put(R.layout.activity_block_users, 6);
        layoutIdToIndex.put(R.layout.activity_bookmark, 7);
        layoutIdToIndex.put(R.layout.activity_camera, 8);
        layoutIdToIndex.put(R.layout.activity_change_mail_address, 9);
        layoutIdToIndex.put(R.layout.activity_change_password, 10);
        layoutIdToIndex.put(R.layout.activity_coin, 11);
        layoutIdToIndex.put(R.layout.activity_correction, 12);
        layoutIdToIndex.put(R.layout.activity_country_selector, 13);
        layoutIdToIndex.put(R.layout.activity_diamond, 14);
        layoutIdToIndex.put(R.layout.activity_follow_list, 15);
        layoutIdToIndex.put(R.layout.activity_home, 16);
        layoutIdToIndex.put(R.layout.activity_image_detail, 17);
        layoutIdToIndex.put(R.layout.activity_language_selector, 18);
        layoutIdToIndex.put(R.layout.activity_launch_error, 19);
        layoutIdToIndex.put(R.layout.activity_level_selector, 20);
        layoutIdToIndex.put(R.layout.activity_like_ddisagrees, 21);
        layoutIdToIndex.put(R.layout.activity_loggedout, 22);
        layoutIdToIndex.put(R.layout.activity_lp_test, 23);
        layoutIdToIndex.put(R.layout.activity_maintenance, 24);
        layoutIdToIndex.put(R.layout.activity_notification_setting, 25);
        layoutIdToIndex.put(R.layout.activity_poll_results, 26);
        layoutIdToIndex.put(R.layout.activity_premium_setting, 27);
        layoutIdToIndex.put(R.layout.activity_profile, 28);
        layoutIdToIndex.put(R.layout.activity_profile_edit, 29);
        layoutIdToIndex.put(R.layout.activity_question_composer_country_selector, 30);
        layoutIdToIndex.put(R.layout.activity_question_composer_language_selector, 31);
        layoutIdToIndex.put(R.layout.activity_question_create, 32);
        layoutIdToIndex.put(R.layout.activity_question_detail, 33);
        layoutIdToIndex.put(R.layout.activity_question_edit, 34);
        layoutIdToIndex.put(R.layout.activity_question_option, 35);
        layoutIdToIndex.put(R.layout.activity_search_language_selector, 36);
        layoutIdToIndex.put(R.layout.activity_send_gift, 37);
        layoutIdToIndex.put(R.layout.activity_settings, 38);
        layoutIdToIndex.put(R.layout.activity_signin, 39);
        layoutIdToIndex.put(R.layout.activity_tutorial, 40);
        layoutIdToIndex.put(R.layout.activity_user_qablist, 41);
        layoutIdToIndex.put(R.layout.activity_videoplay, 42);
        layoutIdToIndex.put(R.layout.activity_web_view, 43);
        // Here answer_ sorts after activity_ and before dialog_, so this single entry takes 44 and
        // the dialog entries start at 45. The order is purely alphabetical by name, not grouped by
        // kind of layout.
        layoutIdToIndex.put(R.layout.answer_edit_attachment, 44);
        // The dialog_ layouts occupy 45 through 97, which is 53 entries. Adding one more dialog
        // layout shifts every value from its position up to 342 by one.
        layoutIdToIndex.put(R.layout.dialog_about_ai_credit, 45);
        layoutIdToIndex.put(R.layout.dialog_about_free_ticket, 46);
        layoutIdToIndex.put(R.layout.dialog_about_gift, 47);
        layoutIdToIndex.put(R.layout.dialog_ad_close, 48);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_answer_feedback, 49);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_gift_selection, 50);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_gifters, 51);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_translation_or_transliteration, 52);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_with_list, 53);
        layoutIdToIndex.put(R.layout.dialog_cancel_like_disagree_confirm, 54);
        layoutIdToIndex.put(R.layout.dialog_common_centered_with_rounded_button, 55);
        layoutIdToIndex.put(R.layout.dialog_confirm_disagree, 56);
        layoutIdToIndex.put(R.layout.dialog_delete_account_confirmation, 57);
        layoutIdToIndex.put(R.layout.dialog_disagree_description, 58);
        layoutIdToIndex.put(R.layout.dialog_email_permission_request, 59);
        layoutIdToIndex.put(R.layout.dialog_featured_answer_prompt, 60);
        layoutIdToIndex.put(R.layout.dialog_finish_all_tutorial_v3, 61);
        layoutIdToIndex.put(R.layout.dialog_finish_asking_tutorial_v3, 62);
        layoutIdToIndex.put(R.layout.dialog_force_premium_1_week_ad, 63);
        layoutIdToIndex.put(R.layout.dialog_fullscreen_premium_ad, 64);
        layoutIdToIndex.put(R.layout.dialog_gift_animation, 65);
        layoutIdToIndex.put(R.layout.dialog_gift_receive, 66);
        layoutIdToIndex.put(R.layout.dialog_gift_sent, 67);
        layoutIdToIndex.put(R.layout.dialog_instant_profile, 68);
        layoutIdToIndex.put(R.layout.dialog_level_up_animation, 69);
        layoutIdToIndex.put(R.layout.dialog_not_permitted_answer, 70);
        layoutIdToIndex.put(R.layout.dialog_permission_denied, 71);
        layoutIdToIndex.put(R.layout.dialog_permission_rationale, 72);
        layoutIdToIndex.put(R.layout.dialog_point_animation, 73);
        layoutIdToIndex.put(R.layout.dialog_premium_1_month_ad, 74);
        layoutIdToIndex.put(R.layout.dialog_premium_access_again_after_long_time_trial_1month, 75);
        layoutIdToIndex.put(R.layout.dialog_premium_cancel_confirm, 76);
        layoutIdToIndex.put(R.layout.dialog_premium_new_year_campaign, 77);
        layoutIdToIndex.put(R.layout.dialog_premium_stay_at_home_campaign, 78);
        layoutIdToIndex.put(R.layout.dialog_premium_trial_start, 79);
        layoutIdToIndex.put(R.layout.dialog_priority_ticket_description, 80);
        layoutIdToIndex.put(R.layout.dialog_profile_option, 81);
        layoutIdToIndex.put(R.layout.dialog_purchase_cancel, 82);
        layoutIdToIndex.put(R.layout.dialog_question_more_detail, 83);
        layoutIdToIndex.put(R.layout.dialog_question_post_campaign, 84);
        layoutIdToIndex.put(R.layout.dialog_question_post_priority_ticket_campaign, 85);
        layoutIdToIndex.put(R.layout.dialog_question_tutorial_hint, 86);
        layoutIdToIndex.put(R.layout.dialog_quick_points_description, 87);
        layoutIdToIndex.put(R.layout.dialog_registration_finish, 88);
        layoutIdToIndex.put(R.layout.dialog_required_premium_or_coin, 89);
        layoutIdToIndex.put(R.layout.dialog_response_rate_description, 90);
        layoutIdToIndex.put(R.layout.dialog_review_reminder, 91);
        layoutIdToIndex.put(R.layout.dialog_survey_request, 92);
        layoutIdToIndex.put(R.layout.dialog_ticket_boost, 93);
        layoutIdToIndex.put(R.layout.dialog_trial_campaign_choice_question, 94);
        layoutIdToIndex.put(R.layout.dialog_trial_cancel_confirm, 95);
        layoutIdToIndex.put(R.layout.dialog_version_up, 96);
        layoutIdToIndex.put(R.layout.dialog_vote_totals_info, 97);
        layoutIdToIndex.put(R.layout.empty_disagrees_view, 98);
        layoutIdToIndex.put(R.layout.empty_likes_view, 99);
        layoutIdToIndex.put(R.layout.empty_view, 100);
        layoutIdToIndex.put(R.layout.empty_view_activities, 101);
        layoutIdToIndex.put(R.layout.feed_header, 102);
        layoutIdToIndex.put(R.layout.filter_detail_view, 103);
        layoutIdToIndex.put(R.layout.filter_toolbar_view, 104);
        // The fragment_ layouts occupy 105 through 163, which is 59 entries. An activity_ layout
        // and its fragment_ counterpart get unrelated numbers, e.g. 1 and 105 for account_setting.
        layoutIdToIndex.put(R.layout.fragment_account_setting, 105);
        layoutIdToIndex.put(R.layout.fragment_activation_email, 106);
        layoutIdToIndex.put(R.layout.fragment_activity_list, 107);
        layoutIdToIndex.put(R.layout.fragment_activity_tab, 108);
        layoutIdToIndex.put(R.layout.fragment_answer_edit, 109);
        layoutIdToIndex.put(R.layout.fragment_billing, 110);
        layoutIdToIndex.put(R.layout.fragment_block_users, 111);
        layoutIdToIndex.put(R.layout.fragment_bookmark, 112);
        layoutIdToIndex.put(R.layout.fragment_change_mail_address, 113);
        layoutIdToIndex.put(R.layout.fragment_change_password, 114);
        layoutIdToIndex.put(R.layout.fragment_coin, 115);
        layoutIdToIndex.put(R.layout.fragment_coin_billing, 116);
        layoutIdToIndex.put(R.layout.fragment_delete_account_confirmation, 117);
        layoutIdToIndex.put(R.layout.fragment_diamond, 118);
        layoutIdToIndex.put(R.layout.fragment_diamond_paypal, 119);
        layoutIdToIndex.put(R.layout.fragment_disagrees, 120);
        layoutIdToIndex.put(R.layout.fragment_email_sign_in, 121);
        layoutIdToIndex.put(R.layout.fragment_feed, 122);
        layoutIdToIndex.put(R.layout.fragment_filter_select_dialog, 123);
        layoutIdToIndex.put(R.layout.fragment_follow_list, 124);
        layoutIdToIndex.put(R.layout.fragment_gift_list, 125);
        layoutIdToIndex.put(R.layout.fragment_home, 126);
        layoutIdToIndex.put(R.layout.fragment_like, 127);
        layoutIdToIndex.put(R.layout.fragment_logged_out_home, 128);
        layoutIdToIndex.put(R.layout.fragment_not_helpful_detail_options, 129);
        layoutIdToIndex.put(R.layout.fragment_notification_setting, 130);
        layoutIdToIndex.put(R.layout.fragment_plus_button, 131);
        layoutIdToIndex.put(R.layout.fragment_poll_results, 132);
        layoutIdToIndex.put(R.layout.fragment_premium_setting, 133);
        layoutIdToIndex.put(R.layout.fragment_profile, 134);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_header, 135);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_interested_country, 136);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_native_language, 137);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_self_introduce, 138);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_study_language, 139);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_your_country, 140);
        layoutIdToIndex.put(R.layout.fragment_question_create, 141);
        layoutIdToIndex.put(R.layout.fragment_question_detail, 142);
        layoutIdToIndex.put(R.layout.fragment_question_edit, 143);
        layoutIdToIndex.put(R.layout.fragment_question_option, 144);
        layoutIdToIndex.put(R.layout.fragment_residence_settings, 145);
        layoutIdToIndex.put(R.layout.fragment_search, 146);
        layoutIdToIndex.put(R.layout.fragment_search_result_tab, 147);
        layoutIdToIndex.put(R.layout.fragment_search_result_tab_premium_banner, 148);
        layoutIdToIndex.put(R.layout.fragment_settings, 149);
        layoutIdToIndex.put(R.layout.fragment_settings_contact, 150);
        layoutIdToIndex.put(R.layout.fragment_settings_others, 151);
        layoutIdToIndex.put(R.layout.fragment_sign_in, 152);
        layoutIdToIndex.put(R.layout.fragment_sign_up_1_rev2, 153);
        layoutIdToIndex.put(R.layout.fragment_sign_up_3, 154);
        layoutIdToIndex.put(R.layout.fragment_sign_up_language_edit, 155);
        layoutIdToIndex.put(R.layout.fragment_sign_up_native_language_select, 156);
        layoutIdToIndex.put(R.layout.fragment_social_sign_in, 157);
        layoutIdToIndex.put(R.layout.fragment_study_language_select, 158);
        layoutIdToIndex.put(R.layout.fragment_template_select, 159);
        layoutIdToIndex.put(R.layout.fragment_tutorial1, 160);
        layoutIdToIndex.put(R.layout.fragment_unanswered_feed, 161);
        layoutIdToIndex.put(R.layout.fragment_unfolded_feed, 162);
        layoutIdToIndex.put(R.layout.fragment_user_qab, 163);
        // Each R.layout field name follows a file under res/layout, so renaming or removing a
        // layout file makes its line here fail to compile. The name on the line must match the
        // file name exactly as spelled.
        layoutIdToIndex.put(R.layout.item_live_stream_follow, 164);
        layoutIdToIndex.put(R.layout.item_live_stream_loading, 165);
        layoutIdToIndex.put(R.layout.item_profile_edit_interested_country, 166);
        layoutIdToIndex.put(R.layout.item_question_composer_country_selector, 167);
        layoutIdToIndex.put(R.layout.item_question_composer_language_selector, 168);
        layoutIdToIndex.put(R.layout.item_question_composer_selector_header, 169);
        // The notification_setting_row_ layouts run from 183 to 199 in alphabetical order of their
        // suffixes, not in the order the rows may appear on screen.
        layoutIdToIndex.put(R.layout.item_question_detail_translation, 170);
        layoutIdToIndex.put(R.layout.item_question_detail_transliteration, 171);
        layoutIdToIndex.put(R.layout.item_user_feedback, 172);
        layoutIdToIndex.put(R.layout.layout_activation_email, 173);
        layoutIdToIndex.put(R.layout.layout_feed_tab_label, 174);
        layoutIdToIndex.put(R.layout.layout_feed_tab_plus, 175);
        layoutIdToIndex.put(R.layout.layout_feed_tab_view, 176);
        layoutIdToIndex.put(R.layout.layout_mail_to_support, 177);
        layoutIdToIndex.put(R.layout.layout_quick_point_label, 178);
        layoutIdToIndex.put(R.layout.layout_thank_you_for_feedback, 179);
        layoutIdToIndex.put(R.layout.layout_user_name, 180);
        layoutIdToIndex.put(R.layout.level_discription_dialog, 181);
        layoutIdToIndex.put(R.layout.list_row_language_level, 182);
        layoutIdToIndex.put(R.layout.notification_setting_row_ai_answer, 183);
        layoutIdToIndex.put(R.layout.notification_setting_row_answer, 184);
        layoutIdToIndex.put(R.layout.notification_setting_row_featured_answer, 185);
        layoutIdToIndex.put(R.layout.notification_setting_row_follow_user_question, 186);
        layoutIdToIndex.put(R.layout.notification_setting_row_gift_received, 187);
        layoutIdToIndex.put(R.layout.notification_setting_row_icon, 188);
        layoutIdToIndex.put(R.layout.notification_setting_row_icons, 189);
        layoutIdToIndex.put(R.layout.notification_setting_row_info, 190);
        layoutIdToIndex.put(R.layout.notification_setting_row_like, 191);
        layoutIdToIndex.put(R.layout.notification_setting_row_mention, 192);
        layoutIdToIndex.put(R.layout.notification_setting_row_others_answer, 193);
        layoutIdToIndex.put(R.layout.notification_setting_row_please_respond, 194);
        layoutIdToIndex.put(R.layout.notification_setting_row_questioners_answer, 195);
        layoutIdToIndex.put(R.layout.notification_setting_row_quick_points, 196);
        layoutIdToIndex.put(R.layout.notification_setting_row_remind, 197);
        layoutIdToIndex.put(R.layout.notification_setting_row_repay, 198);
        layoutIdToIndex.put(R.layout.notification_setting_row_vote, 199);
        layoutIdToIndex.put(R.layout.poll_results_row_chooser_native, 200);
        layoutIdToIndex.put(R.layout.profile_header, 201);
        layoutIdToIndex.put(R.layout.profile_native_language_form, 202);
        layoutIdToIndex.put(R.layout.profile_study_language_form, 203);
        layoutIdToIndex.put(R.layout.question_compose_attachment, 204);
        layoutIdToIndex.put(R.layout.question_compose_edittext_one_line, 205);
        layoutIdToIndex.put(R.layout.question_compose_edittext_three_lines, 206);
        layoutIdToIndex.put(R.layout.question_compose_edittext_with_delete, 207);
        layoutIdToIndex.put(R.layout.question_compose_language_select_button, 208);
        layoutIdToIndex.put(R.layout.question_compose_language_select_spinner, 209);
        layoutIdToIndex.put(R.layout.question_compose_pronunciation_row_1_which, 210);
        layoutIdToIndex.put(R.layout.question_compose_pronunciation_row_2_sound, 211);
        layoutIdToIndex.put(R.layout.question_compose_row_0_tutorial, 212);
        layoutIdToIndex.put(R.layout.question_compose_row_1_what, 213);
        layoutIdToIndex.put(R.layout.question_compose_row_2_which, 214);
        layoutIdToIndex.put(R.layout.question_compose_row_3_mean, 215);
        layoutIdToIndex.put(R.layout.question_compose_row_4_how, 216);
        layoutIdToIndex.put(R.layout.question_compose_row_5_example, 217);
        layoutIdToIndex.put(R.layout.question_compose_row_6_free, 218);
        layoutIdToIndex.put(R.layout.question_compose_row_7_country, 219);
        layoutIdToIndex.put(R.layout.question_compose_row_8_diary, 220);
        layoutIdToIndex.put(R.layout.question_compose_text_view, 221);
        layoutIdToIndex.put(R.layout.question_detail_provide_answer, 222);
        layoutIdToIndex.put(R.layout.question_multi_media_view, 223);
        layoutIdToIndex.put(R.layout.questions_row, 224);
        layoutIdToIndex.put(R.layout.recycler_row_suggestion, 225);
        layoutIdToIndex.put(R.layout.recycler_row_suggestion_header, 226);
        // The row_ layouts span 227 through 291, which is 65 entries, the largest single prefix in
        // the table. A new row_ layout shifts everything from its position through 342.
        layoutIdToIndex.put(R.layout.row_activity, 227);
        layoutIdToIndex.put(R.layout.row_ad_area, 228);
        layoutIdToIndex.put(R.layout.row_announcement, 229);
        layoutIdToIndex.put(R.layout.row_block_list_header, 230);
        layoutIdToIndex.put(R.layout.row_block_user, 231);
        layoutIdToIndex.put(R.layout.row_bookmark, 232);
        layoutIdToIndex.put(R.layout.row_coin_billing, 233);
        layoutIdToIndex.put(R.layout.row_coin_history, 234);
        layoutIdToIndex.put(R.layout.row_comparison_table_header, 235);
        layoutIdToIndex.put(R.layout.row_comparison_table_row, 236);
        layoutIdToIndex.put(R.layout.row_correction_line, 237);
        layoutIdToIndex.put(R.layout.row_divider, 238);
        layoutIdToIndex.put(R.layout.row_feed_introduce_premium_native_ad, 239);
        layoutIdToIndex.put(R.layout.row_feed_question, 240);
        layoutIdToIndex.put(R.layout.row_folded_feed_question, 241);
        layoutIdToIndex.put(R.layout.row_footer, 242);
        layoutIdToIndex.put(R.layout.row_giftes, 243);
        layoutIdToIndex.put(R.layout.row_language_selector, 244);
        layoutIdToIndex.put(R.layout.row_lp_ai_answer_header, 245);
        layoutIdToIndex.put(R.layout.row_lp_feature, 246);
        layoutIdToIndex.put(R.layout.row_lp_feature_header, 247);
        layoutIdToIndex.put(R.layout.row_lp_feature_image, 248);
        layoutIdToIndex.put(R.layout.row_lp_graph, 249);
        layoutIdToIndex.put(R.layout.row_lp_hero, 250);
        layoutIdToIndex.put(R.layout.row_lp_new_feature, 251);
        layoutIdToIndex.put(R.layout.row_lp_new_hero, 252);
        layoutIdToIndex.put(R.layout.row_lp_payment_issue_alert, 253);
        layoutIdToIndex.put(R.layout.row_lp_payment_schedule, 254);
        layoutIdToIndex.put(R.layout.row_lp_period_selector, 255);
        layoutIdToIndex.put(R.layout.row_lp_plan_selector, 256);
        layoutIdToIndex.put(R.layout.row_lp_qa, 257);
        layoutIdToIndex.put(R.layout.row_lp_spacing, 258);
        layoutIdToIndex.put(R.layout.row_lp_user_voice_type_a, 259);
        layoutIdToIndex.put(R.layout.row_lp_user_voice_type_b, 260);
        layoutIdToIndex.put(R.layout.row_menu_item, 261);
        layoutIdToIndex.put(R.layout.row_native_language_card, 262);
        layoutIdToIndex.put(R.layout.row_normal_section_header, 263);
        layoutIdToIndex.put(R.layout.row_not_helpful_detail_option, 264);
        layoutIdToIndex.put(R.layout.row_poll_chooser, 265);
        layoutIdToIndex.put(R.layout.row_poll_header, 266);
        layoutIdToIndex.put(R.layout.row_priority_section_header, 267);
        layoutIdToIndex.put(R.layout.row_profile_country, 268);
        layoutIdToIndex.put(R.layout.row_profile_other_option, 269);
        layoutIdToIndex.put(R.layout.row_profile_quality_point, 270);
        layoutIdToIndex.put(R.layout.row_question_detail, 271);
        layoutIdToIndex.put(R.layout.row_question_detail_ai_answer, 272);
        layoutIdToIndex.put(R.layout.row_question_detail_answer, 273);
        layoutIdToIndex.put(R.layout.row_question_detail_option, 274);
        layoutIdToIndex.put(R.layout.row_question_detail_prev_answer_load, 275);
        layoutIdToIndex.put(R.layout.row_question_line, 276);
        layoutIdToIndex.put(R.layout.row_question_option, 277);
        layoutIdToIndex.put(R.layout.row_review_request, 278);
        layoutIdToIndex.put(R.layout.row_search_form, 279);
        layoutIdToIndex.put(R.layout.row_search_result, 280);
        layoutIdToIndex.put(R.layout.row_search_result_count, 281);
        layoutIdToIndex.put(R.layout.row_search_translation_result, 282);
        layoutIdToIndex.put(R.layout.row_second_opinion_offer, 283);
        layoutIdToIndex.put(R.layout.row_section_spacing_item, 284);
        layoutIdToIndex.put(R.layout.row_selector_country, 285);
        layoutIdToIndex.put(R.layout.row_sign_up_study_language_card, 286);
        layoutIdToIndex.put(R.layout.row_spacing_item, 287);
        layoutIdToIndex.put(R.layout.row_stay_at_home_campaign_lead, 288);
        layoutIdToIndex.put(R.layout.row_subs_plan, 289);
        layoutIdToIndex.put(R.layout.row_unfolded_feed_question, 290);
        layoutIdToIndex.put(R.layout.row_unreliable_section_header, 291);
        // Names without a common prefix, such as search_form, still sort in among the rest. Here
        // search_form follows row_unreliable_section_header and takes 292.
        layoutIdToIndex.put(R.layout.search_form, 292);
        layoutIdToIndex.put(R.layout.search_language_section_title_row_view, 293);
        layoutIdToIndex.put(R.layout.search_language_select_textview, 294);
        layoutIdToIndex.put(R.layout.setting_account_footer_translate, 295);
        layoutIdToIndex.put(R.layout.setting_account_row_delete_account, 296);
        layoutIdToIndex.put(R.layout.setting_account_row_free_tickets, 297);
        layoutIdToIndex.put(R.layout.setting_account_row_remind_times, 298);
        layoutIdToIndex.put(R.layout.setting_account_row_reset_time, 299);
        layoutIdToIndex.put(R.layout.setting_account_row_tickets, 300);
        layoutIdToIndex.put(R.layout.setting_others_row_asct, 301);
        layoutIdToIndex.put(R.layout.setting_others_row_licence, 302);
        layoutIdToIndex.put(R.layout.setting_others_row_privacy_plicy, 303);
        layoutIdToIndex.put(R.layout.setting_others_row_report_problem, 304);
        layoutIdToIndex.put(R.layout.setting_others_row_terms_of_use, 305);
        layoutIdToIndex.put(R.layout.setting_others_row_terms_of_use_premium, 306);
        layoutIdToIndex.put(R.layout.setting_premium_row_cancellation, 307);
        layoutIdToIndex.put(R.layout.setting_premium_row_detail, 308);
        layoutIdToIndex.put(R.layout.setting_premium_row_introduction, 309);
        layoutIdToIndex.put(R.layout.setting_row_account, 310);
        layoutIdToIndex.put(R.layout.setting_row_coin, 311);
        layoutIdToIndex.put(R.layout.setting_row_contact, 312);
        layoutIdToIndex.put(R.layout.setting_row_diamond, 313);
        layoutIdToIndex.put(R.layout.setting_row_help, 314);
        layoutIdToIndex.put(R.layout.setting_row_hiring, 315);
        layoutIdToIndex.put(R.layout.setting_row_notification, 316);
        layoutIdToIndex.put(R.layout.setting_row_other, 317);
        layoutIdToIndex.put(R.layout.setting_row_premium, 318);
        layoutIdToIndex.put(R.layout.setting_row_version, 319);
        layoutIdToIndex.put(R.layout.setting_tickets_view, 320);
        layoutIdToIndex.put(R.layout.sticker_item_recycler_row, 321);
        layoutIdToIndex.put(R.layout.sticky_header_view, 322);
        layoutIdToIndex.put(R.layout.text_tool_tip, 323);
        layoutIdToIndex.put(R.layout.textview_remaining_date_time, 324);
        layoutIdToIndex.put(R.layout.toolbar_with_shadow, 325);
        layoutIdToIndex.put(R.layout.view_activity_tab, 326);
        layoutIdToIndex.put(R.layout.view_audio_player, 327);
        layoutIdToIndex.put(R.layout.view_audio_thumbnail, 328);
        layoutIdToIndex.put(R.layout.view_error, 329);
        layoutIdToIndex.put(R.layout.view_follow_count, 330);
        layoutIdToIndex.put(R.layout.view_gift_item, 331);
        layoutIdToIndex.put(R.layout.view_image_or_video, 332);
        layoutIdToIndex.put(R.layout.view_like_disagrees_tab, 333);
        layoutIdToIndex.put(R.layout.view_media_thumbnail_container, 334);
        layoutIdToIndex.put(R.layout.view_premium_trial_detail_text_white_pink, 335);
        layoutIdToIndex.put(R.layout.view_question_detail_translation_or_transliteration, 336);
        layoutIdToIndex.put(R.layout.view_search_tab_normal, 337);
        layoutIdToIndex.put(R.layout.view_search_tab_premium, 338);
        layoutIdToIndex.put(R.layout.view_sent_gift, 339);
        layoutIdToIndex.put(R.layout.view_subs_plan, 340);
        layoutIdToIndex.put(R.layout.view_terms_and_policy, 341);
        // The last value equals both the entry count and the capacity given above, so size() is
        // 342 after the block when no key repeats. A layout sorting after this one would take 343,
        // and the capacity has to rise with it to keep the arrays from growing.
        layoutIdToIndex.put(R.layout.voice_recording_layout, 342);
    }
}
