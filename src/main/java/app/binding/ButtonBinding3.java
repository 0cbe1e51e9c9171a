/*
 * Base binding holding a single Button as actionButton, with a static inflate that creates the
 * layout and hands the resulting view to AlertDialogBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding3 extends ViewDataBinding {
    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }

    public final Button actionButton;

    public ButtonBinding3(DataBindingComponent bindingComponent, View view, Button button) {
        super(bindingComponent, view, 0);
        this.actionButton = button;
    }

    /**
     * Inflates dialog_registration_finish, the layout whose binding this is (AlertDialogBinding):
     * its one button is the action button.
     */
    public static ButtonBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates without attaching and then adds the view itself, so root must not be
        // null when attachToRoot is true; with attachToRoot false, a non-null root only supplies
        // layout parameters.
        View view = inflater.inflate(com.bratetra.alrovio.R.layout.dialog_registration_finish, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return AlertDialogBinding.bind(view);
    }
}
