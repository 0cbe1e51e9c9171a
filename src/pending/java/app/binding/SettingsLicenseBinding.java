package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the license settings row. It holds no variables.
 */
public final class SettingsLicenseBinding extends LinearBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public SettingsLicenseBinding(final c_2 bindingComponent, final View root, final LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // A single id, mapped to 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.settings_label_license, 1);
    }

}
