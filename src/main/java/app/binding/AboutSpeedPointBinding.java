/*
 * Binds a dialog layout that has a header image, a title, a message and an OK button, and passes
 * those views to DialogHeaderBinding. The only state it keeps is dirtyFlags. invalidateAll sets it
 * to 1 and asks ViewDataBinding for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it to 0 without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class AboutSpeedPointBinding extends DialogHeaderBinding {

    /**
     * Maps each layout view id to a slot index in the form ViewDataBinding.mapBindings takes. The
     * slots run from 1 to 4, and slot 0 is not listed.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_image, 1);
        VIEW_IDS.put(R.id.dialog_title_about_speed_point_title, 2);
        VIEW_IDS.put(R.id.dialog_message_dialog_title_about_speed_point, 3);
        VIEW_IDS.put(R.id.ok_button, 4);
    }

    /**
     * The constructor never calls invalidateAll, so this stays 0 after construction and
     * hasPendingBindings returns false until the first invalidateAll.
     */
    public long dirtyFlags;

    public AboutSpeedPointBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @NonNull TextView title,
                                  @NonNull TextView message,
                                  @NonNull ImageView headerImage,
                                  @NonNull AppCompatButton okButton) {
        super(bindingComponent, root, title, message, headerImage, okButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
