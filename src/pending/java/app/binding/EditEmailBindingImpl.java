/*
 * Binds the email editing form directly from a root view. The public constructor maps the views
 * into a six-slot array and hands the array to the private constructor. That constructor passes
 * the current email text, the edit field, the error text and the progress bar to
 * EditFormBaseBinding, clears the tags on the first two slot views, tags the root and invalidates.
 * After construction, one dirty bit is tracked and no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class EditEmailBindingImpl extends EditFormBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 5; slots 0 and 1 have no id entry and are read below as the frame
        // and linear layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.current_email_text                   , 2);
        sViewsWithIds.put(R.id.email_edit_text                      , 3);
        sViewsWithIds.put(R.id.errorText                            , 4);
        sViewsWithIds.put(R.id.progress_bar                         , 5);
    }

    public EditEmailBindingImpl(final View root) {
        // A size of 6 covers slots 0 to 5.
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private EditEmailBindingImpl(final View root, final Object[] bindings) {
        // The component passed up is null. Each slot is cast to the type the superclass expects,
        // so a view of another type throws ClassCastException.
        super(null, root
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[5]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Tags the root with this binding so that the binding can be found from the view later.
        setRootTag(root);
        // Java runs the field initializer that sets dirtyFlags to all ones just after super
        // returns, so this call then overwrites it with 0x1L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
