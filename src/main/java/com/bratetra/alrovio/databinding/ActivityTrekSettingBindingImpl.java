/*
 * Wires the trek settings screen's views into a binding object, including an embedded
 * mail-to-support layout. Two static tables drive the one-time tree walk in the constructor:
 * sViewsWithIds gives each id-bearing view a fixed slot in a 38-entry array, and sIncludes places
 * the included layout's binding in slot 8 inside the view at slot 1. The constructor passes typed
 * views from that array to the superclass and keeps six container views for itself. mDirtyFlags
 * holds pending work: 0x1 is set when the included binding reports a change and 0x2 by a full
 * invalidation. With no variables, executeBindings only clears the flags and rebinds the included
 * layout.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityTrekSettingBindingImpl extends ActivityTrekSettingBinding {

    /**
     * Describes the one include in this layout; its binding object, not a plain view, ends up in
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id met during the tree walk to its slot; only slots 9 to 37 are found this
     * way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final FrameLayout mboundView6;

    /**
     * Starts with every bit set; the constructor's invalidateAll then assigns 0x2, so a new
     * instance reports pending work either way.
     */
    private long mDirtyFlags = -1L;

    static {
        // 38 is the bindings array size, slots 0 to 37, and must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The three arrays are parallel, one entry per include: the parent at slot 1 holds
        // layout_mail_to_support, whose binding goes to slot 8.
        sIncludes.setIncludes(1
                , new String[] {"layout_mail_to_support"}
                , new int[] {8}
                , new int[] {R.layout.layout_mail_to_support});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.bottom_shadow_container, 10);
        sViewsWithIds.put(R.id.course_row, 11);
        sViewsWithIds.put(R.id.text_membership_course_name, 12);
        sViewsWithIds.put(R.id.platform_row, 13);
        sViewsWithIds.put(R.id.text_membership_registered_platform, 14);
        sViewsWithIds.put(R.id.registered_date_row, 15);
        sViewsWithIds.put(R.id.text_membership_registered_date, 16);
        sViewsWithIds.put(R.id.setting_row, 17);
        sViewsWithIds.put(R.id.text_membership_trek_language, 18);
        sViewsWithIds.put(R.id.learning_language_row, 19);
        sViewsWithIds.put(R.id.text_membership_learning_language, 20);
        sViewsWithIds.put(R.id.credit_card_row, 21);
        sViewsWithIds.put(R.id.text_membership_credit_card_title, 22);
        sViewsWithIds.put(R.id.text_membership_credit_card_last4, 23);
        sViewsWithIds.put(R.id.billing_cycle_row, 24);
        sViewsWithIds.put(R.id.text_membership_billing_cycle_title, 25);
        sViewsWithIds.put(R.id.text_membership_billing_cycle, 26);
        sViewsWithIds.put(R.id.renewal_date_row, 27);
        sViewsWithIds.put(R.id.text_membership_renewal_title, 28);
        sViewsWithIds.put(R.id.text_membership_renewal_date, 29);
        sViewsWithIds.put(R.id.cancel_date_row, 30);
        sViewsWithIds.put(R.id.text_membership_cancel_title, 31);
        sViewsWithIds.put(R.id.text_membership_cancel_date, 32);
        sViewsWithIds.put(R.id.credit_card_update, 33);
        sViewsWithIds.put(R.id.help_row, 34);
        sViewsWithIds.put(R.id.trek_introduction_row, 35);
        sViewsWithIds.put(R.id.cancel_row, 36);
        sViewsWithIds.put(R.id.cancel_title, 37);
    }

    // ---------------------------------------------------
    // MARK: - Constructor
    // ---------------------------------------------------

    public ActivityTrekSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[38]; slots not listed in sViewsWithIds
        // (0 to 8) are found through their view tags or, for slot 8, the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTrekSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, id 0, which the included binding uses so its
        // changes reach onFieldChange. The casts are matched to the superclass parameters by
        // position only, so a wrong slot index yields a ClassCastException or a field pointing at
        // the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.LinearLayout) bindings[35]
            );
        // Once the views are captured, the tags that let the tree walk find them are cleared.
        this.activityTrekSetting.setTag(null);
        this.cancelLayout.setTag(null);
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutMailToSupport);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier 0x1 from the included binding is
                // dropped; a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, otherwise it would keep its old state after a
        // full refresh.
        layoutMailToSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here, since executeBindings is
        // what rebinds it.
        if (layoutMailToSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        layoutMailToSupport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, the included binding; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMailToSupport((com.bratetra.alrovio.databinding.LayoutMailToSupportBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMailToSupport(com.bratetra.alrovio.databinding.LayoutMailToSupportBinding LayoutMailToSupport, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            // Setting 0x1 makes hasPendingBindings true until the next executeBindings clears it.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // ---------------------------------------------------
    // MARK: - executeBindings
    // ---------------------------------------------------
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included layout runs, so a change it reports during
            // that run sets a bit again rather than being lost.
            mDirtyFlags = 0;
        }
        // Currently we don't have any variables at all. Thus we never have any need to re-execute this code.
        executeBindingsOn(layoutMailToSupport);
    }
}
