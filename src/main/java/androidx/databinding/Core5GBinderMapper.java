package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBindingImpl;

import databinding.QuestionsRowBinding;

/**
 * The part of the app's data binding mapper for the layouts that part core5G writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5GBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The study-language card: the profile editor's and the sign-up language step's cards.
        if (layoutId == R.layout.item_profile_edit_study_language_card) {
            return new ItemProfileEditIxbeVoCardBindingImpl(component, view);
        }
        // The user Q&A list's question rows.
        if (layoutId == R.layout.questions_row) {
            return new QuestionsRowBinding(view);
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
