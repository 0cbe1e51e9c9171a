package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part coreD wrote with their
 * bindings (screens and rows of the core set).
 */
public class CoreDBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_bottom_sheet_answer_feedback) {
            return new databinding.DialogBottomSheetAnswerFeedbackBinding(component, view);
        }
        if (layoutId == R.layout.dialog_fullscreen_premium_ad) {
            return new databinding.DialogFullscreenWelroDorBinding(component, view);
        }
        if (layoutId == R.layout.dialog_gift_sent) {
            return new databinding.DialogGiftSentBinding(component, view);
        }
        if (layoutId == R.layout.fragment_logged_out_home) {
            return new databinding.FragmentLoggedOutHomeBinding(component, view);
        }
        if (layoutId == R.layout.fragment_residence_settings) {
            return new databinding.FragmentResidenceSettingsBinding(component, view);
        }
        if (layoutId == R.layout.item_question_composer_country_selector) {
            return new databinding.CountrySelectorItemBinding(component, view);
        }
        if (layoutId == R.layout.row_search_result_count) {
            return new databinding.RowSearchResultCountBinding(component, view);
        }
        if (layoutId == R.layout.fragment_billing) {
            return new databinding.FragmentBillingBinding(component, view);
        }
        if (layoutId == R.layout.gift_tab_host) {
            return new databinding.GiftTabHostBinding(component, view);
        }
        if (layoutId == R.layout.fragment_diamond) {
            return new com.bratetra.alrovio.databinding.FragmentDiamondBinding(component, view);
        }
        if (layoutId == R.layout.fragment_diamond_paypal) {
            return new com.bratetra.alrovio.databinding.FragmentDiamondPaypalBinding(component, view);
        }
        if (layoutId == R.layout.view_gift_item) {
            return new databinding.GiftItemBinding(component, view);
        }
        if (layoutId == R.layout.fragment_gift_list) {
            return new databinding.FragmentGiftListBinding(component, view);
        }
        if (layoutId == R.layout.item_live_stream_follow) {
            return new databinding.ItemLiveStreamFollowBinding(component, view);
        }
        if (layoutId == R.layout.item_live_stream_loading) {
            return new databinding.ItemLiveStreamLoadingBinding(component, view);
        }
        if (layoutId == R.layout.view_search_tab_normal) {
            return new databinding.ViewSearchTabNormalBinding(component, view);
        }
        if (layoutId == R.layout.view_search_tab_premium) {
            return new databinding.ViewSearchTabPremiumBinding(component, view);
        }
        if (layoutId == R.layout.fragment_search) {
            return new databinding.FragmentSearchBinding(component, view);
        }
        if (layoutId == R.layout.row_lp_payment_schedule) {
            return new databinding.RowLpPaymentScheduleBinding(component, view);
        }
        if (layoutId == R.layout.row_coin_history) {
            return new databinding.RowCoinHistoryBinding(component, view);
        }
        if (layoutId == R.layout.row_coin_billing) {
            return new databinding.RowCoinBillingBinding(component, view);
        }
        if (layoutId == R.layout.row_search_result) {
            return new databinding.RowSearchResultBinding(component, view);
        }
        if (layoutId == R.layout.recycler_row_suggestion) {
            return new app.binding.SuggestionItemBinding(component, view, (android.widget.TextView) view.findViewById(R.id.suggestion));
        }
        if (layoutId == R.layout.view_search_language_selector) {
            return new databinding.ViewSearchLanguageSelectorBinding(component, view);
        }
        if (layoutId == R.layout.fragment_search_result_tab) {
            return new databinding.FragmentSearchResultTabBinding(component, view);
        }
        if (layoutId == R.layout.view_header_toolbar) {
            return new databinding.ViewHeaderToolbarBinding(component, view);
        }
        if (layoutId == R.layout.fragment_delete_account_confirmation) {
            return new databinding.FragmentDeleteAccountConfirmationBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/dialog_bottom_sheet_answer_feedback_0":
                return R.layout.dialog_bottom_sheet_answer_feedback;
            case "layout/dialog_fullscreen_premium_ad_0":
                return R.layout.dialog_fullscreen_premium_ad;
            case "layout/dialog_gift_sent_0":
                return R.layout.dialog_gift_sent;
            case "layout/fragment_logged_out_home_0":
                return R.layout.fragment_logged_out_home;
            case "layout/fragment_residence_settings_0":
                return R.layout.fragment_residence_settings;
            case "layout/item_question_composer_country_selector_0":
                return R.layout.item_question_composer_country_selector;
            case "layout/row_search_result_count_0":
                return R.layout.row_search_result_count;
            case "layout/fragment_billing_0":
                return R.layout.fragment_billing;
            case "layout/gift_tab_host_0":
                return R.layout.gift_tab_host;
            case "layout/fragment_diamond_0":
                return R.layout.fragment_diamond;
            case "layout/fragment_diamond_paypal_0":
                return R.layout.fragment_diamond_paypal;
            case "layout/view_gift_item_0":
                return R.layout.view_gift_item;
            case "layout/fragment_gift_list_0":
                return R.layout.fragment_gift_list;
            case "layout/item_live_stream_follow_0":
                return R.layout.item_live_stream_follow;
            case "layout/item_live_stream_loading_0":
                return R.layout.item_live_stream_loading;
            case "layout/view_search_tab_normal_0":
                return R.layout.view_search_tab_normal;
            case "layout/view_search_tab_premium_0":
                return R.layout.view_search_tab_premium;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/row_lp_payment_schedule_0":
                return R.layout.row_lp_payment_schedule;
            case "layout/row_coin_history_0":
                return R.layout.row_coin_history;
            case "layout/row_coin_billing_0":
                return R.layout.row_coin_billing;
            case "layout/row_search_result_0":
                return R.layout.row_search_result;
            case "layout/recycler_row_suggestion_0":
                return R.layout.recycler_row_suggestion;
            case "layout/view_search_language_selector_0":
                return R.layout.view_search_language_selector;
            case "layout/fragment_search_result_tab_0":
                return R.layout.fragment_search_result_tab;
            case "layout/view_header_toolbar_0":
                return R.layout.view_header_toolbar;
            case "layout/fragment_delete_account_confirmation_0":
                return R.layout.fragment_delete_account_confirmation;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
