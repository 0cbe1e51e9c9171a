package androidx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import app.binding.CountryBinding;

/**
 * The part of the app's data binding mapper for the profile's country row (flag and name), bound
 * through DataBindingUtil by its list item.
 */
public class ProfileCountryRowBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.row_profile_country) {
            CountryBinding binding = new CountryBinding(view, (ImageView) view.findViewById(R.id.icon),
                    (TextView) view.findViewById(R.id.country), component);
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
        return "layout/row_profile_country_0".equals(tag) ? R.layout.row_profile_country : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
