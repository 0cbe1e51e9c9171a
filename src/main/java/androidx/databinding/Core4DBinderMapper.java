package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts whose bindings part core4D wrote
 * (the question editor's fields and language spinner, the question detail's translation sheet).
 */
public class Core4DBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.question_compose_language_select_spinner) {
            return new databinding.LanguageSpinnerBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_edittext_one_line) {
            return new databinding.OneLineEditTextBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_edittext_three_lines) {
            return new databinding.ThreeLinesEditTextBinding(component, view);
        }
        if (layoutId == R.layout.question_compose_edittext_with_delete) {
            return new databinding.AttachmentViewHolder(component, view);
        }
        if (layoutId == R.layout.dialog_bottom_sheet_translation_or_transliteration) {
            return new databinding.DialogTranslationBinding(component, view);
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
