package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper that part rest7T adds for the screens its tests open: the layouts that
 * a screen binds from a view it inflated itself (DataBindingUtil.bind reads the root's tag); the bindings stand in
 * the other parts' mappers.
 */
public class Rest7TBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // FollowListFragment inflates its layout and binds it (the dataBinding() delegate).
        if ("layout/fragment_follow_list_0".equals(tag)) {
            return R.layout.fragment_follow_list;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
