package androidx.databinding;

import android.view.View;

import com.bratetra.alrovio.R;

import app.binding.PremiumUserBinding;
import app.binding.RowCorrectionLineBinding;
import app.databinding.ItemSymeRoLanguageSelectorBinding;
import databinding.MenuItemBinding;

/**
 * The part of the app's data binding mapper for list rows that are bound through DataBindingUtil
 * (menu option, correction line, comparison table row, composer language row): each binding maps
 * its layout's views into its slots itself, as the generated mapper does.
 */
public class RowBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.row_question_detail_option) {
            return new MenuItemBinding(component, view);
        } else if (layoutId == R.layout.row_correction_line) {
            return new RowCorrectionLineBinding(component, view);
        } else if (layoutId == R.layout.row_comparison_table_row) {
            return new PremiumUserBinding(view);
        } else if (layoutId == R.layout.item_question_composer_language_selector) {
            return new ItemSymeRoLanguageSelectorBinding(component, view);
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
