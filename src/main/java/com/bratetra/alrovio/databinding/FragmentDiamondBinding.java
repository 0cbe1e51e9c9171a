/*
 * Maps the diamond withdrawal screen's views into fields, from the root and content layouts down
 * to the amount input, residence confirmation check and withdraw button. Construction maps the
 * root into a 23-slot array and casts 15 of those slots into the field-setting constructor. It
 * then tags the root with this binding and schedules a first pass. Several mapped views, such as
 * the balance and amount containers and labels, get a slot but no field. There are no layout
 * variables, so the pass only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_diamond: the diamond withdrawal screen: the info and help buttons, the title, the minimum-withdrawal
 * text and the balance row's total (exchangeRateText), the amount input, the residence confirmation check, detail and
 * text, the address title, the withdraw button and the progress block.
 */
public class FragmentDiamondBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The table skips 9 and runs up to slot 22, so 23 in the constructor covers the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.info_button, 2);
        sViewsWithIds.put(R.id.help_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.minimum_withdrawal_text, 5);
        sViewsWithIds.put(R.id.balance_container, 6);
        sViewsWithIds.put(R.id.balance_label, 7);
        sViewsWithIds.put(R.id.diamond_image, 8);
        sViewsWithIds.put(R.id.amount_container, 10);
        sViewsWithIds.put(R.id.amount_layout, 11);
        sViewsWithIds.put(R.id.amount_label, 12);
        sViewsWithIds.put(R.id.amount_input, 13);
        // This check box is stored in the field named checkBox, from slot 14.
        sViewsWithIds.put(R.id.residence_confirmation_check, 14);
        sViewsWithIds.put(R.id.residence_confirmation_label, 15);
        sViewsWithIds.put(R.id.residence_confirmation_detail, 16);
        sViewsWithIds.put(R.id.residence_confirmation_title, 17);
        sViewsWithIds.put(R.id.residence_confirmation_text, 18);
        sViewsWithIds.put(R.id.withdraw_button, 19);
        sViewsWithIds.put(R.id.exchange_rate_text, 20);
        sViewsWithIds.put(R.id.address_title, 21);
        sViewsWithIds.put(R.id.progress_container, 22);
    }

    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final TextView minimumWithdrawalText;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View helpButton;
    /**
     * Comes from slot 0, the root itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Like helpButton, this is typed as View, so callers needing a more specific type must cast.
     */
    @NonNull
    public final View infoButton;
    @NonNull
    public final TextView exchangeRateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout residenceConfirmationDetail;
    @NonNull
    public final TextView residenceConfirmationText;
    /** Slot 9 of the app's mapper: no view of the layout is there, as nothing binds it (the screen writes the
     *  diamonds' total into exchangeRateText, which stands in the balance row). */
    @Nullable
    public final TextView diamondCountText;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button withdrawButton;

    /**
     * -1 at creation, 1 after the constructor's invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentDiamondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in slot 0 and ids up to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private FragmentDiamondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parameter order: 21 address title, 5 minimum text, 3 help, 0 root, 1
        // content, 2 info, 20 exchange rate, 4 title, 22 progress, 14 check, 16 detail, 18 text,
        // 9, 13 input and 19 button, so changing a view's slot means changing its index here.
        this(bindingComponent, root, (TextView) bindings[21], (TextView) bindings[5], (View) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (View) bindings[2], (TextView) bindings[20], (TextView) bindings[4], (FrameLayout) bindings[22], (CheckBox) bindings[14], (LinearLayout) bindings[16], (TextView) bindings[18], (TextView) bindings[9], (EditText) bindings[13], (Button) bindings[19]);
        // Clears the mapping tag, stores this binding as root's tag and schedules the first pass,
        // in that order.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentDiamondBinding(DataBindingComponent bindingComponent, View root, TextView addressTitle, TextView minimumWithdrawalText, View helpButton, ConstraintLayout rootLayout, ConstraintLayout contentLayout, View infoButton, TextView exchangeRateText, TextView titleText, FrameLayout progressContainer, CheckBox checkBox, LinearLayout residenceConfirmationDetail, TextView residenceConfirmationText, TextView diamondCountText, EditText amountInput, Button withdrawButton) {
        super(bindingComponent, root, 0);
        this.addressTitle = addressTitle;
        this.minimumWithdrawalText = minimumWithdrawalText;
        this.helpButton = helpButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.infoButton = infoButton;
        this.exchangeRateText = exchangeRateText;
        this.titleText = titleText;
        this.progressContainer = progressContainer;
        this.checkBox = checkBox;
        this.residenceConfirmationDetail = residenceConfirmationDetail;
        this.residenceConfirmationText = residenceConfirmationText;
        this.diamondCountText = diamondCountText;
        this.amountInput = amountInput;
        this.withdrawButton = withdrawButton;
    }

    @NonNull
    public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond, root, attachToRoot);
    }

    @NonNull
    public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond, null, false);
    }

    @NonNull
    public static FragmentDiamondBinding bind(@NonNull View view) {
        // Uses the default binding component, which may be null.
        return new FragmentDiamondBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock keeps hasPendingBindings true until the scheduled pass
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to write into the views and only clears the flag.
            dirtyFlags = 0;
        }
    }
}
