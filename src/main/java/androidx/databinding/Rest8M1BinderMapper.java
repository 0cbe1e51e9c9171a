package androidx.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper that part rest8M1 adds until the app's own mapper replaces the part
 * mappers: layouts that screens in the build inflate through DataBindingUtil and no other part maps. Each entry binds
 * the views the app's mapper case for that layout binds.
 */
public class Rest8M1BinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_profile_option) {
            // BlockUserDialog: the option list is the layout's root.
            app.binding.RecyclerBinding binding = new app.binding.RecyclerBinding(component, view,
                    (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
            binding.recyclerView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.dialog_finish_asking_tutorial_v3) {
            // CheckTemplateTranslationConfirmDialog (part B) inflates it through DataBindingUtil.
            Object[] views = ViewDataBinding.mapBindings(component, view, 7, null,
                    databinding.DialogFinishAskingTutorialV3Binding.sViewsWithIds);
            databinding.DialogFinishAskingTutorialV3Binding binding =
                    new databinding.DialogFinishAskingTutorialV3Binding(0, view, component);
            ((android.widget.RelativeLayout) views[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_profile_option_0".equals(tag)) {
            return R.layout.dialog_profile_option;
        }
        if ("layout/dialog_finish_asking_tutorial_v3_0".equals(tag)) {
            return R.layout.dialog_finish_asking_tutorial_v3;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
