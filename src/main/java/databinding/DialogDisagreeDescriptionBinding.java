/*
 * Binds the disagree explanation dialog: two buttons go to TwoButtonBinding, and a point
 * description's visibility follows showPointDescription. Setting the flag marks mDirtyFlags and
 * requests a rebind, and executeBindings then applies the value.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.binding.TwoButtonBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_disagree_description (what a disagree is): firstButton opens the help page,
 * secondButton closes, pointDescription is shown by the showPointDescription variable.
 */
public class DialogDisagreeDescriptionBinding extends TwoButtonBinding {
    public final TextView pointDescription;
    private boolean showPointDescription;
    /**
     * Starts at 1 so a rebind is pending from creation; with showPointDescription still false, the
     * first run sets the description to GONE.
     */
    private long mDirtyFlags = 0x1L;

    public DialogDisagreeDescriptionBinding(@Nullable DataBindingComponent component, View root, AppCompatButton firstButton,
                                            AppCompatButton secondButton, TextView pointDescription) {
        super(component, root, firstButton, secondButton);
        this.pointDescription = pointDescription;
    }

    /** Binds the views of an inflated dialog_disagree_description. */
    public DialogDisagreeDescriptionBinding(View root) {
        // Passes no binding component and looks up the three views by id; an id that is not found
        // gives a null view.
        this(null, root, root.findViewById(R.id.first_button),
                root.findViewById(R.id.second_button), root.findViewById(R.id.point_description));
    }

    /** Binds the views of an inflated dialog_disagree_description. */
    public static DialogDisagreeDescriptionBinding bind(View root) {
        return new DialogDisagreeDescriptionBinding(root);
    }

    public boolean getShowPointDescription() {
        return showPointDescription;
    }

    public void setShowPointDescription(boolean showPointDescription) {
        // The value is stored before the dirty bit is set, so the rebind scheduled here reads the
        // new value.
        this.showPointDescription = showPointDescription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // true shows the description; false removes it from the layout with GONE.
        pointDescription.setVisibility(showPointDescription ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; every call returns false.
        return false;
    }
}
