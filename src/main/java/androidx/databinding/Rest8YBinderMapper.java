package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ActivityTimezoneSettingBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTrekSettingBindingImpl;
import com.bratetra.alrovio.databinding.ActivityTrekTutorialBindingImpl;
import com.bratetra.alrovio.databinding.DialogPushShareBindingImpl;
import com.bratetra.alrovio.databinding.RecyclerRowTimezoneSelectorBindingImpl;
import com.bratetra.alrovio.databinding.RowTrekTutorialViewPagerBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemLoginUserBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl;
import com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemSampleUserBindingImpl;

/**
 * The part of the app's data binding mapper for the layouts of the Trek and time-zone setting
 * screens that part rest8Y brings into the build, each bound by the binding class its screen casts
 * it to (the first commit's app mapper lists none of them).
 */
public class Rest8YBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_timezone_setting) {
            return new ActivityTimezoneSettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.recycler_row_timezone_selector) {
            return new RecyclerRowTimezoneSelectorBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_push_share) {
            return new DialogPushShareBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_trek_tutorial) {
            return new ActivityTrekTutorialBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_trek_setting) {
            return new ActivityTrekSettingBindingImpl(component, view);
        }
        if (layoutId == R.layout.row_trek_tutorial_view_pager) {
            return new RowTrekTutorialViewPagerBindingImpl(component, view);
        }
        // The rows of the Trek problem detail's answer list (ui/trekproblemdetail/ProblemAnswerRecyclerAdapter).
        if (layoutId == R.layout.view_problem_answer_recycler_item_homework_user) {
            return new ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_answer_recycler_item_login_user) {
            return new ViewProblemAnswerRecyclerItemLoginUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_answer_recycler_item_not_login_user) {
            return new ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_problem_answer_recycler_item_sample_user) {
            return new ViewProblemAnswerRecyclerItemSampleUserBindingImpl(component, view);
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
