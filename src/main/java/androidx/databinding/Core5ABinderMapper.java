package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

import databinding.DialogConfirmDisagreeBinding;
import databinding.DialogDisagreeDescriptionBinding;
import databinding.DialogNotPermittedAnswerBinding;

/**
 * The part of the app's data binding mapper for the layouts that part core5A writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5ABinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_confirm_disagree) {
            return DialogConfirmDisagreeBinding.bind(component, view);
        }
        if (layoutId == R.layout.dialog_disagree_description) {
            return DialogDisagreeDescriptionBinding.bind(view);
        }
        if (layoutId == R.layout.dialog_not_permitted_answer) {
            return DialogNotPermittedAnswerBinding.bind(component, view);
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
