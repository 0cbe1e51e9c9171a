package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.z_2;

import com.bratetra.alrovio.R;
import app.state.c0_2;
import u5.c_2;

/**
 * Includes one row layout at slot 1 and maps one view at slot 2; 3 slots in total.
 */
public final class NotificationSettingBinding4 extends SingleRefBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final c0_2 includes = new c0_2(3);
    public static final SparseIntArray idIndexes;

    static {
        includes.O(0, new String[] {"notification_setting_row_icons"}, new int[] {1}, new int[] {R.layout.notification_setting_row_icons});
        idIndexes = new SparseIntArray();
        idIndexes.put(R.DetailIds.settings_label_quick_point, 2);
    }

    public NotificationSettingBinding4(c_2 bindingComponent, View root, TwoTextBinding3 descriptionText) {
        super(bindingComponent, root, descriptionText);
    }

    /**
     * Clears its own flag, then runs the included row's pending bind.
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        item.c();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (item.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            // Flag 2 is the "all" bit; flag 1 is kept for changes to the included row.
            dirtyFlags = 2;
        }
        item.i();
        n();
    }

    /**
     * Field 0 is the included row; a change to it marks flag 1.
     */
    @Override
    public final boolean l(int fieldId, Object value) {
        TwoTextBinding3 changed = (TwoTextBinding3) value;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void p(z_2 owner) {
        super.p(owner);
        item.p(owner);
    }
}
