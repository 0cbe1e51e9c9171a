package androidx.databinding;

import android.view.View;

/**
 * The part of the app's data binding mapper for the layouts that part core5E writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5EBinderMapper extends DataBinderMapper {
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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
