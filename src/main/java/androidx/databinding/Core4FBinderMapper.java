package androidx.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part core4F wrote with their
 * bindings (screens of the core set).
 */
public class Core4FBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_bookmark) {
            return new app.binding.AppBarBinding(component, view, (Toolbar) view.findViewById(R.id.toolbar));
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
