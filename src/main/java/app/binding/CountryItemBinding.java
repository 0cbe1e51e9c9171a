/*
 * Binds a country list row that holds an icon and a country name, and passes its row layout and
 * both views up to IconTextRowBinding. Its only state is a dirty flag. invalidateAll raises the
 * flag to 1 and executeBindings drops it to 0, and the rebind sets no text or image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CountryItemBinding extends IconTextRowBinding {

    /**
     * Has two entries keyed by view id: the icon at slot 1 and the name text at slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.country_icon, 1);
        VIEW_IDS.put(R.id.country_text_view, 2);
    }

    public long dirtyFlags;

    public CountryItemBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,
                              @NonNull RelativeLayout iconRow,
                              @NonNull ImageView image,
                              @NonNull TextView country) {
        super(bindingComponent, root, iconRow, image, country);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the check sees the latest value written by another thread.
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
