/*
 * Binding for a sign-up screen that builds itself from a root view. The public constructor maps
 * the view tree into an eight-slot array. The private one casts each slot to its view type, passes
 * the views to ToolbarProgressBinding, clears the mapping tags and marks the binding dirty. It
 * binds no variables, so its rebind only resets the flags.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

public final class SignUpBinding extends ToolbarProgressBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 2 to 7 are found by view id; index 0 is the root RelativeLayout and index 1 is
        // the LinearLayout, which the private constructor reads without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_sign_up_3, 2);
        sViewsWithIds.put(R.id.imageView4, 3);
        sViewsWithIds.put(R.id.newsLetter, 4);
        sViewsWithIds.put(R.id.termOfUse, 5);
        sViewsWithIds.put(R.id.register, 6);
        sViewsWithIds.put(R.id.regProgress, 7);
    }

    /**
     * The -1 initial value is set after the superclass constructor returns and is then replaced by
     * 1 in invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public SignUpBinding(View view) {
        // No DataBindingComponent and no included layouts are passed to mapBindings.
        this(view, mapBindings((DataBindingComponent) null, view, 8, null, sViewsWithIds));
    }

    private SignUpBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1], (CheckedTextView) bindings[4], (ProgressBar) bindings[7],
                (Button) bindings[6], (TextView) bindings[5], (Toolbar) bindings[2]);
        // The image view is only type-checked, it is not kept
        ImageView imageView = (ImageView) bindings[3];
        layout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
