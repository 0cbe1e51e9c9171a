package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

/**
 * Settings screen made of included row layouts plus a toolbar; each of them has its own child
 * binding.
 */
public final class SettingsOthersBinding extends MultiPanelBinding {

    public static final l.c0_2 sIncludes;
    public long mDirtyFlags = -1L;

    static {
        // Ten slots. Include group 0 places the toolbar at slot 2, and group 1 places the rows at
        // slots 3 to 9.
        sIncludes = new l.c0_2(10);
        sIncludes.O(0, new String[]{"toolbar_with_shadow"}, new int[]{2}, new int[]{R.layout.toolbar_with_shadow});
        sIncludes.O(1, new String[]{"setting_others_row_report_problem", "setting_others_row_terms_of_use", "setting_others_row_terms_of_use_premium", "setting_others_row_privacy_plicy", "setting_others_row_asct", "setting_others_row_licence", "setting_account_row_delete_account"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.setting_others_row_report_problem, R.layout.setting_others_row_terms_of_use, R.layout.setting_others_row_terms_of_use_premium, R.layout.setting_others_row_privacy_plicy, R.layout.setting_others_row_asct, R.layout.setting_others_row_licence, R.layout.setting_account_row_delete_account});
    }

    public SettingsOthersBinding(View root) {
        this(root, u5.i_2.k(root, 10, sIncludes, null));
    }

    private SettingsOthersBinding(View root, Object[] bindings) {
        // The row types must match the slots set up in sIncludes; a wrong slot would fail the
        // cast.
        super(null, root, (SettingAccountRowDeleteAccountBinding) bindings[9], (SettingOthersRowAsctBinding) bindings[7],
                (SettingOthersRowLicenceBinding) bindings[8], (SettingOthersRowPrivacyPlicyBinding) bindings[6],
                (SettingOthersRowReportProblemBinding) bindings[3], (SettingOthersRowTermsOfUseBinding) bindings[4],
                (SettingOthersRowTermsOfUsePremiumBinding) bindings[5], (ToolbarActivityBinding) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // included bindings point back to this one as their container
        u5.i_2 panelBinding = this.panel;
        if (panelBinding != null) {
            // Setting the container lets a child's changes reach this binding's pending state.
            panelBinding.j = this;
        }
        u5.i_2 panel1Binding = this.panel1;
        if (panel1Binding != null) {
            panel1Binding.j = this;
        }
        u5.i_2 panel2Binding = this.panel2;
        if (panel2Binding != null) {
            panel2Binding.j = this;
        }
        u5.i_2 panel3Binding = this.panel3;
        if (panel3Binding != null) {
            panel3Binding.j = this;
        }
        u5.i_2 panel4Binding = this.panel4;
        if (panel4Binding != null) {
            panel4Binding.j = this;
        }
        u5.i_2 panel5Binding = this.panel5;
        if (panel5Binding != null) {
            panel5Binding.j = this;
        }
        u5.i_2 panel6Binding = this.panel6;
        if (panel6Binding != null) {
            panel6Binding.j = this;
        }
        u5.i_2 panel7Binding = this.panel7;
        if (panel7Binding != null) {
            panel7Binding.j = this;
        }
        q(root);
        i();
    }

    @Override
    public final void b() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        // Each child is executed after this binding's own flags are cleared. Any child added later
        // must be added here too.
        this.panel7.c();
        this.panel4.c();
        this.panel5.c();
        this.panel6.c();
        this.panel3.c();
        this.panel1.c();
        this.panel2.c();
        this.panel.c();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work is pending if this binding or any child has pending work.
        return this.panel7.g() ? true : (this.panel4.g() ? true : (this.panel5.g() ? true : (this.panel6.g() ? true : (this.panel3.g() ? true : (this.panel1.g() ? true : (this.panel2.g() ? true : this.panel.g()))))));
    }

    @Override
    public final void i() {
        synchronized(this) {
            // Bit 256 marks the initial bind. Each child is also invalidated before this binding
            // schedules itself.
            this.mDirtyFlags = 256L;
        }

        this.panel7.i();
        this.panel4.i();
        this.panel5.i();
        this.panel6.i();
        this.panel3.i();
        this.panel1.i();
        this.panel2.i();
        this.panel.i();
        this.n();
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // The cast runs before the id check, so a value of the wrong type throws even when the id
        // is unknown.
        SettingOthersRowPrivacyPlicyBinding privacyPolicyRow = (SettingOthersRowPrivacyPlicyBinding) variable;
        boolean variableSet = true;
        // Only variable id 0 is accepted; it sets bit 1.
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
    public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
        // Children receive the same lifecycle owner so that their observers follow this screen.
        super.p(lifecycleOwner);
        this.panel7.p(lifecycleOwner);
        this.panel4.p(lifecycleOwner);
        this.panel5.p(lifecycleOwner);
        this.panel6.p(lifecycleOwner);
        this.panel3.p(lifecycleOwner);
        this.panel1.p(lifecycleOwner);
        this.panel2.p(lifecycleOwner);
        this.panel.p(lifecycleOwner);
    }

}
