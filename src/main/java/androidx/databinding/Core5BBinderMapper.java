package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts that part core5B writes for the screens
 * of the core set, each bound by the binding class its screen casts it to.
 */
public class Core5BBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_survey_request) {
            return new com.bratetra.alrovio.databinding.DialogSurveyRequestBinding(component, view);
        }
        if (layoutId == R.layout.dialog_level_up_animation) {
            return new app.binding.LevelUpBinding(component, view, view.findViewById(R.id.img_circle),
                    view.findViewById(R.id.img_kilakila), view.findViewById(R.id.img_levelup),
                    view.findViewById(R.id.img_monga), view.findViewById(R.id.img_ribon),
                    view.findViewById(R.id.level_text), view.findViewById(R.id.view_medal));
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
