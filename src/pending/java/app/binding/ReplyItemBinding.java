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
import u5.c_2;

/**
 * Binding with no variables; twelve views are mapped to slots 1 through 12, and slot 0 is left to
 * the root.
 */
public final class ReplyItemBinding extends ContentCardBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.user_image, 1);
        idIndexes.put(R.DetailIds.title, 2);
        idIndexes.put(R.DetailIds.button_downvote, 3);
        idIndexes.put(R.DetailIds.button_upvote, 4);
        idIndexes.put(R.DetailIds.voting_button_group, 5);
        idIndexes.put(R.DetailIds.upper_border, 6);
        idIndexes.put(R.DetailIds.message_container, 7);
        idIndexes.put(R.DetailIds.send_button, 8);
        idIndexes.put(R.DetailIds.lower_border, 9);
        idIndexes.put(R.DetailIds.skip_button, 10);
        idIndexes.put(R.DetailIds.skip_text, 11);
        idIndexes.put(R.DetailIds.progress_container, 12);
    }

    public ReplyItemBinding(c_2 bindingComponent, View root, ImageView up, ImageView down, ConstraintLayout rootContainer, View divider, FrameLayout bannerContainer, Button donateButton, FrameLayout infoContainer, TextView title, View maskLayer, CircleImageView thumbnail, Group voteGroup) {
        super(bindingComponent, root, up, down, rootContainer, divider, bannerContainer, donateButton, infoContainer, title, maskLayer, thumbnail, voteGroup);
    }

    /**
     * Nothing is bound here; clearing the flag under the lock keeps g() consistent with i() across
     * threads.
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets flag 1, then schedules a rebind via n().
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}
