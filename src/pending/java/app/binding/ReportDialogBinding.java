/*
 * Binds the report dialog from its root view: mapBindings fills five slots, with the root frame at
 * 0, an inner linear layout at 1, and the close button, ok button and prior-ticket text at 2 to 4.
 * The constructor hands the text, close image and ok button to the parent, keeps the inner layout
 * and schedules the first pass, which clips that layout to its outline.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ReportDialogBinding extends ButtonCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero from construction, so the binding is pending before its first pass.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
        sViewsWithIds.put(R.id.about_prior_ticket_text_view, 4);
    }

    public ReportDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, null, ReportDialogBinding.sViewsWithIds));
    }

    private ReportDialogBinding(View view, Object[] bindings) {
        super(((DataBindingComponent) null), view, (TextView) bindings[4], (ImageView) bindings[2], (AppCompatButton) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        LinearLayout boundLayout = (LinearLayout) bindings[1];
        this.mboundView0 = boundLayout;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        boundLayout.setTag(null);
        this.bindRoot(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if((dirtyFlags & 1L) != 0L && ViewDataBinding.SDK_INT >= 21) {
            // setClipToOutline exists only from API 21, hence the SDK check; on older devices the
            // layout is left unclipped.
            this.mboundView0.setClipToOutline(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
