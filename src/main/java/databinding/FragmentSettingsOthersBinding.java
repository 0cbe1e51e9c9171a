/*
 * Builds the others settings screen's binding without mapBindings. The constructor finds each row
 * by id, wraps it in its row binding, and hands all of them plus the toolbar binding to
 * MultiPanelBinding. The layout must hold every listed id, and the toolbar include must contain a
 * view with the toolbar id, or the lookup fails. After construction the binding is stored on the
 * root and marked dirty; with no variables, a rebind only clears the flag.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.binding.BugReportSettingBinding;
import app.binding.DeleteAccountBinding;
import app.binding.MultiPanelBinding;
import app.binding.PrivacyPolicyBinding;
import app.binding.SettingsLabelBinding;
import app.binding.SettingsLicenseBinding;
import app.binding.SettingsTermsBinding;
import app.binding.ToolbarBinding10;
import app.binding.UserAgreementBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_settings_others, as OthersSettingsFragment reads it through MultiPanelBinding:
 * each of the seven rows is bound by its own row binding over the row's layout (the row id names it),
 * and panel7 is the included toolbar (toolbar_with_shadow).
 */
public class FragmentSettingsOthersBinding extends MultiPanelBinding {

    public long dirtyFlags = -1L;

    public FragmentSettingsOthersBinding(@NonNull View root) {
        // Passes a null component, which the row bindings and the superclass then receive.
        this(null, root);
    }

    public FragmentSettingsOthersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each row view is passed twice, as the row binding's root and as its bound view; the
        // argument order fixes which row becomes which argument of the superclass constructor. The
        // toolbar include is looked up twice, and a layout without it throws NullPointerException
        // on the nested lookup.
        super(bindingComponent, root,
                new DeleteAccountBinding(bindingComponent, row(root, R.id.common_delete_account), row(root, R.id.common_delete_account)),
                new SettingsLabelBinding(bindingComponent, row(root, R.id.settings_label_asct), row(root, R.id.settings_label_asct)),
                new SettingsLicenseBinding(bindingComponent, row(root, R.id.settings_label_license), row(root, R.id.settings_label_license)),
                new PrivacyPolicyBinding(bindingComponent, row(root, R.id.settings_label_privacy_policy), row(root, R.id.settings_label_privacy_policy)),
                new BugReportSettingBinding(bindingComponent, row(root, R.id.settings_label_bugreport), row(root, R.id.settings_label_bugreport)),
                new UserAgreementBinding(bindingComponent, row(root, R.id.settings_label_user_agreement), row(root, R.id.settings_label_user_agreement)),
                new SettingsTermsBinding(bindingComponent, row(root, R.id.settings_label_terms_of_use_premium), row(root, R.id.settings_label_terms_of_use_premium)),
                new ToolbarBinding10(bindingComponent, root.findViewById(R.id.toolbar_include),
                        (Toolbar) root.findViewById(R.id.toolbar_include).findViewById(R.id.toolbar)));
        // Clears the root's tag and stores this binding there, so DataBindingUtil.getBinding on
        // the root returns it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static LinearLayout row(View root, int id) {
        // findViewById returns null for an absent id, and that null is passed on as the row; a
        // view of another type throws ClassCastException here.
        return (LinearLayout) root.findViewById(id);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so a pass only marks the binding as settled.
            dirtyFlags = 0;
        }
    }
}
