package androidx.databinding;

import android.view.View;

import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import app.binding.ChangeMailBinding;
import app.binding.ChangePasswordBinding;
import com.bratetra.alrovio.databinding.FeedFooterBinding;
import com.bratetra.alrovio.databinding.DialogAdCloseBinding;
import com.bratetra.alrovio.databinding.ActivityUserQablistBinding;
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding;
import com.bratetra.alrovio.databinding.LayoutFeedTabCountryBinding;

/**
 * The part of the app's data binding mapper for the layouts of the core screens' sheets, rows and
 * tabs written for them: each binding maps its layout's views itself. The e-mail and password
 * change screens are mapped here into the slots of their button-toolbar bindings.
 */
public class CoreCBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.feed_footer) {
            return new FeedFooterBinding(component, view);
        } else if (layoutId == R.layout.dialog_ad_close) {
            return new DialogAdCloseBinding(component, view);
        } else if (layoutId == R.layout.activity_user_qablist) {
            return new ActivityUserQablistBinding(component, view);
        } else if (layoutId == R.layout.question_compose_text_view) {
            return new QuestionComposeTextViewBinding(component, view);
        } else if (layoutId == R.layout.layout_feed_tab_country) {
            return new LayoutFeedTabCountryBinding(component, view);
        } else if (layoutId == R.layout.layout_feed_tab_plus) {
            // The plus tab's ImageView, which FeedTabAdapter binds as ImageOnlyBinding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, app.binding.AddButtonBinding.sViewsWithIds);
            app.binding.AddButtonBinding binding = new app.binding.AddButtonBinding(component, view, (android.widget.ImageView) bindings[1]);
            view.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        } else if (layoutId == R.layout.activity_diamond) {
            return new databinding.ActivityDiamondBinding(component, view);
        } else if (layoutId == R.layout.activity_poll_results) {
            return new databinding.ActivityPollResultsBinding(component, view);
        } else if (layoutId == R.layout.activity_question_edit) {
            return new databinding.ActivityQuestionEditBinding(component, view);
        } else if (layoutId == R.layout.coin_activity) {
            return new databinding.CoinActivityBinding(component, view);
        } else if (layoutId == R.layout.activity_level_selector) {
            return new databinding.ActivityLevelSelectorBinding(component, view);
        } else if (layoutId == R.layout.activity_image_detail) {
            return new databinding.ActivityImageDetailBinding(component, view);
        } else if (layoutId == R.layout.language_selector_activity) {
            return new databinding.LanguageSelectorActivityBinding(component, view);
        } else if (layoutId == R.layout.country_selector_activity) {
            return new databinding.CountrySelectorActivityBinding(component, view);
        } else if (layoutId == R.layout.activity_signin) {
            return new databinding.ActivitySignInBinding(component, view);
        } else if (layoutId == R.layout.fragment_social_sign_in) {
            return new databinding.FragmentSocialSignInBinding(component, view);
        } else if (layoutId == R.layout.activity_correction) {
            return new databinding.CorrectionBinding(component, view);
        } else if (layoutId == R.layout.activity_search_language_selector) {
            return new databinding.SearchLanguageSelectorBinding(component, view);
        } else if (layoutId == R.layout.activity_change_mail_address) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, ChangeMailBinding.viewIds);
            ViewDataBinding binding = new ChangeMailBinding(component, view, (Button) b[2], (Toolbar) b[1]);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        } else if (layoutId == R.layout.activity_change_password) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, null, ChangePasswordBinding.viewIds);
            ViewDataBinding binding = new ChangePasswordBinding(component, view, (Button) b[3], (Toolbar) b[2]);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
