package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts of the screens that part rest8B brings into the build
 * (the V3 tutorial: its two activities, three pages and the answering-finish dialog). The first commit's mapper has
 * no case for these layouts; each is bound by the generated binding class of its name.
 */
public class Rest8BBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_tutorial_1_v3) {
            return new com.bratetra.alrovio.databinding.ActivityTutorial1V3BindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_tutorial2_v3) {
            return new com.bratetra.alrovio.databinding.ActivityTutorial2V3BindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_tutorial_1_v3) {
            return new com.bratetra.alrovio.databinding.FragmentTutorial1V3Binding(component, view);
        }
        if (layoutId == R.layout.fragment_tutorial_2_v3) {
            return new com.bratetra.alrovio.databinding.FragmentTutorial2V3Binding(component, view);
        }
        if (layoutId == R.layout.fragment_tutorial_3_v3) {
            return new com.bratetra.alrovio.databinding.FragmentTutorial3V3Binding(component, view);
        }
        if (layoutId == R.layout.dialog_finish_answering_tutorial_v3) {
            return new com.bratetra.alrovio.databinding.DialogFinishAnsweringTutorialV3Binding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_tutorial_1_v3_0": return R.layout.activity_tutorial_1_v3;
            case "layout/activity_tutorial2_v3_0": return R.layout.activity_tutorial2_v3;
            case "layout/fragment_tutorial_1_v3_0": return R.layout.fragment_tutorial_1_v3;
            case "layout/fragment_tutorial_2_v3_0": return R.layout.fragment_tutorial_2_v3;
            case "layout/fragment_tutorial_3_v3_0": return R.layout.fragment_tutorial_3_v3;
            case "layout/dialog_finish_answering_tutorial_v3_0": return R.layout.dialog_finish_answering_tutorial_v3;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
