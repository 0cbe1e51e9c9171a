/*
 * Provides a data binding for a layout built from eleven child views, which it hands to
 * BalloonMessageBinding, plus a static table that gives fourteen view ids slot numbers 1 to 14. It
 * declares no variables and watches no observable fields, so its only state is mDirtyFlags.
 * invalidateAll() sets the flag to 1 and asks for a rebind, hasPendingBindings() reports whether
 * the flag is nonzero, and executeBindings() sets it back to 0 without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class AnswerLayoutBinding extends BalloonMessageBinding {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only while holding this object's monitor; 0 means nothing is pending and 1
     * means the binding was invalidated.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ai_credit_remaining_count, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.answerer_profile_image_layout, 3);
        sViewsWithIds.put(R.id.answerer_profile_image, 4);
        sViewsWithIds.put(R.id.answer_content_container, 5);
        sViewsWithIds.put(R.id.container_layout, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.answer_layout, 8);
        sViewsWithIds.put(R.id.correction_recycler_view, 9);
        sViewsWithIds.put(R.id.answer_content, 10);
        sViewsWithIds.put(R.id.premium_lp_button, 11);
        sViewsWithIds.put(R.id.mask_clickable, 12);
        sViewsWithIds.put(R.id.footer_container, 13);
        sViewsWithIds.put(R.id.ansEditBtn, 14);
    }

    @Override
    public final void executeBindings() {
        // Only the flag is reset here; no view is updated, so a rebind leaves every view as it was
        // set elsewhere.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after invalidateAll() the flag is 1 and this returns true; after
            // executeBindings() it is 0 and this returns false.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind() so that hasPendingBindings() reports true
            // until executeBindings() runs and clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returning false for every field id tells the framework that no field change needs a
        // rebind.
        return false;
    }

    public AnswerLayoutBinding(DataBindingComponent bindingComponent, View view, TextView textView, FrameLayout frameLayout, SelectableTextView selectableTextView, BalloonLayout balloonLayout, CircleImageView circleImageView, LinearLayout linearLayout, FrameLayout frameLayout2, Button button, RelativeLayout relativeLayout, TextView textView2) {
        // Arguments go to the superclass in exactly this order; two TextViews and two FrameLayouts
        // share types, so swapping them would still compile but bind the wrong views.
        super(bindingComponent, view, textView, frameLayout, selectableTextView, balloonLayout, circleImageView, linearLayout, frameLayout2, button, relativeLayout, textView2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, meaning no variable is accepted.
        return false;
    }
}
