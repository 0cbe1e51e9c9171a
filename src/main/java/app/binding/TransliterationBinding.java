/*
 * Binds a transliteration panel by forwarding its constraint layout, divider, two background
 * groups and five AppCompatTextViews, in order, to the base class, and keeps a static table of ten
 * view ids. The class itself writes to no view. invalidateAll sets a dirty bit and requests a
 * rebind, executeBindings clears the bit, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class TransliterationBinding extends AbstractTransliterationBinding {

    /**
     * Ids map to slots 1 through 10 in the order they are put. No id maps to slot 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.divider, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_background_1, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_background_2, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_status_text_view, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_result_1, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_text_1, 6);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_text_2, 7);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.transliteration_result_2, 8);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.result_1, 9);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.result_2, 10);
    }

    /**
     * The nine view arguments are passed straight through by position, so their order must match
     * the base constructor's parameter list.
     */
    public TransliterationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, View divider, Group transliterationBackground1, Group transliterationBackground2, AppCompatTextView transliterationStatusTextView, AppCompatTextView transliterationResult1, AppCompatTextView transliterationText1, AppCompatTextView transliterationText2, AppCompatTextView transliterationResult2) {
        super(bindingComponent, root, constraintLayout, divider, transliterationBackground1, transliterationBackground2, transliterationStatusTextView, transliterationResult1, transliterationText1, transliterationText2, transliterationResult2);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, returning false tells the framework that nothing changed, so no
        // rebind is requested from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
