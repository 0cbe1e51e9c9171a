/*
 * Binds a dialog with a header image, title, description and cancel and ok buttons, and shows or
 * hides the title based on the inherited hasPendingState flag. invalidateAll sets bit 2 and
 * requests a rebind. executeBindings picks up that bit through the mask 3, turns the flag into a
 * visibility and applies it to titleText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DialogBinding3 extends ButtonRowBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        DialogBinding3.sViewsWithIds.put(R.id.header_image, 2);
        DialogBinding3.sViewsWithIds.put(R.id.title, 3);
        DialogBinding3.sViewsWithIds.put(R.id.description, 4);
        DialogBinding3.sViewsWithIds.put(R.id.cancel_button, 5);
        DialogBinding3.sViewsWithIds.put(R.id.ok_button, 6);
    }

    public DialogBinding3(DataBindingComponent bindingComponent, View view, AppCompatButton cancelButton, ImageView headerImage, AppCompatButton okButton, TextView title) {
        super(bindingComponent, view, cancelButton, headerImage, okButton, title);
    }

    @Override
    public final void executeBindings() {
        int visibility;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read on each pass rather than observed, so a change to it takes effect only on the next
        // rebind.
        boolean showTitle = this.hasPendingState;
        long changed = dirtyFlags & 3L;
        if(changed == 0L) {
            visibility = 0;
        }
        else {
            if(changed != 0L) {
                // Branch marker only: 8 when the title is shown, 4 when it is hidden.
                dirtyFlags |= (showTitle ? 8L : 4L);
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden title takes no space; for example,
            // a false flag gives 8.
            visibility = showTitle ? 0 : 8;
        }
        if((dirtyFlags & 3L) != 0L) {
            this.titleText.setVisibility(visibility);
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
            this.mDirtyFlags = 2L;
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
