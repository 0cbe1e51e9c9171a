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
import com.bratetra.alrovio.databinding.ProfileEditHeaderBindingImpl;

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
            return new ProfileEditHeaderBindingImpl(component, view);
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
            // A notification setting row's push and mail icons.
            Object[] b = ViewDataBinding.mapBindings(component, view, 3, null, IconsBinding.sViewsWithIds);
            IconsBinding binding = new IconsBinding(component, view, (TextView) b[1], (TextView) b[2]);
            binding.setRootTag(view);
            return binding;
        }
        if (layoutId == R.layout.notification_setting_row_icon) {
            Object[] b = ViewDataBinding.mapBindings(component, view, 2, null, IconSpBinding.sViewsWithIds);
            IconSpBinding binding = new IconSpBinding(component, view, (TextView) b[1]);
            binding.setRootTag(view);
            return binding;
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
