package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

/**
 * The part of the app's data binding mapper for the layouts whose bindings part core4D wrote
 * (the question editor's fields and language spinner, the question detail's translation sheet,
 * the new-version dialog).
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
        if (layoutId == R.layout.dialog_version_up) {
            // As the app's mapper builds it: message in slot 3, title in 2, icon in 1, OK in 4.
            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, app.binding.AlertDialogBinding2.sViewsWithIds);
            return new app.binding.AlertDialogBinding2(component, view, (android.widget.TextView) views[3],
                    (android.widget.TextView) views[2], (android.widget.ImageView) views[1],
                    (androidx.appcompat.widget.AppCompatButton) views[4]);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // VersionUpDialog binds the view it inflated itself (DataBindingUtil.bind), by the root's tag.
        if ("layout/dialog_version_up_0".equals(tag)) {
            return R.layout.dialog_version_up;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
