/*
 * Fills a follow list item from the follow entity held in the parent binding. executeBindings
 * loads the avatar image from the entity's image URL and passes the entity's name to the user-name
 * view. The entity is read only at rebind time, and nothing here marks the binding dirty when it
 * changes, so an update needs invalidateAll before the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.FollowEntity;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.BindingAdapters;

public final class FollowItemBinding2 extends FollowItemBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        sViewIdMap = new SparseIntArray();
        // Only the follow icon is id-mapped, at slot 3.
        sViewIdMap.put(R.id.follow_icon, 3);
    }

    public FollowItemBinding2(androidx.databinding.DataBindingComponent component, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, CircleImageView circleImageView, UserNameTextView userNameTextView) {
        super(component, view, constraintLayout, appCompatImageView, circleImageView, userNameTextView);
    }

    @Override
    public final void executeBindings() {
        String name;
        String imageUrl;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The field is copied to a local once, so a single pass reads name and URL from the same
        // entity.
        FollowEntity f2 = follow;
        // Example: invalidateAll stores 0x2, and 0x2 & 0x3 is non-zero, so both views refresh; a
        // null follow sends null to the image loader and to the name view.
        long changed = 0x3 & dirtyFlags;
        if(changed != 0L && f2 != null) {
            name = f2.getName();
            imageUrl = f2.getImageUrl();
        } else {
            name = null;
            imageUrl = null;
        }
        if(changed != 0L) {
            BindingAdapters.loadImage(avatar, imageUrl);
            a6.a_2.b0(this.userNameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
