/*
 * Binds a dialog with a title, a message, a header image and an OK button, and offers bind() to
 * build the binding from a view tree that is already inflated. bind() finds the four views through
 * the id table and passes them to ImageButtonBaseBinding in title, message, image, button order.
 * It then tags the root and invalidates. After that, the binding tracks only one dirty bit and
 * never changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class DialogBindingImpl extends ImageButtonBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the header image, 4 the button; the title is slot 3 (the app's mapper passes it first).
        sViewsWithIds.put(R.id.header_image                         , 1);
        sViewsWithIds.put(R.id.dialog_message                       , 2);
        sViewsWithIds.put(R.id.dialog_title                         , 3);
        sViewsWithIds.put(R.id.ok_button                            , 4);
    }

    public DialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView messageText, final ImageView headerImage, final AppCompatButton okButton) {
        super(bindingComponent, root, titleText, messageText, headerImage, okButton);
    }

    /**
     * Binds an inflated dialog_permission_rationale: its views are found by the ids above and
     * passed in the constructor's order.
     */
    public static DialogBindingImpl bind(final View root) {
        // DataBindingUtil returns the default component that was set, or null if none has been
        // set; either value is passed through unchanged.
        DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Builds a five-slot array, indices 0 to 4, by matching view ids against sViewsWithIds. A
        // view that is missing from the layout leaves its slot null, and the cast below passes
        // that null on.
        Object[] views = mapBindings(component, root, 5, null, sViewsWithIds);
        // Slot order differs from argument order: for example, the image found in slot 1 becomes
        // the third argument, and the message in slot 2 becomes the second.
        DialogBindingImpl binding = new DialogBindingImpl(component, root, (TextView) views[3], (TextView) views[2], (ImageView) views[1], (AppCompatButton) views[4]);
        // Tags the root with this binding so that the binding can be looked up from the view
        // later.
        binding.setRootTag(root);
        // Sets the dirty bit and schedules the first rebind before the binding is returned.
        binding.invalidateAll();
        return binding;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
