package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bratetra.alrovio.R;
import com.shamanland.fonticon.FontIconView;

import u5.i_2;

/**
 * Concrete password form binding built from an inflated root view, with a null component.
 */
public final class PasswordChangeBinding extends PasswordFormBinding {
    /**
     * The starting value of -1 is overwritten by i() at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * Slots 2 to 7 map to the form views. Slots 0 and 1 are not in this map, yet the constructor
     * casts both of them to LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
      VIEW_IDS.put(R.DetailIds.common_new_password, 2);
      VIEW_IDS.put(R.DetailIds.clearBtn, 3);
      VIEW_IDS.put(R.DetailIds.edit_password_text_field_placeholder_password_confirmation, 4);
      VIEW_IDS.put(R.DetailIds.clearConfirmBtn, 5);
      VIEW_IDS.put(R.DetailIds.forgot_password, 6);
      VIEW_IDS.put(R.DetailIds.progressBar, 7);
    }

    public PasswordChangeBinding(final View root) {
        // The 8 matches the highest slot, 7, plus one. A larger slot in VIEW_IDS would need this
        // count raised.
        this(root, i_2.k(root, 8, null, VIEW_IDS));
    }

    // The views are collected before the super constructor runs.
    private PasswordChangeBinding(final View root, final Object[] bindings) {
        // Each cast depends on the slot numbers in VIEW_IDS. Renumbering a slot without changing
        // it here puts the wrong view in a field or fails with a ClassCastException.
        super(null, root, (FontIconView) bindings[3], (FontIconView) bindings[5], (EditText) bindings[2], (EditText) bindings[4], (LinearLayout) bindings[6], (ProgressBar) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Runs after the tags are cleared and before the binding is marked dirty.
        q(root);
        // Leaves dirtyFlags at 1, so g() reports dirty right after construction.
        i();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(final int localFieldId, final Object object) {
        return false;
    }
}
