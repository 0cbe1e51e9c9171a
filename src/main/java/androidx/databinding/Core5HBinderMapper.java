package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part core5H writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5HBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_settings) {
            return new databinding.ActivitySettingsBinding(component, view);
        }
        if (layoutId == R.layout.fragment_settings_others) {
            return new databinding.FragmentSettingsOthersBinding(component, view);
        }
        if (layoutId == R.layout.row_review_request) {
            return new app.binding.SingleViewBinding(view);
        }
        if (layoutId == R.layout.setting_tickets_view) {
            return new databinding.SettingTicketsViewBinding(component, view);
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
