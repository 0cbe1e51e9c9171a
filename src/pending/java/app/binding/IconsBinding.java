package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Two icon views with no variables; the dirty flag only covers the initial pass.
 */
public final class IconsBinding extends TwoTextBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ic_sp, 1);
        sViewsWithIds.put(R.id.ic_mail, 2);
    }

    public IconsBinding(u5.c_2 bindingComponent, View root
        , TextView spIcon
        , TextView mailIcon
    ) {
        super(bindingComponent, root
            , spIcon
            , mailIcon
        );
    }

    @Override
    public final void i() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
