package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

import app.binding.EmptyBinding2;
import app.binding.ErrorRetryBinding;
import app.binding.TranslationResultBinding2;
import app.binding.UnfoldedFeedBinding;
import databinding.CampaignLeadBinding;
import databinding.FeedQuestionBinding;
import databinding.FilterToolbarViewBinding;
import databinding.FragmentDisagreesBinding;
import databinding.FragmentFeedBinding;
import databinding.RowSearchFormBinding;

/**
 * The part of the app's data binding mapper for the layouts that part core5C writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5CBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_unfolded_feed) {
            return new UnfoldedFeedBinding(view, view.findViewById(R.id.unfolded_feed_toolbar),
                    view.findViewById(R.id.unfolded_recycler_view), component);
        }
        if (layoutId == R.layout.fragment_feed) {
            return new FragmentFeedBinding(view);
        }
        if (layoutId == R.layout.row_feed_question || layoutId == R.layout.row_unfolded_feed_question) {
            return new FeedQuestionBinding(view);
        }
        if (layoutId == R.layout.fragment_disagrees) {
            return new FragmentDisagreesBinding(view);
        }
        if (layoutId == R.layout.row_search_form) {
            return new RowSearchFormBinding(view);
        }
        if (layoutId == R.layout.row_stay_at_home_campaign_lead) {
            return new CampaignLeadBinding(view);
        }
        if (layoutId == R.layout.row_footer) {
            return new ErrorRetryBinding(component, view, view.findViewById(R.id.error_layout),
                    view.findViewById(R.id.progress_bar), view.findViewById(R.id.button));
        }
        // The section rows of app.campaign.RowTypeItem that the feeds add (types 0 to 4), which bind nothing.
        if (layoutId == R.layout.row_section_spacing_item || layoutId == R.layout.row_normal_section_header
                || layoutId == R.layout.row_priority_section_header || layoutId == R.layout.row_unreliable_section_header
                || layoutId == R.layout.row_second_opinion_offer) {
            return new EmptyBinding2(0, view, component);
        }
        if (layoutId == R.layout.row_search_translation_result) {
            return new TranslationResultBinding2(view, view.findViewById(R.id.logo_image),
                    view.findViewById(R.id.translated_from_text_view),
                    view.findViewById(R.id.translation_result_text_view), component);
        }
        if (layoutId == R.layout.filter_toolbar_view) {
            return new FilterToolbarViewBinding(view);
        }
        // The core's screens and rows (moved into the build in session 10), each by the binding its caller casts to.
        if (layoutId == R.layout.feed_header) {
            return new app.binding.FeedFilterBinding3(view);
        }
        if (layoutId == R.layout.fragment_home) {
            return new com.bratetra.alrovio.databinding.FragmentHomeBinding(component, view);
        }
        if (layoutId == R.layout.fragment_account_setting) {
            return new databinding.TranslationTicketBinding(component, view);
        }
        if (layoutId == R.layout.fragment_answer_edit) {
            return new app.binding.AnswerEditBinding2(view);
        }
        if (layoutId == R.layout.view_media_thumbnail_container) {
            // The answer editor's include (slot 2 of AnswerEditBinding2).
            return new app.binding.MediaAttachmentBinding(component, view, (android.widget.RelativeLayout) view,
                    view.findViewById(R.id.audio_thumbnail_view), view.findViewById(R.id.delete_image),
                    view.findViewById(R.id.delete_video), view.findViewById(R.id.image_thumbnail),
                    view.findViewById(R.id.image_thumbnail_container), view.findViewById(R.id.video_thumbnail),
                    view.findViewById(R.id.video_thumbnail_container));
        }
        if (layoutId == R.layout.dialog_cancel_like_disagree_confirm) {
            return new app.binding.DialogBinding(component, view, view.findViewById(R.id.cancel_button),
                    view.findViewById(R.id.description), view.findViewById(R.id.header_image),
                    view.findViewById(R.id.ok_button), view.findViewById(R.id.title));
        }
        if (layoutId == R.layout.fragment_poll_results) {
            return new app.binding.RecyclerProgressBinding2(view, view.findViewById(R.id.progress_container),
                    view.findViewById(R.id.recycler_view), component);
        }
        if (layoutId == R.layout.list_row_language_level) {
            return new app.binding.LevelItemBindingImpl(view, (android.widget.FrameLayout) view,
                    view.findViewById(R.id.level_button), view.findViewById(R.id.level_description), component);
        }
        if (layoutId == R.layout.row_giftes) {
            return new app.binding.UserGiftBinding(component, view, view.findViewById(R.id.divider),
                    view.findViewById(R.id.gift_image), (android.widget.LinearLayout) view,
                    view.findViewById(R.id.user_image), view.findViewById(R.id.user_name));
        }
        if (layoutId == R.layout.toolbar_with_shadow) {
            return new app.binding.ToolbarBinding10(component, view, view.findViewById(R.id.toolbar));
        }
        if (layoutId == R.layout.fragment_settings_contact) {
            // The contact form: its toolbar (slot 2) and the thumbnails in the binding_1 frame (slot 3).
            Object[] b = ViewDataBinding.mapBindings(component, view, 8, app.binding.PostEditorBinding.sIncludes,
                    app.binding.PostEditorBinding.viewIds);
            app.binding.PostEditorBinding binding = new app.binding.PostEditorBinding(component, view,
                    (app.binding.AbstractAudioThumbnailBinding) b[3], (android.widget.EditText) b[7],
                    view.findViewById(R.id.contact_label), (android.widget.EditText) b[5],
                    (app.binding.ToolbarActivityBinding) b[2], (android.widget.Spinner) b[4], (android.view.View) b[6]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.dialog_premium_access_again_after_long_time_trial_1month) {
            // The long-absence trial offer: its text block is included in the binding_1 column (slot 2).
            Object[] b = ViewDataBinding.mapBindings(component, view, 7, app.binding.PremiumTrialBinding.sIncludes,
                    app.binding.PremiumTrialBinding.sViewsWithIds);
            app.binding.PremiumTrialBinding binding = new app.binding.PremiumTrialBinding(component, view,
                    (android.widget.ImageView) b[6], (android.widget.ImageView) b[3], (android.widget.LinearLayout) b[1],
                    (app.binding.AbstractTitleBinding) b[2], (android.widget.TextView) b[5], (android.widget.RelativeLayout) b[4]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.view_premium_trial_detail_text_white_pink) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, app.binding.TranslationBinding.viewIds);
            app.binding.TranslationBinding binding = new app.binding.TranslationBinding(component, view,
                    (android.widget.TextView) b[2]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.activity_account_setting) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, app.binding.AccountSettingBinding.includedLayouts,
                    app.binding.AccountSettingBinding.sViewsWithIds);
            app.binding.AccountSettingBinding binding = new app.binding.AccountSettingBinding(component, view,
                    (app.binding.ToolbarActivityBinding) b[1]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.activity_qadetail) {
            return new com.bratetra.alrovio.databinding.ActivityQadetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_recording_tutorial) {
            return new com.bratetra.alrovio.databinding.DialogRecordingTutorialBindingImpl(component, view);
        }
        if (layoutId == R.layout.toast_vote_limit) {
            return new com.bratetra.alrovio.databinding.ToastVoteLimitBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The list rows that groupie binds from their views (DataBindingUtil.bind reads the root's tag).
        switch (tag) {
            case "layout/feed_header_0":
                return R.layout.feed_header;
            case "layout/row_feed_question_0":
                return R.layout.row_feed_question;
            case "layout/row_unfolded_feed_question_0":
                return R.layout.row_unfolded_feed_question;
            case "layout/row_search_form_0":
                return R.layout.row_search_form;
            case "layout/row_stay_at_home_campaign_lead_0":
                return R.layout.row_stay_at_home_campaign_lead;
            case "layout/row_footer_0":
                return R.layout.row_footer;
            case "layout/row_section_spacing_item_0":
                return R.layout.row_section_spacing_item;
            case "layout/row_normal_section_header_0":
                return R.layout.row_normal_section_header;
            case "layout/row_priority_section_header_0":
                return R.layout.row_priority_section_header;
            case "layout/row_unreliable_section_header_0":
                return R.layout.row_unreliable_section_header;
            case "layout/row_second_opinion_offer_0":
                return R.layout.row_second_opinion_offer;
            case "layout/row_search_translation_result_0":
                return R.layout.row_search_translation_result;
            case "layout/row_question_detail_0":
                return R.layout.row_question_detail;
            case "layout/row_bookmark_0":
                return R.layout.row_bookmark;
            case "layout/row_review_request_0":
                return R.layout.row_review_request;
            case "layout/row_activity_0":
                return R.layout.row_activity;
            case "layout/row_giftes_0":
                return R.layout.row_giftes;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
