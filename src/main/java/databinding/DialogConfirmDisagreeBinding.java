/*
 * Binds the disagree confirmation dialog and turns one boolean, showPointDescription, into the
 * visibility of its point description. The static bind finds the buttons, the icon and the
 * description by id and passes them to the ButtonRowBinding superclass. setShowPointDescription
 * stores the value, marks the binding dirty and requests a rebind; executeBindings then clears the
 * flag and applies the value.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.binding.ButtonRowBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_confirm_disagree (the disagree confirmation): firstButton cancels, secondButton
 * confirms, textView is the point description that the showPointDescription variable shows.
 */
public class DialogConfirmDisagreeBinding extends ButtonRowBinding {
    /**
     * Id-to-slot table; bind looks the views up with findViewById instead, and title_text and
     * message_text get no field here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point_description, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.first_button, 5);
        sViewsWithIds.put(R.id.second_button, 6);
    }

    /** The point description, the view the showPointDescription variable binds. */
    public final TextView boundView;
    private boolean showPointDescription;
    /**
     * Starts dirty so that the first rebind runs; showPointDescription starts false, so that run
     * hides the description.
     */
    public long dirtyFlags = 0x1L;

    public DialogConfirmDisagreeBinding(@Nullable DataBindingComponent component, View root, AppCompatButton firstButton,
                                        ImageView imageView, AppCompatButton secondButton, TextView textView) {
        super(component, root, firstButton, imageView, secondButton, textView);
        this.boundView = textView;
    }

    /** Binds the views of an inflated dialog_confirm_disagree. */
    public static DialogConfirmDisagreeBinding bind(@Nullable DataBindingComponent component, View root) {
        // findViewById returns null for an id that is not under root, and that null is passed on
        // unchecked.
        return new DialogConfirmDisagreeBinding(component, root, root.findViewById(R.id.first_button),
                root.findViewById(R.id.icon_view), root.findViewById(R.id.second_button),
                root.findViewById(R.id.point_description));
    }

    public boolean getShowPointDescription() {
        return showPointDescription;
    }

    public void setShowPointDescription(boolean showPointDescription) {
        this.showPointDescription = showPointDescription;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Example: true gives VISIBLE; false gives GONE, so the description then takes no space in
        // the layout.
        textView.setVisibility(showPointDescription ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so showPointDescription can only be changed through its
        // typed setter.
        return false;
    }
}
