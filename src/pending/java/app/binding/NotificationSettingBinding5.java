package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.state.c0_2;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Activity binding that contains the toolbar_with_shadow layout, held in actionHolder.
 */
public final class NotificationSettingBinding5 extends ItemActionBindingBase {
    public static final c0_2 includedLayouts = new c0_2(3);
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    public NotificationSettingBinding5(c_2 bindingComponent, View root, ToolbarActivityBinding base) {
        super(bindingComponent, root, base);

    }

    static {
        // The included layout occupies slot 1, so the activity's own view id takes slot 2.
        includedLayouts.O(0,
            new String[] {"toolbar_with_shadow"},
            new int[] {1},
            new int[] { R.layout.toolbar_with_shadow});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.DetailIds.activity_notification_setting, 2);
    }

    /**
     * Bit 2 marks this binding for a full rebind; the included binding is invalidated as well, so
     * both refresh together.
     */
    @Override
    public final void i() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        actionHolder.i();
        n();
    }

    /**
     * The binding still has work pending while the child has pending work, even if this binding's
     * own flags are clear.
     */
    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionHolder.g()) {
            return true;
        }
        return false;
    }

    /**
     * After clearing its own flags, this binding runs the child's binding through c().
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        actionHolder.c();
    }

    /**
     * Field 0 is the included toolbar binding; when it changes, bit 1 is set and true is returned
     * so a rebind follows.
     */
    @Override
    public final boolean l(int fieldId, Object object)  {
        ToolbarActivityBinding toolbarBinding = (ToolbarActivityBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

        /**
         * The lifecycle owner is forwarded to the child so that its observers follow the same
         * lifecycle.
         */
        @Override
        public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
            super.p(lifecycleOwner);
            actionHolder.p(lifecycleOwner);
        }

}
