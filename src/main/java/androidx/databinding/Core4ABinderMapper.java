package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts whose bindings part core4A wrote
 * (the bookmark list's row, the stay-at-home campaign popup).
 */
public class Core4ABinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.row_bookmark) {
            return new databinding.RowBookmarkBinding(component, view);
        }
        if (layoutId == R.layout.dialog_premium_stay_at_home_campaign) {
            return new app.binding.DialogPremiumStayAtHomeCampaignBinding(component, view);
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
