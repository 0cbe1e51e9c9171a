package androidx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The part of the app's data binding mapper that part rest8M3 adds until the app's own mapper replaces the part
 * mappers: layouts of its cases (171-280) that rows and dialogs in the build bind through DataBindingUtil and no
 * other part maps. Each entry builds the binding the app's mapper case for that layout builds, with the same views.
 */
public class Rest8M3BinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        ViewDataBinding binding = bind(c, view, layoutId);
        if (binding != null) {
            binding.setRootTag(view);
            binding.invalidateAll();
        }
        return binding;
    }

    private static ViewDataBinding bind(DataBindingComponent c, View view, int layoutId) {
        if (layoutId == R.layout.level_discription_dialog) {
            // LevelDescriptionDialog
            Object[] b = ViewDataBinding.mapBindings(c, view, 4, null, app.binding.MongasamaDialogBindingImpl.sViewsWithIds);
            view.setTag(null);
            return new app.binding.MongasamaDialogBindingImpl(c, view, (ImageView) b[3]);
        }
        if (layoutId == R.layout.row_poll_chooser) {
            // PollChooserRow
            Object[] b = ViewDataBinding.mapBindings(c, view, 6, null, app.binding.UserChooserBinding.sViewsWithIds);
            view.setTag(null);
            return new app.binding.UserChooserBinding(c, view, (FrameLayout) b[1], (AppCompatImageView) b[5],
                    (LinearLayout) b[4], (CircleImageView) b[2], (UserNameTextView) b[3]);
        }
        if (layoutId == R.layout.row_poll_header) {
            // PollHeaderRow
            Object[] b = ViewDataBinding.mapBindings(c, view, 5, null, app.binding.VoteBinding.VIEW_IDS);
            view.setTag(null);
            return new app.binding.VoteBinding(c, view, (FrameLayout) b[1], (TextView) b[3], (ImageView) b[4],
                    (TextView) b[2]);
        }
        if (layoutId == R.layout.row_announcement) {
            // MixedRowItem kind 0
            Object[] b = ViewDataBinding.mapBindings(c, view, 5, null, app.binding.NotificationItemBinding.sViewsWithIds);
            view.setTag(null);
            return new app.binding.NotificationItemBinding(c, view, (ImageView) b[4], (TextView) b[2],
                    (CircleImageView) b[1], (TextView) b[3]);
        }
        if (layoutId == R.layout.row_lp_feature) {
            // MixedRowItem kind 1
            Object[] b = ViewDataBinding.mapBindings(c, view, 4, null, app.binding.ImageTextItemBinding.viewIds);
            view.setTag(null);
            return new app.binding.ImageTextItemBinding(view, (ImageView) b[1], (TextView) b[3], (TextView) b[2], c);
        }
        if (layoutId == R.layout.row_lp_payment_issue_alert) {
            // MixedRowItem kind 2
            view.setTag(null);
            return new app.binding.PlaceholderBinding2(0, view, c);
        }
        if (layoutId == R.layout.row_lp_period_selector) {
            // MixedRowItem kind 3
            Object[] b = ViewDataBinding.mapBindings(c, view, 4, null, app.binding.PlanSelectorBinding.viewIdToIndex);
            view.setTag(null);
            return new app.binding.PlanSelectorBinding(c, view, (RadioGroup) b[1]);
        }
        if (layoutId == R.layout.row_divider) {
            // MixedRowItem kind 4
            view.setTag(null);
            return new app.binding.SimpleBinding(0, view, c);
        }
        if (layoutId == R.layout.row_feed_introduce_premium_native_ad) {
            // WelroDorItem
            ViewDataBinding.mapBindings(c, view, 9, null, app.binding.AdCardBinding.viewIds);
            view.setTag(null);
            return new app.binding.AdCardBinding(0, view, c);
        }
        if (layoutId == R.layout.row_question_detail_ai_answer) {
            // AiAnswerRow
            Object[] b = ViewDataBinding.mapBindings(c, view, 15, null, app.binding.AnswerLayoutBinding.sViewsWithIds);
            view.setTag(null);
            return new app.binding.AnswerLayoutBinding(c, view, (TextView) b[1], (FrameLayout) b[14],
                    (SelectableTextView) b[10], (BalloonLayout) b[5], (CircleImageView) b[4], (LinearLayout) b[3],
                    (FrameLayout) b[12], (Button) b[11], (RelativeLayout) b[0], (TextView) b[2]);
        }
        if (layoutId == R.layout.row_lp_hero) {
            // CoinRowItem's hero row (its mapping constructor maps the views and tags the root)
            return new databinding.RowLpHeroBinding(c, view);
        }
        if (layoutId == R.layout.questions_row_content) {
            // questions_row's included question (the app mapper's case 224 reads it as slot 1)
            return new databinding.QuestionsRowContentBinding(view);
        }
        // RowTypeItem's rows (any binding; only the graph row, mapped elsewhere, is read)
        if (layoutId == R.layout.row_lp_ai_answer_header) {
            ViewDataBinding.mapBindings(c, view, 8, null, app.binding.OnboardingBinding.sViewsWithIds);
            view.setTag(null);
            return new app.binding.OnboardingBinding(0, view, c);
        }
        if (layoutId == R.layout.row_comparison_table_header) {
            ViewDataBinding.mapBindings(c, view, 3, null, app.binding.ColumnStartBinding.columnIds);
            view.setTag(null);
            return new app.binding.ColumnStartBinding(0, view, c);
        }
        if (layoutId == R.layout.row_lp_feature_header) {
            Object[] b = ViewDataBinding.mapBindings(c, view, 3, null, app.binding.DividerTitleBinding.VIEW_IDS);
            view.setTag(null);
            return new app.binding.DividerTitleBinding(c, view, (View) b[2]);
        }
        if (layoutId == R.layout.row_lp_qa) {
            Object[] b = ViewDataBinding.mapBindings(c, view, 6, null, app.binding.QaBinding.viewIds);
            view.setTag(null);
            return new app.binding.QaBinding(c, view, (View) b[2]);
        }
        if (layoutId == R.layout.row_lp_spacing) {
            return new app.binding.SingleViewBinding(view);
        }
        if (layoutId == R.layout.row_lp_user_voice_type_a) {
            ViewDataBinding.mapBindings(c, view, 14, null, app.binding.UserCardsBinding.sViewsWithIds);
            view.setTag(null);
            return new app.binding.UserCardsBinding(0, view, c);
        }
        if (layoutId == R.layout.row_lp_user_voice_type_b) {
            ViewDataBinding.mapBindings(c, view, 11, null, app.binding.UserProfilesBinding.viewIds);
            view.setTag(null);
            return new app.binding.UserProfilesBinding(0, view, c);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/level_discription_dialog_0":
                return R.layout.level_discription_dialog;
            case "layout/row_poll_chooser_0":
                return R.layout.row_poll_chooser;
            case "layout/row_poll_header_0":
                return R.layout.row_poll_header;
            case "layout/row_announcement_0":
                return R.layout.row_announcement;
            case "layout/row_lp_feature_0":
                return R.layout.row_lp_feature;
            case "layout/row_lp_payment_issue_alert_0":
                return R.layout.row_lp_payment_issue_alert;
            case "layout/row_lp_period_selector_0":
                return R.layout.row_lp_period_selector;
            case "layout/row_divider_0":
                return R.layout.row_divider;
            case "layout/row_feed_introduce_premium_native_ad_0":
                return R.layout.row_feed_introduce_premium_native_ad;
            case "layout/row_question_detail_ai_answer_0":
                return R.layout.row_question_detail_ai_answer;
            case "layout/row_lp_ai_answer_header_0":
                return R.layout.row_lp_ai_answer_header;
            case "layout/row_comparison_table_header_0":
                return R.layout.row_comparison_table_header;
            case "layout/row_lp_feature_header_0":
                return R.layout.row_lp_feature_header;
            case "layout/row_lp_qa_0":
                return R.layout.row_lp_qa;
            case "layout/row_lp_hero_0":
                return R.layout.row_lp_hero;
            case "layout/questions_row_content_0":
                return R.layout.questions_row_content;
            case "layout/row_lp_spacing_0":
                return R.layout.row_lp_spacing;
            case "layout/row_lp_user_voice_type_a_0":
                return R.layout.row_lp_user_voice_type_a;
            case "layout/row_lp_user_voice_type_b_0":
                return R.layout.row_lp_user_voice_type_b;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
