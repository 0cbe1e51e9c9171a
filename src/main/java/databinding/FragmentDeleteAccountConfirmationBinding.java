/*
 * Wires the account deletion screen's views into the SwitchButtonBinding shape: the delete button,
 * the switch, and a ToolbarBinding10 built over the included toolbar view. All views are found by
 * id under root. The toolbar binding is then registered as contained, and the root is tagged with
 * this binding. dirtyFlags follows a -1, 1, 0 cycle, and executeBindings does nothing except clear
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.binding.SwitchButtonBinding;
import app.binding.ToolbarBinding10;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_delete_account_confirmation, as the deletion screen (app.settings
 * DeleteAccountConfirmationFragment) reads it through SwitchButtonBinding: the delete button, the
 * switch that also cancels premium, and the included toolbar (toolbar_with_shadow).
 */
public class FragmentDeleteAccountConfirmationBinding extends SwitchButtonBinding {

    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public FragmentDeleteAccountConfirmationBinding(View root) {

        // Passes a null component; the rest of construction is the same as for bind.
        this(null, root);

    }


    public FragmentDeleteAccountConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The include's root is looked up first so the private constructor can build the toolbar
        // binding from it; the layout must contain toolbar_include, since findViewById is then
        // called on it.
        this(bindingComponent, root, root.findViewById(R.id.toolbar_include));
    }

    private FragmentDeleteAccountConfirmationBinding(DataBindingComponent bindingComponent, View root, View toolbarInclude) {
        super(bindingComponent, root,
                (Button) root.findViewById(R.id.button_delete_account),
                (Switch) root.findViewById(R.id.force_cancel_premium),
                new ToolbarBinding10(bindingComponent, toolbarInclude, (Toolbar) toolbarInclude.findViewById(R.id.toolbar)));
        // Registers the superclass's innerBinding as contained in this binding, so the library
        // runs its pending rebinds through this one.
        setContainedBinding(this.innerBinding);
        // Cleared before setRootTag so the binding it stores is not overwritten.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The app's mapper picks the constructor; parent and attachToRoot behave as in
        // LayoutInflater.inflate.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_confirmation, root, attachToRoot);
    }

    @NonNull
    public static FragmentDeleteAccountConfirmationBinding bind(@NonNull View view) {
        return new FragmentDeleteAccountConfirmationBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings runs, and again after each
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; clearing the flags is all this method does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
