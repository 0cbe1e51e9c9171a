package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part coreG wrote with their
 * bindings (screens of the core set).
 */
public class CoreGBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_loggedout) {
            return new databinding.ActivityLoggedoutBinding(component, view);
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
