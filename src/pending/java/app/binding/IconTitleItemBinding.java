package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Item binding with an icon and a title. It holds no variables.
 */
public final class IconTitleItemBinding extends IconTextBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public IconTitleItemBinding(final View root, final ImageView icon, final TextView title, final c_2 bindingComponent) {
        super(root, icon, title, bindingComponent);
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
        // Two ids are mapped to indexes 1 and 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.icon, 1);
        viewIds.put(R.DetailIds.title, 2);
    }

}
