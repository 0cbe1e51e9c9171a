package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no bound variables wrapping one FrameLayout through its base.
 */
public final class PremiumCancellationBinding extends FrameBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The single mapped label sits in slot 1; slot 0 is unlisted here.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.premium_information_label_cancellation, 1);
    }

    public PremiumCancellationBinding(u5.c_2 bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, frame);
    }
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void i() {
        synchronized (this) {
            // 0x1 is the only dirty bit; the pass it schedules clears it without touching any
            // view.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
