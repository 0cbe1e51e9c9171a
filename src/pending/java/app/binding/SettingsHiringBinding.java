package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the hiring settings row. It holds no variables.
 */
public final class SettingsHiringBinding extends TextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public SettingsHiringBinding(final c_2 bindingComponent, final View root, final TextView textView) {
        super(bindingComponent, root, textView);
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
        viewIds.put(R.DetailIds.settings_label_hiring, 1);
    }

}
