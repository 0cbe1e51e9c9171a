package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

/**
 * A binding with no variables or includes; its flags only track the single initial bind.
 */
public final class AddButtonBinding extends ImageOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.add_button, 1);
    }

    public AddButtonBinding(u5.c_2 bindingComponent, View root
        , ImageView addButton
    ) {
        super(bindingComponent, root
            , addButton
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
