/*
 * Passes four views up to ProfileBinding (a TextView, an OK button, a supplement TextView and a
 * CircleImageView) and adds just a one-bit dirty flag, with no variables. invalidateAll sets the
 * flag to 0x1 and requests a rebind. executeBindings resets it to 0 without writing to any view,
 * and hasPendingBindings reports it; each of these works under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class PlanDialogBinding extends ProfileBinding {
    /**
     * Eight ids take slots 1 to 8 in listed order; user_image, supplement and ok_button land in
     * slots 2, 6 and 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.user_image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.plan_box, 4);
        sViewsWithIds.put(R.id.plan_title, 5);
        sViewsWithIds.put(R.id.supplement, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.ok_button, 8);
    }

    public PlanDialogBinding(DataBindingComponent bindingComponent, View view, TextView textView, AppCompatButton okButton, TextView supplement, CircleImageView userImage) {
        super(bindingComponent, view, textView, okButton, supplement, userImage);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
