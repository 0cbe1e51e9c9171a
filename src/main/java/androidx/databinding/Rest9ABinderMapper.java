package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ActivityDebugMenuBindingImpl;

/**
 * The part of the app's data binding mapper for the layouts of screens that part rest9A joins and
 * that the first commit's app mapper does not list: the debug menu (DebugMenuActivity binds
 * activity_debug_menu through DataBindingUtil.setContentView).
 */
public class Rest9ABinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_debug_menu) {
            return new ActivityDebugMenuBindingImpl(component, view);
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
