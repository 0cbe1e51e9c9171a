package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Item binding with two images, a text and two frames. It holds no variables.
 */
public final class InterestedCountryItemBinding extends UserItemBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public InterestedCountryItemBinding(final c_2 bindingComponent, final View root, final FrameLayout frameLayout, final ImageView firstImage, final ImageView secondImage, final TextView textView, final FrameLayout secondFrameLayout) {
        super(bindingComponent, root, frameLayout, firstImage, secondImage, textView, secondFrameLayout);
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
        // Four view ids are mapped to indexes 1 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.ic_error, 1);
        viewIds.put(R.DetailIds.icon, 2);
        viewIds.put(R.DetailIds.interested_country, 3);
        viewIds.put(R.DetailIds.button_delete, 4);
    }

}
