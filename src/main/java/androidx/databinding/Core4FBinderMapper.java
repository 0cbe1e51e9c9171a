package androidx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        if (layoutId == R.layout.view_like_disagrees_tab) {
            return new app.binding.TabItemBinding(view, (FrameLayout) view.findViewById(R.id.tab_number_layout),
                    (TextView) view.findViewById(R.id.tab_text), (TextView) view.findViewById(R.id.tab_number), component);
        }
        if (layoutId == R.layout.activity_web_view) {
            return new databinding.WebViewBinding(component, view);
        }
        if (layoutId == R.layout.activity_announcement_web_view) {
            return new databinding.AnnouncementWebViewBinding(component, view);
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
