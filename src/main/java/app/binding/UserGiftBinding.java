/*
 * Provides a data binding for a row with a user image, user name, gift image and divider, whose
 * ids fill the static table with slots 1 to 4. The five child views go to AvatarRowBinding2
 * through the constructor. No variables or observed fields exist, so the class only tracks
 * mDirtyFlags: invalidateAll() sets it to 1 and requests a rebind, hasPendingBindings() checks it,
 * and executeBindings() resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class UserGiftBinding extends AvatarRowBinding2 {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    /**
     * Always read or changed inside synchronized (this), so the pending state is seen consistently
     * across threads.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.user_image, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.gift_image, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view update happens here; the rebind only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // A nonzero flag, which is 1 after invalidateAll(), means a rebind has been
                // requested but has not yet run.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() so that the pending state is visible before the rebind is
            // scheduled.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable field is tracked, so every change is ignored.
        return false;
    }

    public UserGiftBinding(DataBindingComponent bindingComponent, View view, View view2, ImageView imageView, LinearLayout linearLayout, CircleImageView circleImageView, TextView textView) {
        // The argument order must match the superclass exactly; the view arguments are forwarded
        // unchanged.
        super(bindingComponent, view, view2, imageView, linearLayout, circleImageView, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused.
        return false;
    }
}
