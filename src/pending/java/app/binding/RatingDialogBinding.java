package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; four views are mapped to slots 1 through 4.
 */
public final class RatingDialogBinding extends TwoButtonBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.title, 1);
        idIndexes.put(R.DetailIds.message, 2);
        idIndexes.put(R.DetailIds.ok_button, 3);
        idIndexes.put(R.DetailIds.later_button, 4);
    }

    public RatingDialogBinding(c_2 bindingComponent, View root, MaterialButton okButton, MaterialButton laterButton) {
        super(bindingComponent, root, okButton, laterButton);
    }

    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 is the only bit used; n() asks for the rebind.
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}
