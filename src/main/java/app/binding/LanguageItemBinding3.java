/*
 * Concrete binding for a language item row. Seven view ids map to slots 1 to 7, there are no
 * variables or observed fields, and executeBindings only clears the dirty flag set by
 * invalidateAll, so no view is changed here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LanguageItemBinding3 extends LanguageItemBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * A nonzero value means a rebind is pending. It holds 1 after invalidateAll and 0 after
     * executeBindings, and the methods below read and write it under this object's monitor.
     */
    public long dirtyFlags;

    public LanguageItemBinding3(DataBindingComponent bindingComponent, View root, FrameLayout base, TextView language, TextView lev, TextView quality, TextView quickPointTxtView, LinearLayout linearLayout) {
        super(bindingComponent, root, base, language, lev, quality, quickPointTxtView, linearLayout);
    }

    static {
        viewIdToIndex.put(R.id.language_name, 1);
        viewIdToIndex.put(R.id.language_level, 2);
        viewIdToIndex.put(R.id.quality_point_icon, 3);
        viewIdToIndex.put(R.id.quality_point, 4);
        viewIdToIndex.put(R.id.study_language_level, 5);
        viewIdToIndex.put(R.id.quick_point_top_percentage_container, 6);
        viewIdToIndex.put(R.id.quick_point_top_percentage, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        // Returning false tells the base class that no change was handled, since this binding
        // observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
