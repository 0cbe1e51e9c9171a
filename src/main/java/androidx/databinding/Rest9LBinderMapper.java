package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTrekStartCourseBindingImpl;
import com.bratetra.alrovio.databinding.FragmentTrekSelectCourseBindingImpl;
import com.bratetra.alrovio.databinding.FragmentTrekStartCourseBindingImpl;

/**
 * The part of the app's data binding mapper for the layouts of the logged-out Trek course choice
 * and course start screens that part rest9L brings into the build, each bound by the binding
 * class its screen casts it to (the first commit's app mapper lists none of them).
 */
public class Rest9LBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_trek_select_course) {
            return new ActivityTrekSelectCourseBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_trek_select_course) {
            return new FragmentTrekSelectCourseBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_trek_start_course) {
            return new ActivityTrekStartCourseBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_trek_start_course) {
            return new FragmentTrekStartCourseBindingImpl(component, view);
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
