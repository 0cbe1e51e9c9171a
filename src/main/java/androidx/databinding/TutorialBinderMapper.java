package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

import app.binding.ViewPagerBinding2Impl;

/**
 * The part of the app's data binding mapper for the tutorial screen's pager layout.
 */
public class TutorialBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_tutorial) {
            return new ViewPagerBinding2Impl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_tutorial_0".equals(tag) ? R.layout.activity_tutorial : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
