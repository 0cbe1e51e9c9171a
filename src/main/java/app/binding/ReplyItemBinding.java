/*
 * Binding for a reply card whose many views, including vote buttons, a circular thumbnail,
 * containers and a vote group, are passed straight to the base class. It declares no variables and
 * observes no fields, so it binds nothing itself; its state is one dirty flag. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ReplyItemBinding extends ContentCardBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Twelve ids fill slots 1 to 12, from the user image to the progress container.
        idIndexes.put(R.id.user_image, 1);
        idIndexes.put(R.id.title, 2);
        idIndexes.put(R.id.button_downvote, 3);
        idIndexes.put(R.id.button_upvote, 4);
        idIndexes.put(R.id.voting_button_group, 5);
        idIndexes.put(R.id.upper_border, 6);
        idIndexes.put(R.id.message_container, 7);
        idIndexes.put(R.id.send_button, 8);
        idIndexes.put(R.id.lower_border, 9);
        idIndexes.put(R.id.skip_button, 10);
        idIndexes.put(R.id.skip_text, 11);
        idIndexes.put(R.id.progress_container, 12);
    }

    public ReplyItemBinding(DataBindingComponent bindingComponent, View root, ImageView up, ImageView down, ConstraintLayout rootContainer, View divider, FrameLayout bannerContainer, Button donateButton, FrameLayout infoContainer, TextView title, View maskLayer, CircleImageView thumbnail, Group voteGroup) {
        // Arguments keep their order from this constructor to the base, so swapping two of the
        // same type, such as up and down, would compile but bind the wrong views.
        super(bindingComponent, root, up, down, rootContainer, divider, bannerContainer, donateButton, infoContainer, title, maskLayer, thumbnail, voteGroup);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // Always false, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
