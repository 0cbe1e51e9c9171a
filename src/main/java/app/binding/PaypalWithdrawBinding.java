/*
 * Binds a withdrawal form layout by passing fifteen of its views, in a fixed argument order, up to
 * the base class, and keeps a static table of twenty-one view ids. It pushes no data into those
 * views. Its only state is a dirty flag: invalidateAll raises it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PaypalWithdrawBinding extends FormBindingBase {

    /**
     * Slots run from 2 to 22 in the order the ids are put. No id maps to slot 0 or 1, so the table
     * never yields those positions.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.divider_paypal, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.center_border, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.paypal_settings, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.address_settings, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.owned_diamond_container, 6);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.owned_diamond_label, 7);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.diamond_image, 8);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.value_diamond, 9);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.withdraw_container, 10);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.withdraw_setting, 11);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.withdraw_label, 12);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.withdraw_amount, 13);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.residence_confirmation_check, 14);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.residence_confirmation_check_label, 15);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.residence_confirmation_detail, 16);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.residence_confirmation_detail_title, 17);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.residence_confirmation_detail_address, 18);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.withdraw_button, 19);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.notice_withdraw, 20);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.about_withdraw, 21);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.progress_container, 22);
    }

    /**
     * Arguments are forwarded to the base constructor in exactly the order received, so reordering
     * either parameter list changes which view each base field holds. The CheckBox is the tenth
     * argument and the Button is the last.
     */
    public PaypalWithdrawBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView header, TextView addressSettings, View centerBorder, ConstraintLayout paypalSettings, ConstraintLayout ownedDiamondContainer, View dividerPaypal, TextView diamondLabel, TextView aboutWithdraw, FrameLayout confirmationCheckLabel, CheckBox progressContainer, LinearLayout residenceConfirmationDetail, TextView residenceConfirmationDetailTitle, TextView diamond, EditText button, Button form) {
        super(bindingComponent, root, header, addressSettings, centerBorder, paypalSettings, ownedDiamondContainer, dividerPaypal, diamondLabel, aboutWithdraw, confirmationCheckLabel, progressContainer, residenceConfirmationDetail, residenceConfirmationDetailTitle, diamond, button, form);
    }
    @Override
    public final void executeBindings() {
        // No view is updated here. Executing the bindings only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        // 0x1 is the only non-zero value this class writes, so a pending rebind is just a flag
        // that is either set or clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
