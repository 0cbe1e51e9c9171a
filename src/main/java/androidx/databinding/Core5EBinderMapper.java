package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ActivationEmailBinding;
import app.binding.DeletableItemBinding;
import app.binding.HeroImageBinding;
import app.binding.IconSpBinding;
import app.binding.IconsBinding;
import app.binding.InterestedCountryItemBinding;

import com.bratetra.alrovio.R;

import databinding.ActivityProfileEditBinding;
import databinding.DialogResponseRateDescriptionBinding;
import databinding.FragmentFollowListBinding;

/**
 * The part of the app's data binding mapper for the layouts that part core5E writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5EBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_profile_edit) {
            return new ActivityProfileEditBinding(component, view);
        }
        if (layoutId == R.layout.dialog_response_rate_description) {
            return new DialogResponseRateDescriptionBinding(component, view);
        }
        if (layoutId == R.layout.fragment_follow_list) {
            return new FragmentFollowListBinding(component, view);
        }
        if (layoutId == R.layout.fragment_activation_email) {
            return new ActivationEmailBinding(view);
        }
        if (layoutId == R.layout.fragment_profile_edit_header) {
            return new databinding.FragmentProfileEditHeaderBinding(component, view);
        }
        if (layoutId == R.layout.recycler_row_suggestion_header) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, DeletableItemBinding.viewIds);
            DeletableItemBinding binding = new DeletableItemBinding(component, view, (ImageView) b[2]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.row_lp_feature_image) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, HeroImageBinding.sViewsWithIds);
            HeroImageBinding binding = new HeroImageBinding(view, (ImageView) b[1], (TextView) b[2], component);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.notification_setting_row_icons) {
            // A notification setting row's push and mail icons: the first text is the mail icon (slot 2), the second the
            // push icon (slot 1), as the settings screen reads them (firstText mail, secondText push).
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, IconsBinding.sViewsWithIds);
            IconsBinding binding = new IconsBinding(component, view, (TextView) b[2], (TextView) b[1]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.notification_setting_row_icon) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 2, null, IconSpBinding.sViewsWithIds);
            IconSpBinding binding = new IconSpBinding(component, view, (TextView) b[1]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.fragment_notification_setting) {
            return new app.binding.NotificationSettingsBinding2(view);
        }
        // The notification settings' rows (included by fragment_notification_setting): each row's binding gets
        // the binding of its included push/mail icons (slot 1).
        if (layoutId == R.layout.notification_setting_row_ai_answer) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowBinding.sIncludes, app.binding.NotificationSettingRowBinding.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowBinding(component, view, (app.binding.TextItemBinding) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_answer) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowIconsBinding.sIncludes, app.binding.NotificationSettingRowIconsBinding.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowIconsBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_vote) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.VoteSettingBinding.includedLayouts, app.binding.VoteSettingBinding.viewIds);
            return rooted(new app.binding.VoteSettingBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_mention) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingBinding2.sIncludes, app.binding.NotificationSettingBinding2.sViewIdMap);
            return rooted(new app.binding.NotificationSettingBinding2(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_questioners_answer) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingsBindingImpl.includedLayouts, app.binding.NotificationSettingsBindingImpl.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingsBindingImpl(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_others_answer) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingsBinding.sIncludes, app.binding.NotificationSettingsBinding.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingsBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_like) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingBinding.sIncludes, app.binding.NotificationSettingBinding.viewIds);
            return rooted(new app.binding.NotificationSettingBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_featured_answer) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowIconsBinding2.sIncludes, app.binding.NotificationSettingRowIconsBinding2.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowIconsBinding2(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_quick_points) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowsBinding.sIncludes, app.binding.NotificationSettingRowsBinding.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowsBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_gift_received) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingBinding4.includes, app.binding.NotificationSettingBinding4.idIndexes);
            return rooted(new app.binding.NotificationSettingBinding4(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_follow_user_question) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.FollowUserSettingBinding.includedLayouts, app.binding.FollowUserSettingBinding.viewIds);
            return rooted(new app.binding.FollowUserSettingBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_please_respond) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingBindingImpl.sIncludes, app.binding.NotificationSettingBindingImpl.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingBindingImpl(component, view, (app.binding.TextItemBinding) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_remind) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowIconBinding.sIncludes, app.binding.NotificationSettingRowIconBinding.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowIconBinding(component, view, (app.binding.TextItemBinding) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_repay) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.NotificationSettingRowBinding2.sIncludes, app.binding.NotificationSettingRowBinding2.sViewsWithIds);
            return rooted(new app.binding.NotificationSettingRowBinding2(component, view, (app.binding.TextItemBinding) b[1]), view);
        }
        if (layoutId == R.layout.notification_setting_row_info) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 4, app.binding.SettingInfoBinding.includedLayouts, app.binding.SettingInfoBinding.sViewsWithIds);
            return rooted(new app.binding.SettingInfoBinding(component, view, (app.binding.TwoTextBinding3) b[1]), view);
        }
        if (layoutId == R.layout.item_profile_edit_interested_country) {
            // The root is the row; the delete button, error mark, flag and name have their ids.
            Object[] b = ViewDataBinding.mapBindings(component, view, 5, null, InterestedCountryItemBinding.viewIds);
            InterestedCountryItemBinding binding = new InterestedCountryItemBinding(component, view,
                    (FrameLayout) b[4], (ImageView) b[1], (ImageView) b[2], (TextView) b[3], (FrameLayout) b[0]);
            binding.setRootTag(view);
            return binding;
        }
        return null;
    }

    private static ViewDataBinding rooted(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The list rows that groupie binds from their views (DataBindingUtil.bind reads the tag).
        if ("layout/recycler_row_suggestion_header_0".equals(tag)) {
            return R.layout.recycler_row_suggestion_header;
        }
        if ("layout/row_lp_feature_image_0".equals(tag)) {
            return R.layout.row_lp_feature_image;
        }
        if ("layout/item_profile_edit_interested_country_0".equals(tag)) {
            return R.layout.item_profile_edit_interested_country;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
