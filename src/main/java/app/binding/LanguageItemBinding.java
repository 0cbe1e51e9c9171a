/*
 * Binding for a row with seven mapped views and no variables. executeBindings only clears the
 * dirty bit that invalidateAll sets, so a rebind never changes a view. hasPendingBindings and the
 * clearing both use the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class LanguageItemBinding extends SummaryBinding {
    /**
     * Slot numbers 1 to 7 follow the order of the put calls.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.button_language, 1);
        viewIdMap.put(R.id.ic_pencil, 2);
        viewIdMap.put(R.id.study_language, 3);
        viewIdMap.put(R.id.button_delete, 4);
        viewIdMap.put(R.id.button_language_level, 5);
        viewIdMap.put(R.id.level_label, 6);
        viewIdMap.put(R.id.study_language_level, 7);
    }

    /**
     * Parameter order differs from slot order; ixbeVo and ixbeVoLevel are both TextViews, as is
     * levelLabel, so swapping any two of them would still compile.
     */
    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout buttonDelete, LinearLayout buttonLanguage, LinearLayout buttonLanguageLevel, TextView levelLabel, TextView ixbeVo, TextView ixbeVoLevel) {
        super(bindingComponent, root, buttonDelete, buttonLanguage, buttonLanguageLevel, levelLabel, ixbeVo, ixbeVoLevel);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as none are declared.
        return false;
    }
}
