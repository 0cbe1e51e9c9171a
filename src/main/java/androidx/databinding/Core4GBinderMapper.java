package androidx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import app.binding.LayoutToolbarBinding;
import app.binding.NotificationSettingBinding5;
import app.binding.ToolbarBinding10;

/**
 * The part of the app's data binding mapper for the layouts that part core4G wrote for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core4GBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_activation_email || layoutId == R.layout.activity_premium_setting
                || layoutId == R.layout.activity_question_option || layoutId == R.layout.question_create_activity
                || layoutId == R.layout.activity_other_setting) {
            return toolbarBinding(component, view);
        }
        if (layoutId == R.layout.activity_block_users) {
            return new LayoutToolbarBinding(component, view, (LinearLayout) view, view.findViewById(R.id.toolbar));
        }
        if (layoutId == R.layout.activity_notification_setting) {
            return new NotificationSettingBinding5(component, view,
                    toolbarBinding(component, view.findViewById(R.id.action_holder)));
        }
        return null;
    }

    /** The binding of a layout (or the toolbar_with_shadow include) whose one bound view is its toolbar. */
    private static ToolbarBinding10 toolbarBinding(DataBindingComponent component, View root) {
        return new ToolbarBinding10(component, root, root.findViewById(R.id.toolbar));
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
