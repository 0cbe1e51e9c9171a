package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Binding for a language row with no bound variables.
 */
public final class LanguageItemBinding extends SummaryBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Values 1 to 7 are slot indexes into the bound-views array, and each index must be
        // unique.
        viewIdMap.put(R.id.button_language, 1);
        viewIdMap.put(R.id.ic_pencil, 2);
        viewIdMap.put(R.id.study_language, 3);
        viewIdMap.put(R.id.button_delete, 4);
        viewIdMap.put(R.id.button_language_level, 5);
        viewIdMap.put(R.id.level_label, 6);
        viewIdMap.put(R.id.study_language_level, 7);
    }

    public LanguageItemBinding(u5.c_2 bindingComponent, View root, FrameLayout buttonDelete, LinearLayout buttonLanguage, LinearLayout buttonLanguageLevel, TextView levelLabel, TextView ixbeVo, TextView ixbeVoLevel) {
        super(bindingComponent, root, buttonDelete, buttonLanguage, buttonLanguageLevel, levelLabel, ixbeVo, ixbeVoLevel);
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Setting bit 1 marks the binding dirty, and n() then schedules the rebind.
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // No variables are declared, so the setter never accepts one.
        return false;
    }

    @Override
    public final void b() {
        // Clears the flag with no view updates, since nothing is bound.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
