package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

/**
 * Review dialog binding with two image buttons and no bound variables.
 */
public final class DialogReviewBinding extends ImageButtonsBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five mapped ids take slots 1 to 5; slot 0 is unlisted.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.dialog_header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.dialog_image, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.dialog_title_review, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.disagree_button, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.like_button, 5);
    }

    public DialogReviewBinding(u5.c_2 bindingComponent, View root, ImageButton leftButton, ImageButton rightButton) {
        super(bindingComponent, root, leftButton, rightButton);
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
            // 0x1 is the only dirty bit; the scheduled pass clears it without view updates.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
