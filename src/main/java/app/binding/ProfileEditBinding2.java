/*
 * Passes a TextView and a CircleImageView to UserItemBinding2 and keeps only a one-bit dirty flag.
 * invalidateAll marks it and requests a rebind, executeBindings clears it without updating any
 * view, and hasPendingBindings reports it. No variables or observed fields exist, so setVariable
 * and onFieldChange both return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ProfileEditBinding2 extends UserItemBinding2 {
    /**
     * Seven ids take slots 1 to 7 in listed order, with profileImageContainer first and
     * editProfileBtn last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.profileImageContainer, 1);
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.premium_icon_left, 3);
        sViewsWithIds.put(R.id.premium_icon_right, 4);
        sViewsWithIds.put(R.id.profileEditText, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.editProfileBtn, 7);
    }

    public ProfileEditBinding2(DataBindingComponent bindingComponent, View view, TextView profile, CircleImageView userItemContainer) {
        super(bindingComponent, view, profile, userItemContainer);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings never inspects which bits are set.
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
