/*
 * Builds an account ticket settings binding directly from an inflated root view. The public
 * constructor maps the view tree into an eleven-slot array using the include and id tables. The
 * private constructor feeds those slots to the base class, registers the three included bindings,
 * clears layout tags, tags the root and invalidates everything. Later, execution, pending checks,
 * invalidation and lifecycle changes are forwarded to the remind-times, reset-time and
 * footer-translate bindings, in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.util.customView.TicketView;

public final class SettingAccountTicketBinding extends AbstractTicketSettingBinding {

    /**
     * Sized to eleven slots. The three layouts included in view 2 are bound at slots 7, 8 and 9,
     * and the id table below fills slots 3 to 6 and 10.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(11);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 0x8
     * before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(2, new String[]{"setting_account_row_remind_times", "setting_account_row_reset_time", "setting_account_footer_translate"}, new int[]{7, 8, 9}, new int[]{com.bratetra.alrovio.R.layout.setting_account_row_remind_times, com.bratetra.alrovio.R.layout.setting_account_row_reset_time, com.bratetra.alrovio.R.layout.setting_account_footer_translate});
        VIEW_IDS.put(com.bratetra.alrovio.R.id.block_list, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.change_mail_address, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.change_password, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.logout, 6);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.ticket_view, 10);
    }

    public SettingAccountTicketBinding(View root) {
        // mapBindings receives a null binding component and returns the root's views in an array
        // indexed by the slot numbers of the two tables.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, INCLUDES, VIEW_IDS));
    }
    // Views found in the layout, indexed as mapped above
    private SettingAccountTicketBinding(View root, Object[] bindings) {
        // Slots 7, 8 and 9 hold the bindings of the remind-times, reset-time and footer-translate
        // layouts, matching the include table. Slot 10 holds the ticket view.
        super(null, root, (View) bindings[3], (View) bindings[4], (View) bindings[5], (TextItemBindingBase) bindings[9], (View) bindings[6], (TextItemBaseBinding) bindings[7], (TitleTextBinding) bindings[8], (TicketView) bindings[10], (LinearLayout) bindings[2]);
        androidx.databinding.ViewDataBinding footerBinding = footerTranslate;
        if (footerBinding != null) {
            // Registering an included binding makes this binding its container, so a rebind that
            // the child requests is routed through this parent.
            setContainedBinding(footerBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        androidx.databinding.ViewDataBinding remindBinding = remindTimes;
        if (remindBinding != null) {
            setContainedBinding(remindBinding);
        }

        androidx.databinding.ViewDataBinding resetBinding = resetTime;
        if (resetBinding != null) {
            setContainedBinding(resetBinding);
        }

        settingsContainer.setTag(null);

        // Tagging the root lets the binding be found from the view later. The invalidateAll that
        // follows schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        remindTimes.executePendingBindings();
        resetTime.executePendingBindings();
        footerTranslate.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks run in remind, reset, footer order and return at the first binding with pending
        // work.
        if (remindTimes.hasPendingBindings()) {
            return true;
        }
        if (resetTime.hasPendingBindings()) {
            return true;
        }
        if (footerTranslate.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        remindTimes.invalidateAll();
        resetTime.invalidateAll();
        footerTranslate.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast runs before the switch, so any object that is not a TitleTextBinding throws
        // even when the field id is not 0.
        TitleTextBinding binding = (TitleTextBinding) object;
        switch (localFieldId) {
            case 0 :
                return onChangeTranslationLicense(binding);
        }
        return false;
    }

    private boolean onChangeTranslationLicense(TitleTextBinding translationLicense) {
        synchronized (this) {
            // Bit 0x1 records a change in local field 0. Returning true lets the framework request
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        remindTimes.setLifecycleOwner(lifecycleOwner);
        resetTime.setLifecycleOwner(lifecycleOwner);
        footerTranslate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
