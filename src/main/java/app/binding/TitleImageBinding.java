/*
 * Binds an expandable list item: the title visibility and two text views follow the expanded flag,
 * item index and item count held by the base class. executeBindings copies and clears the dirty
 * mask under the lock, then reads those three values. It updates only the views whose bits are set
 * in the copied mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitleImageBinding extends ExpandableItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The table starts at slot 4. Slots 0 to 3 are not filled through it.
        VIEW_IDS.put(com.bratetra.alrovio.R.id.title_layout, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.divider, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.icon_image, 6);
    }

    public TitleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider, TextView titleText, ImageView image, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, divider, titleText, image, subtitleText, valueText);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int visible;

        synchronized (this) {
            // Copying and then zeroing under the lock means a change that arrives during the view
            // updates sets a fresh bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExpanded = mIsExpanded;
        int valueI = mItemIndex;
        int valueC = mItemCount;

        // Dirty bits: 0x1 expanded state, 0x4 subtitle text, 0x8 value text, 0x10 full rebind
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isExpanded ? 0x40L : 0x20L;
            }

            if (isExpanded) {
                visible = android.view.View.VISIBLE;
            } else {
                visible = android.view.View.GONE;
            }
        } else {
            // This 0 is never applied, because setVisibility below runs under the same 0x11 mask
            // that chose this branch.
            visible = 0;
        }

        // For example, a mask of 0x1 updates only the title visibility, 0x4 only the subtitle, and
        // 0x5 both of them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleText.setVisibility(visible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.subtitleText.setText(valueI);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.valueText.setText(valueC);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; it is part of every mask above, so all three views are
            // set after invalidateAll().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
