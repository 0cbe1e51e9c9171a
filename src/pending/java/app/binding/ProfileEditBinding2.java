package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;
import u5.c_2;

/**
 * Has no bound variables, so binding only resets dirtyFlags and l() always returns false.
 */
public final class ProfileEditBinding2 extends UserItemBinding2 {
    /**
     * Slots 1 to 7 map view ids; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.profileImageContainer, 1);
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.premium_icon_left, 3);
        sViewsWithIds.put(R.id.premium_icon_right, 4);
        sViewsWithIds.put(R.id.profileEditText, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.editProfileBtn, 7);
    }

    public ProfileEditBinding2(c_2 bindingComponent, View view, TextView profile, CircleImageView userItemContainer) {
        super(bindingComponent, view, profile, userItemContainer);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }
}
