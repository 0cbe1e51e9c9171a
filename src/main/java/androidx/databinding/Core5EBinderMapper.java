package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
