/*
 * Binds a settings screen whose root layout includes a toolbar and a second layout that includes
 * seven setting rows, each with its own binding. The constructor registers every non-null included
 * binding as contained in this one. invalidateAll marks all of them dirty, and executeBindings
 * clears its own flag before running theirs. hasPendingBindings is true if this binding or any
 * included one has work, and setLifecycleOwner passes the owner to all eight.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class SettingsOthersBinding extends MultiPanelBinding {

    public static final IncludedLayouts sIncludes;
    /**
     * -1 until the constructor's invalidateAll sets 256.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ten slots: slot 0 is the root layout, which includes the toolbar at slot 2, and slot 1
        // is the inner layout, which includes the seven rows at slots 3 to 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"toolbar_with_shadow"}, new int[]{2}, new int[]{R.layout.toolbar_with_shadow});
        sIncludes.setIncludes(1, new String[]{"setting_others_row_report_problem", "setting_others_row_terms_of_use", "setting_others_row_terms_of_use_premium", "setting_others_row_privacy_plicy", "setting_others_row_asct", "setting_others_row_licence", "setting_account_row_delete_account"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.setting_others_row_report_problem, R.layout.setting_others_row_terms_of_use, R.layout.setting_others_row_terms_of_use_premium, R.layout.setting_others_row_privacy_plicy, R.layout.setting_others_row_asct, R.layout.setting_others_row_licence, R.layout.setting_account_row_delete_account});
    }

    public SettingsOthersBinding(View root) {
        // No id map is passed, so every bound view is found through the include table and the
        // layout tags.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, sIncludes, null));
    }

    private SettingsOthersBinding(View root, Object[] bindings) {
        // Slots go to the parent in the order 9, 7, 8, 6, 3, 4, 5, 2, not in index order, so
        // parameter positions decide which field each row ends up in.
        super(null, root, (SettingAccountRowDeleteAccountBinding) bindings[9], (SettingOthersRowAsctBinding) bindings[7],
                (SettingOthersRowLicenceBinding) bindings[8], (SettingOthersRowPrivacyPlicyBinding) bindings[6],
                (SettingOthersRowReportProblemBinding) bindings[3], (SettingOthersRowTermsOfUseBinding) bindings[4],
                (SettingOthersRowTermsOfUsePremiumBinding) bindings[5], (ToolbarActivityBinding) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included bindings point back to this one as their container
        androidx.databinding.ViewDataBinding panelBinding = this.panel;
        if (panelBinding != null) {
            setContainedBinding(panelBinding);
        }
        androidx.databinding.ViewDataBinding panel1Binding = this.panel1;
        if (panel1Binding != null) {
            setContainedBinding(panel1Binding);
        }
        androidx.databinding.ViewDataBinding panel2Binding = this.panel2;
        if (panel2Binding != null) {
            setContainedBinding(panel2Binding);
        }
        androidx.databinding.ViewDataBinding panel3Binding = this.panel3;
        if (panel3Binding != null) {
            setContainedBinding(panel3Binding);
        }
        androidx.databinding.ViewDataBinding panel4Binding = this.panel4;
        if (panel4Binding != null) {
            setContainedBinding(panel4Binding);
        }
        androidx.databinding.ViewDataBinding panel5Binding = this.panel5;
        if (panel5Binding != null) {
            setContainedBinding(panel5Binding);
        }
        androidx.databinding.ViewDataBinding panel6Binding = this.panel6;
        if (panel6Binding != null) {
            setContainedBinding(panel6Binding);
        }
        androidx.databinding.ViewDataBinding panel7Binding = this.panel7;
        if (panel7Binding != null) {
            setContainedBinding(panel7Binding);
        }
        // The root tag and first invalidation come after all eight included bindings are
        // registered, so the first rebind covers them all.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the own flag first means a change reported while the included bindings run
            // leaves this binding dirty for the next pass.
            this.mDirtyFlags = 0L;
        }

        this.panel7.executePendingBindings();
        this.panel4.executePendingBindings();
        this.panel5.executePendingBindings();
        this.panel6.executePendingBindings();
        this.panel3.executePendingBindings();
        this.panel1.executePendingBindings();
        this.panel2.executePendingBindings();
        this.panel.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The checks stop at the first included binding with pending work, in the same order
        // executeBindings uses.
        return this.panel7.hasPendingBindings() ? true : (this.panel4.hasPendingBindings() ? true : (this.panel5.hasPendingBindings() ? true : (this.panel6.hasPendingBindings() ? true : (this.panel3.hasPendingBindings() ? true : (this.panel1.hasPendingBindings() ? true : (this.panel2.hasPendingBindings() ? true : this.panel.hasPendingBindings()))))));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 256 is bit 0x100, separate from bit 0x1, which onFieldChange sets.
            this.mDirtyFlags = 256L;
        }

        // Each included binding is invalidated too, so the next pass refreshes every row and the
        // toolbar.
        this.panel7.invalidateAll();
        this.panel4.invalidateAll();
        this.panel5.invalidateAll();
        this.panel6.invalidateAll();
        this.panel3.invalidateAll();
        this.panel1.invalidateAll();
        this.panel2.invalidateAll();
        this.panel.invalidateAll();
        this.n();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        SettingOthersRowPrivacyPlicyBinding privacyPolicyRow = (SettingOthersRowPrivacyPlicyBinding) variable;
        boolean variableSet = true;
        // Local field 0 is the only tracked change: it sets bit 0x1 and returns true, while any
        // other id returns false.
        if (variableId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then on each included binding, in the same
        // order used throughout.
        super.setLifecycleOwner(lifecycleOwner);
        this.panel7.setLifecycleOwner(lifecycleOwner);
        this.panel4.setLifecycleOwner(lifecycleOwner);
        this.panel5.setLifecycleOwner(lifecycleOwner);
        this.panel6.setLifecycleOwner(lifecycleOwner);
        this.panel3.setLifecycleOwner(lifecycleOwner);
        this.panel1.setLifecycleOwner(lifecycleOwner);
        this.panel2.setLifecycleOwner(lifecycleOwner);
        this.panel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
