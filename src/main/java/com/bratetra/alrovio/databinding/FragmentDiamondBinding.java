package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_diamond: the diamond withdrawal screen: title and subtitle links, the amount field with its hint and error, the minimum-withdrawal and help labels, the residence confirmation detail, submit and progress; and the views that app/diamond/HelpFragment reads (info and help buttons, address title, minimum-withdrawal and exchange-rate texts, amount input, withdraw button, residence confirmation text and check).
 */
public class FragmentDiamondBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.input_field, 3);
        sViewsWithIds.put(R.id.hint_text, 4);
        sViewsWithIds.put(R.id.error_text, 5);
        sViewsWithIds.put(R.id.left_label, 6);
        sViewsWithIds.put(R.id.right_label, 7);
        sViewsWithIds.put(R.id.residence_confirmation_detail, 8);
        sViewsWithIds.put(R.id.submit_button, 9);
        sViewsWithIds.put(R.id.progress_container, 10);
        sViewsWithIds.put(R.id.info_button, 11);
        sViewsWithIds.put(R.id.address_title, 12);
        sViewsWithIds.put(R.id.minimum_withdrawal_text, 13);
        sViewsWithIds.put(R.id.exchange_rate_text, 14);
        sViewsWithIds.put(R.id.help_button, 15);
        sViewsWithIds.put(R.id.amount_input, 16);
        sViewsWithIds.put(R.id.withdraw_button, 17);
        sViewsWithIds.put(R.id.residence_confirmation_text, 18);
        sViewsWithIds.put(R.id.residence_confirmation_check, 19);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final TextView residenceConfirmationDetail;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final View infoButton;
    @NonNull
    public final TextView addressTitle;
    @NonNull
    public final TextView minimumWithdrawalText;
    @NonNull
    public final TextView exchangeRateText;
    @NonNull
    public final View helpButton;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button withdrawButton;
    @NonNull
    public final TextView residenceConfirmationText;
    @NonNull
    public final CheckBox checkBox;

    public long dirtyFlags = -1L;

    public FragmentDiamondBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentDiamondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.inputField = (EditText) bindings[3];
        this.hintText = (TextView) bindings[4];
        this.errorText = (TextView) bindings[5];
        this.leftLabel = (TextView) bindings[6];
        this.rightLabel = (TextView) bindings[7];
        this.residenceConfirmationDetail = (TextView) bindings[8];
        this.submitButton = (Button) bindings[9];
        this.progressContainer = (FrameLayout) bindings[10];
        this.infoButton = (View) bindings[11];
        this.addressTitle = (TextView) bindings[12];
        this.minimumWithdrawalText = (TextView) bindings[13];
        this.exchangeRateText = (TextView) bindings[14];
        this.helpButton = (View) bindings[15];
        this.amountInput = (EditText) bindings[16];
        this.withdrawButton = (Button) bindings[17];
        this.residenceConfirmationText = (TextView) bindings[18];
        this.checkBox = (CheckBox) bindings[19];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond, root, attachToRoot);
    }

    @NonNull
    public static FragmentDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond, null, false);
    }

    @NonNull
    public static FragmentDiamondBinding bind(@NonNull View view) {
        return new FragmentDiamondBinding(DataBindingUtil.getDefaultComponent(), view);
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
            dirtyFlags = 0;
        }
    }
}
