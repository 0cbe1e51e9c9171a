/*
 * Gives the gift-sent dialog code typed access to its message text, action button, close image and
 * round picture. The public two-argument constructor maps the inflated tree by id and passes three
 * of the mapped views on. The field constructor then finds the close button itself under the root.
 * Both picture fields are filled with the one view passed as userImage, and with no variables
 * executeBindings only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of dialog_gift_sent: the gift-sent dialog: the giftee's or user's image, the thank-you message, and the close and action buttons.
 */
public class DialogGiftSentBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // close_button is listed in slot 4, though the constructor looks that view up by id
        // instead of reading it from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.user_image, 5);
    }

    /** The one round image: the giftee's picture in the gift list's dialog, the user's in the send screen's. */
    @NonNull
    public final CircleImageView gifteeImage;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final Button actionButton;

    /**
     * Every bit is set at start, so the binding counts as pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogGiftSentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 and the five indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogGiftSentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 5 hold message_text, action_button and user_image; content_layout in slot
        // 1 is not kept.
        this(bindingComponent, root, (TextView) bindings[2], (Button) bindings[3], (CircleImageView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogGiftSentBinding(DataBindingComponent bindingComponent, View root, TextView messageText, Button actionButton,
            CircleImageView userImage) {
        super(bindingComponent, root, 0);
        // Both names point to the same object, so a change made through one shows through the
        // other.
        this.gifteeImage = userImage;
        this.userImage = userImage;
        this.messageText = messageText;
        // findViewById searches root's subtree for close_button. The result is cast to ImageView
        // by inference and is null if no view there has that id.
        this.closeButton = root.findViewById(R.id.close_button);
        this.actionButton = actionButton;
    }

    @NonNull
    public static DialogGiftSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_sent, root, attachToRoot);
    }

    @NonNull
    public static DialogGiftSentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_gift_sent, null, false);
    }

    @NonNull
    public static DialogGiftSentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return new DialogGiftSentBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for a rebind after the flag is set and the lock released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view is changed.
            dirtyFlags = 0;
        }
    }
}
