/*
 * Concrete binding for a gift dialog layout that binds no variables. It passes its Lottie, button,
 * image and text views straight to the superclass constructor. Its only state is one dirty bit,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftDialogBinding2 extends LottieAnimationBinding {

    /**
     * Maps each layout view id to a slot index from 1 to 7; slot 0 is never assigned here.
     */
    public static final SparseIntArray sViewIds;

    /**
     * This class only stores 0 or 1 here, and every read and write in it happens under the
     * instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.gift_area, 1);
        sViewIds.put(R.id.user_name, 2);
        sViewIds.put(R.id.receive_button, 3);
        sViewIds.put(R.id.close_button, 4);
        sViewIds.put(R.id.img_gift, 5);
        sViewIds.put(R.id.user_icon, 6);
        sViewIds.put(R.id.animation_view, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public GiftDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
        LottieAnimationView lottieAnimationView, Button button, ImageView imageView, Button button2,
        CircleImageView circleImageView, TextView textView) {
        super(bindingComponent, root, lottieAnimationView, button, imageView, button2, circleImageView, textView);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, because setVariable accepts no variable and so no
        // expression feeds any view.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
