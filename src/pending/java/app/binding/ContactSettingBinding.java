package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding with one mapped view and no variables.
 */
public final class ContactSettingBinding extends LinearContainerBinding2 {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 1 is used; the next mapped id would take slot 2.
        sparseIntArray.put(R.DetailIds.contact_setting_navigation_item_title, 1);
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Cleared under the lock shared with g() and i().
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            // Any nonzero value, not just 1, reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Sets the word to 1 under the lock; n() runs afterwards, outside it.
            this.mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int i, Object obj) {
        // Always false, whatever id or value is passed, because this binding declares no
        // variables.
        return false;
    }

    public ContactSettingBinding(c_2 bindingComponent, View view, LinearLayout linearLayout) {
        super(bindingComponent, view, linearLayout);
    }
}
