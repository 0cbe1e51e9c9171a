package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.DialogTemplateFreePeriodDescriptionBindingImpl;

/**
 * The part of the app's data binding mapper for the layouts of screens that part rest9V2 joins and
 * that the first commit's app mapper does not list: the template free-period description dialog
 * (TemplateFreePeriodDescriptionDialog inflates dialog_template_free_period_description through its binding).
 */
public class Rest9V2BinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_template_free_period_description) {
            return new DialogTemplateFreePeriodDescriptionBindingImpl(component, view);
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
